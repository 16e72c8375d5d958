// Stand-in for the chat kit the app copied (not in the tree): starts the IM and logs in to it.
package com.ixvera.HappyYouth.tencent.uikit;

import android.content.Context;

import com.ixvera.HappyYouth.tencent.uikit.base.IUIKitCallBack;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

public class TUIKit {

    private static final String MODULE = "TUIKit";
    private static Context appContext;

    public static void init(Context context, int sdkAppID) {
        appContext = context.getApplicationContext();
        V2TIMManager.getInstance().initSDK(context, sdkAppID);
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void login(String userid, String usersig, final IUIKitCallBack callback) {
        V2TIMManager.getInstance().login(userid, usersig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE, code, desc);
            }
        });
    }
}
