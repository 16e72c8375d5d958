/*
 * Shows and edits the settings of one-to-one chat with the peer whose ID arrives as the "chatId"
 * extra: pin to top, do-not-disturb and block. initViewsAndEvents first fills each switch from
 * current state, then builds the presenter, then attaches the listeners. Pinning is read and
 * written through ConversationManagerKit, and do-not-disturb through the IM message manager.
 * Blocking goes to the app server through SnsDetailPresenter first, and only on its success to the
 * IM blacklist. Every listener acts only on a pressed switch, so the later setChecked calls from
 * async callbacks do not send requests again.
 */
package com.ixvera.HappyYouth.ui.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.tencent.uikit.modules.conversation.ConversationManagerKit;
import com.ixvera.HappyYouth.ui.sns.activity.ReportActivity;
import com.ixvera.HappyYouth.ui.sns.presenter.SnsDetailPresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.StatusBarUtil;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMReceiveMessageOptInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * description :  会话设置
 */
public class ChatSettingActivity extends BaseActivity {


    @BindView(R.id.switch_top)
    SwitchCompat switch_top;
    @BindView(R.id.switch_disturb)
    SwitchCompat switch_disturb;
    @BindView(R.id.switch_block)
    SwitchCompat switch_block;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_top)
    View viewTop;
    /**
     * Peer user ID from the intent; it is used for every SDK call and for the report screen, and
     * it is null if the extra is absent.
     */
    private String chatId;
    /**
     * Built in initViewsAndEvents before the block listener that calls it is attached.
     */
    private SnsDetailPresenter mPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_chat_setting;
    }

    @Override
    protected void getIntentData(Intent intent) {
        chatId = intent.getStringExtra("chatId");
    }

    @Override
    protected void initViewsAndEvents() {
        // Sizes the top spacer to the status bar height so the title row sits below the status
        // bar.
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);

        tvTitle.setText("设置");
        //置顶
        LogUtil.i("是否置顶：" + ConversationManagerKit.getInstance().isTopConversation(chatId));
        // The pin state is read synchronously, before any listener exists, so this setChecked
        // triggers no write.
        switch_top.setChecked(ConversationManagerKit.getInstance().isTopConversation(chatId));

        //黑名单
        //获取该用户是否在黑名单
        V2TIMManager.getFriendshipManager().getBlackList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> v2TIMFriendInfos) {
                // The flag stays false on an empty blacklist; the loop scans every entry and flags
                // a match on chatId.
                boolean isBlocked = false;
                for (int i = 0; i < v2TIMFriendInfos.size(); i++) {
                    String userID = v2TIMFriendInfos.get(i).getUserID();

                    LogUtil.i("拉黑：" + v2TIMFriendInfos.get(i).toString());
                    if (userID.equals(chatId)) {
                        isBlocked = true;
                    }

                }
                if (isBlocked) {
                    //该用户已被拉黑
                    switch_block.setChecked(true);
                } else {
                    switch_block.setChecked(false);
                }
            }

            // On failure the block switch keeps its layout default.
            @Override
            public void onError(int code, String desc) {

            }
        });


        // The SDK takes a list of user IDs, so the single peer is wrapped in a one-element list.
        List<String> userList = new ArrayList<>();
        userList.add(chatId);
        V2TIMManager.getMessageManager().getC2CReceiveMessageOpt(userList, new V2TIMValueCallback<List<V2TIMReceiveMessageOptInfo>>() {
            @Override
            public void onSuccess(List<V2TIMReceiveMessageOptInfo> v2TIMReceiveMessageOptInfos) {
                LogUtil.i("免打扰信息");
                // Only the first entry is read. A null or empty result, or any option other than
                // the three checked below, leaves the switch unchanged.
                if (null != v2TIMReceiveMessageOptInfos && v2TIMReceiveMessageOptInfos.size() > 0) {
                    int c2CReceiveMessageOpt = v2TIMReceiveMessageOptInfos.get(0).getC2CReceiveMessageOpt();
                    if (c2CReceiveMessageOpt == 0) {
                        switch_disturb.setChecked(false);
                    } else if (c2CReceiveMessageOpt == 1) {
                        switch_disturb.setChecked(true);
                    } else if (c2CReceiveMessageOpt == V2TIMMessage.V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE) {
                        switch_disturb.setChecked(true);
                    }
                }
            }

            @Override
            public void onError(int i, String s) {
                LogUtil.i("免打扰失败：" + i + "   " + s);

            }
        });


        // Server results for block and unblock come back here, and each success then mirrors the
        // change into the IM blacklist.
        mPresenter = new SnsDetailPresenter(mActivity, new SnsDetailPresenter.IMerchantListView() {
            @Override
            public void mError(int errorCode, BaseResponseBean baseDto, Exception e, String error) {
                LogUtil.e("报错：" + error + "   " + error);
                // Inverts the switch to undo the user's toggle; for example, turning block on and
                // then failing sets it back off.
                switch_block.setChecked(!switch_block.isChecked());
            }

            @Override
            public void getUserBlackSuccess(String message) {
                // Both success paths post the same EventBus string, so subscribers get one event
                // for either block or unblock.
                toast(message);
                //通知消息列表
                EventBus.getDefault().post("发布-拉黑-成功");
                List<String> userList = new ArrayList<>();
                userList.add(chatId);

                // This runs only after the server accepted the block; if the IM call fails, only a
                // log line is written and the switch keeps the user's choice.
                V2TIMManager.getFriendshipManager().addToBlackList(userList, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
                    @Override
                    public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
                        LogUtil.i("拉黑成功：");
                        switch_block.setChecked(true);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        LogUtil.e("拉黑失败：" + code + "  " + desc);
                    }
                });
            }

            @Override
            public void getRemoveBlackSuccess(String message) {
                toast(message);
                EventBus.getDefault().post("发布-拉黑-成功");
                List<String> userList = new ArrayList<>();
                userList.add(chatId);

                // This is the mirror step for unblock and follows the same pattern: it runs after
                // server success, and an IM failure is only logged.
                V2TIMManager.getFriendshipManager().deleteFromBlackList(userList, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
                    @Override
                    public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
                        LogUtil.i("移出成功：");
                        switch_block.setChecked(false);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        LogUtil.e("移出失败：" + code + "  " + desc);
                    }
                });
            }
        });


        // Async callbacks above may call setChecked after this listener is attached; isPressed
        // filters those out so only real taps write.
        switch_top.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //防止多次调用
                if (buttonView.isPressed()) {
                    //会话置顶
                    ConversationManagerKit.getInstance().setConversationTop(chatId, isChecked);
                }
            }
        });


        switch_disturb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //防止多次调用
                if (buttonView.isPressed()) {
                    if (isChecked) {
                        //设置免打扰
                        List<String> userList = new ArrayList<>();
                        userList.add(chatId);
                        // Enabling writes option 2 and disabling writes 0. A peer read as 1 is
                        // shown on, and it becomes 2 only after being toggled off and on again.
                        V2TIMManager.getMessageManager().setC2CReceiveMessageOpt(userList, V2TIMMessage.V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE, new V2TIMCallback() {
                            @Override
                            public void onSuccess() {
                                LogUtil.i("imsdk success");
                            }

                            @Override
                            public void onError(int i, String s) {
                                LogUtil.e("imsdk failure, code:" + i + ", desc:" + s);
                                // Restores the off state when the SDK rejects turning
                                // do-not-disturb on.
                                switch_disturb.setChecked(false);
                            }
                        });
                    } else {
                        //设置非免打扰
                        List<String> userList = new ArrayList<>();
                        userList.add(chatId);
                        // Passes 0 to turn do-not-disturb off; the read path above also shows 0 as
                        // off.
                        V2TIMManager.getMessageManager().setC2CReceiveMessageOpt(userList, 0, new V2TIMCallback() {
                            @Override
                            public void onSuccess() {
                                LogUtil.i("imsdk success");
                            }

                            @Override
                            public void onError(int i, String s) {
                                LogUtil.e("imsdk failure, code:" + i + ", desc:" + s);
                                // Restores the on state when the SDK rejects turning it off.
                                switch_disturb.setChecked(true);
                            }
                        });
                    }
                }
            }
        });

        switch_block.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //防止多次调用
                if (buttonView.isPressed()) {
                    // The switch already shows the requested state; the presenter callbacks either
                    // confirm it or invert it on error.
                    if (isChecked) {
                        //拉黑
                        mPresenter.addUserBlack(chatId);
                    } else {
                        //移除黑名单
                        mPresenter.removeBlackByConsultId(chatId);
                    }
                }
            }
        });

    }

    @OnClick({R.id.iv_back, R.id.tv_report})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_report:
                // Fills the bundle with the peer ID under "index" and type 3 for ReportActivity.
                bundle = new Bundle();
                bundle.putString("index", chatId);
                bundle.putInt("type", 3);
                AppApplication.openActivity(mActivity, ReportActivity.class, bundle);
                break;
        }
    }
}
