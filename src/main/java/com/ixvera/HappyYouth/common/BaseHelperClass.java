package com.ixvera.HappyYouth.common;

import android.app.Activity;

import com.example.framwork.base.QuickActivity;
import com.ixvera.HappyYouth.model.UserInfo;

/**
 * A screen's helper: knows its screen and user, and closes the screen's dialog when it goes.
 */
public class BaseHelperClass {

    private final Activity activity;
    private UserInfo userInfo;

    public BaseHelperClass(Activity activity) {
        this.activity = activity;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void dismissDialog() {
        if (activity instanceof QuickActivity) {
            ((QuickActivity) activity).dismissQuickDialog();
        }
    }
}
