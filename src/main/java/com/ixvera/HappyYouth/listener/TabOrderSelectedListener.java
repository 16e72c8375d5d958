/*
 * Marks the selected order tab with green text and a visible image from tab_my_order_item.
 * Unselected tabs get gray text and a hidden image. The custom view is inflated on first use by
 * whichever handler runs first.
 */
package com.ixvera.HappyYouth.listener;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.example.framwork.utils.LogUtil;
import com.google.android.material.tabs.TabLayout;

public class TabOrderSelectedListener implements TabLayout.OnTabSelectedListener {
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.tab_my_order_item);
        }
        // Both text1 and iv_tab must exist in tab_my_order_item, or the setters below throw.
        TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
        textView.setTextColor(AppApplication.getContext().getResources().getColor(R.color.color_green_3DE41E));
        // The image shows only on the selected tab.
        ImageView ivTab = tab.getCustomView().findViewById(R.id.iv_tab);
        ivTab.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.tab_my_order_item);
        }
        TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
        textView.setTextColor(AppApplication.getContext().getResources().getColor(R.color.color_666666));
        ImageView ivTab = tab.getCustomView().findViewById(R.id.iv_tab);
        // GONE rather than INVISIBLE, so the hidden image takes no layout space.
        ivTab.setVisibility(View.GONE);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        LogUtil.i("啊哈哈哈："+tab.getPosition());
    }
}
