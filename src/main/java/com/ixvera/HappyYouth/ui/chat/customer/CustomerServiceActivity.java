/*
 * Hosts CustomerChatFragment for a customer-service chat. openChat starts this activity from the
 * application context with the ChatInfo stored under "chatInfo". initViewsAndEvents passes the
 * intent to chat, which hands all intent extras to the fragment as its arguments when the IM SDK
 * reports a logged-in state. Otherwise the extras go to SplashActivity and this activity finishes.
 */
package com.ixvera.HappyYouth.ui.chat.customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.tencent.uikit.modules.chat.base.ChatInfo;
import com.ixvera.HappyYouth.ui.SplashActivity;
import com.example.framwork.baseapp.AppManager;
import com.example.framwork.utils.LogUtil;
import com.tencent.imsdk.v2.V2TIMManager;

/**
 * 客服（小助手）窗口
 */
public class CustomerServiceActivity extends BaseActivity {

    @BindView(R.id.view_top)
    View viewTop;

    private CustomerChatFragment mChatFragment;

    @Override
    protected void getIntentData(Intent intent) {
        //关闭所有的客服聊天窗口
        AppManager.getAppManager().finishActivity(CustomerServiceActivity.class);
    }


    public static void openChat(ChatInfo chatInfo) {
        Intent intent = new Intent(AppApplication.getContext(), CustomerServiceActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        // The application context is not an activity, so NEW_TASK is needed to start an activity
        // from it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppApplication.getContext().startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_chat;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    @Override
    protected void initViewsAndEvents() {
        chat(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        LogUtil.i( "onNewIntent" );
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        LogUtil.i( "onResume" );
        super.onResume();
    }

    private void chat(Intent intent) {
        Bundle bundle = intent.getExtras();
        // With no extras there is no ChatInfo to show, so the user is sent to the splash screen
        // with nothing attached.
        if (bundle == null) {
            startSplashActivity(null);
            return;
        }
        LogUtil.i("登录 bundle: " + bundle + " intent: " + intent);
        int loginStatus = V2TIMManager.getInstance().getLoginStatus();
        // Any status other than logged in, including a login still in progress, goes to the splash
        // screen instead of opening the chat.
        if (loginStatus != V2TIMManager.V2TIM_STATUS_LOGINED) {//IM没有登陆
            startSplashActivity(bundle);
        } else {
            mChatFragment = new CustomerChatFragment();
            mChatFragment.setArguments(bundle);
            // The whole extras bundle becomes the fragment's arguments, which is where
            // CustomerChatFragment reads "chatInfo".
            getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, mChatFragment).commitAllowingStateLoss();
        }
    }

    private void startSplashActivity(Bundle extras) {
        Intent intent = new Intent(this, SplashActivity.class);
        if (extras != null) {
            // Forwarding the extras keeps the ChatInfo with the splash screen instead of dropping
            // it.
            intent.putExtras(extras);
        }
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
