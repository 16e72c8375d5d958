/*
 * setTabData copies the given entities and builds one child LinearLayout per entity, with a
 * TextView at index 0 and an ImageView at index 1, then resets the selection to the first tab.
 * updateTabs restyles every child from currentTab and the entity list, so child i must match
 * entity i and keep that two-child layout. A tab's click handler reports a reselect when the tab
 * is already current; otherwise it moves currentTab, restyles the tabs and reports onTabSelect.
 * The listener may be set before or after setTabData, because the handlers read the field only
 * when a tab is tapped.
 */
package com.example.framwork.widget.tablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.framwork.widget.tablayout.listener.CustomTabEntity;
import com.example.framwork.widget.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * A row of tabs of equal width, each a title over its icon. The first tab starts selected; a tap
 * selects a tab and tells the listener.
 */
public class CommonTabLayout extends LinearLayout {

    private static final int TEXT_SELECTED = 0xFF333333;
    private static final int TEXT_UNSELECTED = 0xFF999999;

    private final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private int currentTab;
    private OnTabSelectListener listener;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabData) {
        // A copy is kept, so later changes to the caller's list leave the tabs alone until
        // setTabData is called again.
        tabEntities.clear();
        tabEntities.addAll(tabData);
        removeAllViews();
        // Every rebuild resets the selection to the first tab; with no entities there are no
        // children, and updateTabs does nothing.
        currentTab = 0;
        for (int i = 0; i < tabEntities.size(); i++) {
            // The loop index is copied into a final local so the click lambda can capture it.
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            TextView title = new TextView(getContext());
            title.setTextSize(14);
            title.setText(tabEntities.get(i).getTabTitle());
            tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            tab.addView(new ImageView(getContext()), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            tab.setOnClickListener(v -> {
                if (position == currentTab) {
                    if (listener != null) {
                        listener.onTabReselect(position);
                    }
                    return;
                }
                currentTab = position;
                updateTabs();
                if (listener != null) {
                    listener.onTabSelect(position);
                }
            });
            // Width 0 with weight 1 shares the row equally; four tabs each take a quarter.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) getChildAt(i);
            boolean selected = i == currentTab;
            TextView title = (TextView) tab.getChildAt(0);
            title.setTextColor(selected ? TEXT_SELECTED : TEXT_UNSELECTED);
            title.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            CustomTabEntity entity = tabEntities.get(i);
            int icon = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            ImageView iconView = (ImageView) tab.getChildAt(1);
            // An icon id of 0 clears the image, so a tab may have no icon in one state or both.
            if (icon == 0) {
                iconView.setImageDrawable(null);
            } else {
                iconView.setImageResource(icon);
            }
        }
    }
}
