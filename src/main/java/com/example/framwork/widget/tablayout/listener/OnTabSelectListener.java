package com.example.framwork.widget.tablayout.listener;

/**
 * Told when the user taps a tab: another tab, or the one already selected.
 */
public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
