/*
 * Styles TabLayout tabs by changing the text of a custom view. The selected tab gets the theme
 * color in bold, and unselected tabs get gray in normal weight. Both handlers inflate tab_item
 * when a tab has no custom view, so either one can be the first to touch a tab.
 */
package com.ixvera.HappyYouth.listener;

import android.graphics.Typeface;
import android.widget.TextView;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.google.android.material.tabs.TabLayout;

public class MyTabSelectedListener implements TabLayout.OnTabSelectedListener {
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The layout must contain a TextView with id android.R.id.text1, or the lookup below
        // returns null and the styling throws.
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.tab_item);
        }
        TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
        textView.setTextColor(AppApplication.getContext().getResources().getColor(R.color.theme));
        textView.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.tab_item);
        }
        TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
        textView.setTextColor(AppApplication.getContext().getResources().getColor(R.color.color_666666));
        textView.setTypeface(Typeface.DEFAULT);
    }

    /**
     * Reselecting a tab leaves its styling as it is.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
