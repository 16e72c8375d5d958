// Stand-in for the Tencent IM V2 SDK (served only with Android-only native code): an in-memory
// IM in this process. It logs a user in with the credential the app's backend issued.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class V2TIMManager {

    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    /** The error code of a call made before initSDK or with an empty user or credential. */
    private static final int ERR_INVALID_PARAMETERS = 6017;
    private static final int ERR_SDK_NOT_INITIALIZED = 6013;

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean initialized;
    private String loginUser;
    private int loginStatus = V2TIM_STATUS_LOGOUT;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public synchronized boolean initSDK(Context context, int sdkAppID) {
        initialized = true;
        return true;
    }

    public synchronized String getLoginUser() {
        return loginUser;
    }

    public synchronized int getLoginStatus() {
        return loginStatus;
    }

    public void login(final String userID, final String userSig, final V2TIMCallback callback) {
        synchronized (this) {
            if (!initialized) {
                deliver(callback, ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
                return;
            }
            if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
                deliver(callback, ERR_INVALID_PARAMETERS, "userID or userSig is empty");
                return;
            }
            loginStatus = V2TIM_STATUS_LOGINING;
        }
        mainHandler.post(() -> {
            synchronized (V2TIMManager.this) {
                loginUser = userID;
                loginStatus = V2TIM_STATUS_LOGINED;
            }
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    public void logout(final V2TIMCallback callback) {
        synchronized (this) {
            loginUser = null;
            loginStatus = V2TIM_STATUS_LOGOUT;
        }
        mainHandler.post(() -> {
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    private void deliver(final V2TIMCallback callback, final int code, final String desc) {
        mainHandler.post(() -> {
            if (callback != null) {
                callback.onError(code, desc);
            }
        });
    }
}
