/*
 * Callbacks fired on app foreground and background transitions.
 */
package com.ixvera.HappyYouth.lifecycle.interfaces;

/**
 * * <应用的前后台切换监听><br>
 */
public interface ForegroundListener {

    void onBecameForeground();

    void onBecameBackground();

}
