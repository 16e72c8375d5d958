/*
 * Shared base for the app's activities. It loads the logged-in user and common data from the
 * application object and keeps them current through login, refresh and logout events received over
 * EventBus. It also offers helpers for login checks, dialogs, a progress dialog, Wi-Fi status and
 * opening other activities. initPUserInfo fills the fields that isLogin, getLoginUserId and the
 * event handler read later. The event handler calls loginRefreshView or logoutRefreshView so
 * subclasses can redraw. onDestroy dismisses any dialogs still showing, and screen adaptation
 * scales by width.
 */
package com.ixvera.HappyYouth.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.model.CommonInfo;
import com.ixvera.HappyYouth.model.UserInfo;
import com.example.framwork.base.QuickActivity;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.Subscribe;

import razerdp.util.KeyboardUtils;

public abstract class BaseActivity extends QuickActivity implements CustomAdapt {
    /**
     * Given the same user as this activity, and updated with it on every login or logout event.
     */
    protected BaseHelperClass baseHelperClass;//辅助类
    protected UserInfo userInfo;
    protected AppApplication mApplication;
    protected CommonInfo commonInfo;

    @Override
    protected boolean isUseEventBus() {
        // Returning true registers the activity with EventBus, which onEventMainThread depends on.
        return true;
    }

    @Override
    protected void initPUserInfo() {
        // Must run before any login event arrives, because the handler uses baseHelperClass
        // without a null check.
        mApplication = ((AppApplication) getApplication());
        this.userInfo = mApplication.getUserInfo();
        commonInfo = mApplication.getCommonInfo();
        baseHelperClass = new BaseHelperClass(this);
        baseHelperClass.setUserInfo(userInfo);
    }

    public boolean isLogin(boolean isToLogin) {
        // A user counts as logged in only when userInfo exists and has a non-empty id. Otherwise
        // the login screen opens only if isToLogin is true.
        if (userInfo == null || TextUtils.isEmpty(getLoginUserId())) {
            if (isToLogin) {
                Goto.goLogin(mActivity);
            }
            return false;
        }
        return true;
    }

    public String getLoginUserId() {
        if (userInfo != null && userInfo.id != null && !TextUtils.isEmpty(userInfo.id)) {
            return userInfo.id;
        }
        // Returns an empty string rather than null, so callers can test the result with
        // TextUtils.isEmpty.
        return "";
    }


    /**
     * 登录成功后和刷新用户后则把userInfo更新进去
     *
     * @param refreshUser   事件
     */
    @Subscribe
    public void onEventMainThread(String refreshUser) {
        // Login needs an exact match, but refresh uses endsWith, so any string ending in
        // "EB_REFRESH_USER" also triggers a reload.
        if (refreshUser.equals("EB_LOGIN_SUCCESS") || refreshUser.endsWith("EB_REFRESH_USER")) {
            // Covers an event that arrives before initPUserInfo has set mApplication.
            if (mApplication == null)
                mApplication = ((AppApplication) mActivity.getApplication());
            userInfo = mApplication.getUserInfo();
            baseHelperClass.setUserInfo(userInfo);
            loginRefreshView();
        } else if (refreshUser.equals("LOGOUT_SUCCESS")) {
            // On logout, the activity and its helper both drop the user before the subclass
            // redraws.
            userInfo = null;
            baseHelperClass.setUserInfo(null);
            logoutRefreshView();
        }
    }

    protected void showTwoDialog(String model, String title, String cancelText, String confirmText, final IDialogListener iDialogListener) {
        // The flag passed near the end is true only when model is non-empty.
        showTwoBtnDialog(model, title, cancelText, confirmText, R.color.color_999999, R.color.color_E63132,
                0, 0, R.color.color_333333, R.color.color_333333,
                !TextUtils.isEmpty(model), iDialogListener, null);
    }

    /**
     * Created on first use and reused for every later showProgress call.
     */
    private ProgressDialog progressDialog;

    /** A waiting dialog with the message, until hideProgress. */
    protected void showProgress(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            // Not cancelable by the user, so every showProgress needs a matching hideProgress or
            // an onDestroy to close it.
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    protected void hideProgress() {
        // Safe to call even when showProgress never ran.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * 判断是否为wifi状态
     */
    public boolean isWifiConnect() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkINfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Only the Wi-Fi network is checked, so a device on mobile data alone returns false.
        if (networkINfo.isConnected()) {
            return true;
        }
        return false;
    }

    protected void openActivity(Class<?> pClass) {
        if (!isFinishing()) {
            openActivity(pClass, null);
        }
    }

    protected void openActivity(Class<?> pClass, Bundle pBundle) {
        if (!isFinishing()) {
            Intent intent = new Intent(this, pClass);
            // SINGLE_TOP reuses the target activity if it is already on top of the stack, instead
            // of stacking a second copy. The same applies to all the openActivity variants.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

            if (pBundle != null) {
                intent.putExtras(pBundle);
            }
            startActivity(intent);
        }
    }

    protected void openActivityForResult(Class<?> pClass, int requestCode) {
        if (!isFinishing()) {
            openActivityForResult(pClass, null, requestCode);
        }
    }

    protected void openActivityForResult(Class<?> pClass, Bundle pBundle, int requestCode) {
        if (!isFinishing()) {
            Intent intent = new Intent(this, pClass);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (pBundle != null) {
                intent.putExtras(pBundle);
            }
            startActivityForResult(intent, requestCode);
        }
    }

    protected void openActivity(String pAction) {
        if (!isFinishing()) {
            openActivity(pAction, null);
        }
    }

    protected void openActivity(String pAction, Bundle pBundle) {
        if (!isFinishing()) {
            // Implicit intent: the system resolves the target from the action string, not from a
            // class.
            Intent intent = new Intent(pAction);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (pBundle != null) {
                intent.putExtras(pBundle);
            }
            startActivity(intent);
        }
    }

    @Override
    protected void onPause() { super.onPause();
        // Closes the soft keyboard only when the activity is actually finishing, not on an
        // ordinary pause.
        if (isFinishing() && KeyboardUtils.isOpen()) {
            KeyboardUtils.close(mActivity);
        }
    }

    @Override
    protected void onDestroy() {
        // Dialogs are dismissed before super.onDestroy, so none is left attached to a window that
        // is going away.
        if (baseHelperClass != null) {
            baseHelperClass.dismissDialog();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
    * 设置屏幕适配
    */
    @Override
    public boolean isBaseOnWidth() {
        // Tells the screen-adaptation library to scale layouts by screen width.
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }


}
