/*
 * Hosts a chat screen for a conversation passed as the "chatInfo" extra. openChat can be called
 * from any context. On creation, chat() places a ChatFragment that receives all of the intent's
 * extras as arguments when the IM SDK reports a completed login. Otherwise it forwards the extras
 * to SplashActivity and closes itself.
 */
package com.ixvera.HappyYouth.ui.chat;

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

public class ChatActivity extends BaseActivity {
    private ChatFragment mChatFragment;

    @BindView(R.id.view_top)
    View viewTop;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_chat;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    @Override
    protected void getIntentData(Intent intent) {
        AppManager.getAppManager().finishActivity(ChatActivity.class);
    }

    public static void openChat(ChatInfo chatInfo) {
        Intent intent = new Intent(AppApplication.getContext(), ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        // FLAG_ACTIVITY_NEW_TASK is required because the application context, not an activity,
        // starts this activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppApplication.getContext().startActivity(intent);
    }

    @Override
    protected void initViewsAndEvents() {
        chat(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        LogUtil.i("onNewIntent");
        // Only logs. The new intent is not passed to chat() or setIntent, so the fragment already
        // shown keeps its current conversation.
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        LogUtil.i("onResume");
        super.onResume();
    }

    /**
     * 加载聊天界面逻辑
     */
    private void chat(Intent intent) {
        Bundle bundle = intent.getExtras();
        // Without extras there is no conversation to open, so the splash is started with no
        // extras.
        if (bundle == null) {
            startSplashActivity(null);
            return;
        }
        LogUtil.i("登录 bundle: " + bundle + " intent: " + intent);
        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
            mChatFragment = new ChatFragment();
            mChatFragment.setArguments(bundle);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.empty_view, mChatFragment)
                    .commitAllowingStateLoss();
        } else {
            // 拉起Splash
            startSplashActivity(bundle);
        }
    }

    private void startSplashActivity(Bundle bundle) {
        Intent intent = new Intent(this, SplashActivity.class);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
