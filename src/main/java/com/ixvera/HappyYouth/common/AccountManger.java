package com.ixvera.HappyYouth.common;

import android.content.Context;

import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.SPUtils;
import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.model.UserInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps the logged-in user across launches and tells the open screens when it changes.
 */
public class AccountManger {

    private static final String KEY_USER = "userInfo";
    private final Context context;

    private AccountManger(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AccountManger getInstance(Context context) {
        return new AccountManger(context);
    }

    public UserInfo getUserInfo() {
        String json = (String) SPUtils.getInstance().get(context, KEY_USER, "");
        return json.isEmpty() ? null : JSONUtils.jsonString2Bean(json, UserInfo.class);
    }

    /**
     * After a login: the user becomes the app's user, and the screens hear "EB_LOGIN_SUCCESS".
     */
    public void setUserInfo(UserInfo userInfo) {
        save(userInfo);
        EventBus.getDefault().post("EB_LOGIN_SUCCESS");
    }

    public void updateUserInfo(UserInfo userInfo) {
        save(userInfo);
        EventBus.getDefault().post("EB_REFRESH_USER");
    }

    /**
     * After a logout: no user is kept, and the screens hear "LOGOUT_SUCCESS".
     */
    public void logout() {
        SPUtils.getInstance().put(context, KEY_USER, "");
        AppApplication.getInstance().userInfo = null;
        EventBus.getDefault().post("LOGOUT_SUCCESS");
    }

    private void save(UserInfo userInfo) {
        SPUtils.getInstance().put(context, KEY_USER, JSONUtils.toJsonString(userInfo));
        AppApplication.getInstance().userInfo = userInfo;
    }
}
