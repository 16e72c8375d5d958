/*
 * Styles a two-tab TabLayout with tab_sns_item custom views. The label and icon are picked by
 * position, and they are set the same way whether the tab is selected or not. Selection changes
 * only whether the icon is shown. Each handler inflates the layout if the tab has none.
 */
package com.ixvera.HappyYouth.listener;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.util.UIUtils;
import com.example.framwork.utils.LogUtil;
import com.google.android.material.tabs.TabLayout;

public class TabSnsChangeListener implements TabLayout.OnTabSelectedListener {
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.tab_sns_item);
        }
        TextView tvTab = tab.getCustomView().findViewById(R.id.tv_tab);
        ImageView ivTab = tab.getCustomView().findViewById(R.id.iv_tab);
        ivTab.setVisibility(View.VISIBLE);
        // Position 0 gets the first label and icon, and every other position gets the second pair.
        // A third tab would therefore repeat the second label.
        if (tab.getPosition() == 0){
            ivTab.setBackgroundResource(R.mipmap.sns_head_luntan);
            tvTab.setText("名师论坛");
        }else {
            ivTab.setBackgroundResource(R.mipmap.sns_head_xinsheng);
            tvTab.setText("用户心声");
        }
        // Text color and typeface are the same as in the unselected state, so the icon alone shows
        // which tab is selected.
        tvTab.setTextColor(UIUtils.getColor(R.color.color_333333));
        tvTab.setTypeface(Typeface.DEFAULT);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.tab_sns_item);
        }
        TextView tvTab = tab.getCustomView().findViewById(R.id.tv_tab);
        ImageView ivTab = tab.getCustomView().findViewById(R.id.iv_tab);
        // The icon is hidden here, but its background and label are still set so a freshly
        // inflated view gets its text.
        ivTab.setVisibility(View.GONE);
        if (tab.getPosition() == 0){
            ivTab.setBackgroundResource(R.mipmap.sns_head_luntan);
            tvTab.setText("名师论坛");
        }else {
            ivTab.setBackgroundResource(R.mipmap.sns_head_xinsheng);
            tvTab.setText("用户心声");
        }
        tvTab.setTextColor(UIUtils.getColor(R.color.color_333333));
        tvTab.setTypeface(Typeface.DEFAULT);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Reselection only logs the tab position.
        LogUtil.i("啊哈哈哈："+tab.getPosition());
    }
}
