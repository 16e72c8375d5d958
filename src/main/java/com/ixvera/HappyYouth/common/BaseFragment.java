/*
 * Fragment counterpart of the activity base. It reads the user and common data from the
 * application through the host activity and keeps them current on login, refresh and logout events
 * from EventBus. It also offers a login check and a two-button dialog. initPUserInfo must run
 * before events arrive, because the handler uses baseHelperClass without a null check. Unlike the
 * activity, it re-reads the application on every login or refresh event.
 */
package com.ixvera.HappyYouth.common;

import android.text.TextUtils;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.model.CommonInfo;
import com.ixvera.HappyYouth.model.UserInfo;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.base.QuickFragment;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseFragment extends QuickFragment {

    protected BaseHelperClass baseHelperClass;//辅助类
    protected UserInfo userInfo;
    protected AppApplication mApplication;
    protected CommonInfo commonInfo;

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void initPUserInfo() {
        // Needs the fragment to be attached, since the application is reached through mActivity.
        mApplication = ((AppApplication) mActivity.getApplication());
        this.userInfo = mApplication.getUserInfo();
        commonInfo = mApplication.getCommonInfo();
        baseHelperClass = new BaseHelperClass(mActivity);
        baseHelperClass.setUserInfo(userInfo);

    }

    public boolean isLogin(boolean isToLogin) {
        // Same rule as the activity: a user counts only with a non-empty id, and the login screen
        // opens only when isToLogin is true.
        if (userInfo == null || TextUtils.isEmpty(getUserId())) {
            if (isToLogin) {
                Goto.goLogin(mActivity);
            }
            return false;
        }
        return true;
    }

    public String getUserId() {
        if (userInfo != null && userInfo.id != null && !TextUtils.isEmpty(userInfo.id)) {
            return userInfo.id;
        }
        return "";
    }


    /**
     * 登录成功后和刷新用户后则把userInfo更新进去
     *
     * @param refreshUser   事件
     */
    @Subscribe
    public void onEventMainThread(String refreshUser) {
        // The refresh case uses endsWith, so any string ending in "EB_REFRESH_USER" also counts as
        // a refresh.
        if (refreshUser.equals("EB_LOGIN_SUCCESS") || refreshUser.endsWith("EB_REFRESH_USER")) {
            mApplication = ((AppApplication) mActivity.getApplication());
            userInfo = mApplication.getUserInfo();
            baseHelperClass.setUserInfo(userInfo);
            loginRefreshView();
        } else if (refreshUser.equals("LOGOUT_SUCCESS")) {
            userInfo = null;
            baseHelperClass.setUserInfo(null);
            logoutRefreshView();
        }

    }

    protected void showTwoDialog(String model, String title, String cancelText, String confirmText, final QuickActivity.IDialogListener iDialogListener) {
        // Uses different button and text colours from the activity version of this dialog.
        showTwoBtnDialog(model, title, cancelText, confirmText, R.color.black, R.color.colorTheme,
                0, 0, R.color.black, R.color.gray_98,
                !TextUtils.isEmpty(model), iDialogListener, null);
    }

    @Override
    public void onDestroy() {
        // Dismisses the helper's dialog before the fragment is destroyed.
        if (baseHelperClass != null) {
            baseHelperClass.dismissDialog();
        }
        super.onDestroy();
    }

}
