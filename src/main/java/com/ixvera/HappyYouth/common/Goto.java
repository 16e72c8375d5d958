/*
 * Static navigation helpers. goLogin and goMain open the login and main screens from a given
 * context. goRegister, goSetting and goMineInfo have empty bodies, so calling them does nothing.
 */
package com.ixvera.HappyYouth.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ixvera.HappyYouth.ui.MainActivity;
import com.ixvera.HappyYouth.ui.login.activity.LoginActivity;
import com.example.framwork.base.BaseGoto;

public class Goto extends BaseGoto {

    // 账户->登录
    public static void goLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }



    /**
     * 主页
     */
    public static void goMain(Context context) {
        // Each call starts MainActivity with no flags, so the existing back stack is left as it
        // is.
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    /**
     * 注册
     */
    public static void goRegister(Context context) {

    }

    /**
     * 设置
     */
    public static void goSetting(Activity activity) {
    }

    /**
     * 个人信息
     */
    public static void goMineInfo(Activity activity) {
    }



}
