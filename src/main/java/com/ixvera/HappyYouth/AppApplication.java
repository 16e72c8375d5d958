/*
 * When the process starts, onCreate records the singleton, creates a main-thread Handler,
 * initialises preferences, loads the saved user and begins tracking whether the app is in the
 * foreground. initSDK starts the IM and registers the app with WeChat; onCreate calls it only when
 * the "isFirst" preference reads "true". The message listener that initSDK adds reads the
 * foreground flag, which the lifecycle listener sets, so a new message raises a notification only
 * while the app is in the background. Static helpers give other classes the instance and a way to
 * open activities.
 */
package com.ixvera.HappyYouth;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.example.framwork.utils.SPUtils;
import com.example.framwork.utils.SpUtil;
import com.ixvera.HappyYouth.common.AccountManger;
import com.ixvera.HappyYouth.lifecycle.AppForegroundObserver;
import com.ixvera.HappyYouth.manager.WeChatConstants;
import com.ixvera.HappyYouth.model.CommonInfo;
import com.ixvera.HappyYouth.model.UserInfo;
import com.ixvera.HappyYouth.lifecycle.interfaces.ForegroundListener;
import com.ixvera.HappyYouth.tencent.uikit.TUIKit;
import com.ixvera.HappyYouth.ui.chat.chat_tui.MessageNotification;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.ixvera.HappyYouth.ui.chat.TUIKIT.GenerateTestUserSig;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The app: keeps the logged-in user, and starts the SDKs once the user has agreed to the rules.
 */
public class AppApplication extends Application {

    /**
     * Set in onCreate; getInstance and getContext return null until onCreate has run.
     */
    private static AppApplication instance;

    /**
     * Public so that AccountManger can replace or clear it directly; getUserInfo returns this same
     * field.
     */
    public UserInfo userInfo;
    private final CommonInfo commonInfo = new CommonInfo();
    private Handler handler;
    private boolean foreground;

    static {
        // Lists pull down to refresh and up to load more through these.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        // The static block runs once, when the class loads, before any screen creates a
        // SmartRefreshLayout.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Bound to the main looper, so anything posted through getHandler runs on the UI thread,
        // whatever thread posts it.
        handler = new Handler(Looper.getMainLooper());
        // SpUtil is initialised before anything in this method reads preferences.
        SpUtil.init(this);
        // Null when no user was saved, because AccountManger returns null for an empty stored
        // string.
        userInfo = AccountManger.getInstance(this).getUserInfo();
        AppForegroundObserver.init(this).addListener(new ForegroundListener() {
            @Override
            public void onBecameForeground() {
                foreground = true;
            }

            @Override
            public void onBecameBackground() {
                foreground = false;
            }
        });
        // The first launch starts them when the user agrees (SplashActivity); later ones here.
        if ("true".equals(SPUtils.getInstance().get(this, "isFirst", ""))) {
            initSDK();
        }
    }

    public static AppApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    /**
     * Opens cls with no extras.
     */
    public static void openActivity(Activity activity, Class<?> cls) {
        openActivity(activity, cls, null);
    }

    public static void openActivity(Activity activity, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        // With a null bundle the activity starts with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public CommonInfo getCommonInfo() {
        return commonInfo;
    }

    public Handler getHandler() {
        return handler;
    }

    /**
     * Starts the IM and registers the app with WeChat.
     */
    public void initSDK() {
        TUIKit.init(this, GenerateTestUserSig.SDKAPPID);
        // A message that comes while the app is in the background shows as a notification.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                // foreground starts false and is set only by the listener registered in onCreate,
                // so a message that arrives before the first foreground callback is also notified.
                if (!foreground) {
                    MessageNotification.getInstance().notify(msg);
                }
            }
        });
        // The same app id both builds the API object and is registered with it; the third argument
        // asks the SDK to check the app signature.
        WXAPIFactory.createWXAPI(this, WeChatConstants.APP_ID, true).registerApp(WeChatConstants.APP_ID);
    }
}
