/*
 * Gives TabLayout tabs a pill look through a custom view built from tab_item_bg. The selected tab
 * gets green bold text on a green-edged rounded shape. Unselected tabs get gray normal text on a
 * light rounded shape. Each handler inflates the layout if it is missing.
 */
package com.ixvera.HappyYouth.listener;

import android.graphics.Typeface;
import android.widget.TextView;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.util.UIUtils;
import com.example.framwork.utils.LogUtil;
import com.google.android.material.tabs.TabLayout;

public class TabBgSelectedListener implements TabLayout.OnTabSelectedListener {
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The lookup below needs a TextView with id android.R.id.text1 in tab_item_bg.
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.tab_item_bg);
        }
        TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
        // Padding of 12dp on the sides and 3dp on top and bottom, converted to pixels. It is set
        // the same way in both states, so the text keeps the same inset whichever background is
        // shown.
        textView.setPadding(UIUtils.dip2Px(12), UIUtils.dip2Px(3), UIUtils.dip2Px(12), UIUtils.dip2Px(3));
        textView.setTextColor(AppApplication.getContext().getResources().getColor(R.color.color_green_3DE41E));
        textView.setBackgroundResource(R.drawable.shape_3de41e_side_3de41e8_radius20);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.tab_item_bg);
        }
        TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
        textView.setPadding(UIUtils.dip2Px(12), UIUtils.dip2Px(3), UIUtils.dip2Px(12), UIUtils.dip2Px(3));
        textView.setTextColor(AppApplication.getContext().getResources().getColor(R.color.color_666666));
        textView.setBackgroundResource(R.drawable.shape_fdfdfd_radius20);
        textView.setTypeface(Typeface.DEFAULT);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Reselection only logs the tab position.
        LogUtil.i("啊哈哈哈："+tab.getPosition());
    }
}
