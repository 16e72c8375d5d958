/*
 * Immutable value for the tab layout: a title plus the icons for the selected and unselected
 * states, returned exactly as given to the constructor.
 */
package com.example.framwork.bean;

import com.example.framwork.widget.tablayout.listener.CustomTabEntity;

/**
 * A tab with a title and two icons.
 */
public class TabEntity implements CustomTabEntity {

    private final String title;
    private final int selectedIcon;
    private final int unSelectedIcon;

    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
