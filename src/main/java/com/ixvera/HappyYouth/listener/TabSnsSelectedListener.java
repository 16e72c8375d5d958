/*
 * Styles tab_sns_item tabs using titles passed in, indexed by tab position. The selected tab shows
 * the icon view with a white rounded background. Unselected tabs hide it and clear its background.
 * The text color and weight do not change with selection. Each handler inflates the layout if the
 * tab has none.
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

import java.util.List;

public class TabSnsSelectedListener implements TabLayout.OnTabSelectedListener {

    /**
     * Looked up by tab position. It needs at least as many entries as there are tabs, or get
     * throws IndexOutOfBoundsException.
     */
    private List<String>titles;

    public TabSnsSelectedListener(List<String> titles) {
        this.titles = titles;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.tab_sns_item);
        }
        TextView tvTab = tab.getCustomView().findViewById(R.id.tv_tab);
        ImageView ivTab = tab.getCustomView().findViewById(R.id.iv_tab);
        ivTab.setVisibility(View.VISIBLE);
        String title = titles.get(tab.getPosition());
        // The image view here acts as a highlight behind the tab, not as an icon.
        ivTab.setBackgroundResource(R.drawable.shape_white_8radius);
        tvTab.setText(title);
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
        ivTab.setVisibility(View.GONE);
        String title = titles.get(tab.getPosition());
        // A transparent background together with GONE, so no highlight remains if the view is
        // shown again.
        ivTab.setBackgroundResource(R.color.transparent);
        tvTab.setText(title);
        tvTab.setTextColor(UIUtils.getColor(R.color.color_333333));
        tvTab.setTypeface(Typeface.DEFAULT);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Reselection only logs the tab position.
        LogUtil.i("啊哈哈哈："+tab.getPosition());
    }
}
