package com.example.framwork.widget.tablayout.listener;

/**
 * One tab of a CommonTabLayout: its title and the icons shown when it is selected or not
 * (0 shows none).
 */
public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
