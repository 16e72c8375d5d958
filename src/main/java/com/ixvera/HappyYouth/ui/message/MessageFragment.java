package com.ixvera.HappyYouth.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseFragment;
import com.ixvera.HappyYouth.tencent.uikit.component.action.PopActionClickListener;
import com.ixvera.HappyYouth.tencent.uikit.component.action.PopDialogAdapter;
import com.ixvera.HappyYouth.tencent.uikit.component.action.PopMenuAction;
import com.ixvera.HappyYouth.tencent.uikit.modules.chat.base.ChatInfo;
import com.ixvera.HappyYouth.tencent.uikit.modules.conversation.ConversationLayout;
import com.ixvera.HappyYouth.tencent.uikit.modules.conversation.ConversationListLayout;
import com.ixvera.HappyYouth.tencent.uikit.modules.conversation.base.ConversationInfo;
import com.ixvera.HappyYouth.tencent.uikit.utils.PopWindowUtil;
import com.ixvera.HappyYouth.ui.chat.ChatActivity;
import com.ixvera.HappyYouth.ui.chat.TUIKIT.ConversationLayoutHelper;
import com.ixvera.HappyYouth.ui.message.activity.BrowsingRecordsActivity;
import com.ixvera.HappyYouth.ui.message.activity.MessageOrderActivity;
import com.ixvera.HappyYouth.ui.message.activity.MessageOtherActivity;
import com.ixvera.HappyYouth.ui.message.activity.MessagePingActivity;
import com.ixvera.HappyYouth.ui.message.activity.MessagePlatformActivity;
import com.ixvera.HappyYouth.ui.message.activity.MessagePraiseActivity;
import com.ixvera.HappyYouth.ui.message.bean.MessageNumberBean;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.SPUtils;
import com.example.framwork.utils.StatusBarUtil;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Message tab. It shows unread badges per category, links to each message screen and to
 * customer-service chat, and shows the TUIKit conversation list with a long-press menu.
 */
public class MessageFragment extends BaseFragment {

    private Intent intent;

    @BindView(R.id.conversation_layout)
    ConversationLayout mConversationLayout;
    private ListView mConversationPopList;
    private PopupWindow mConversationPopWindow;
    private PopDialogAdapter mConversationPopAdapter;
    private List<PopMenuAction> mConversationPopActions = new ArrayList<>();

    @BindView(R.id.ll_message)
    LinearLayout ll_message;
    @BindView(R.id.ll_browsing_record)
    LinearLayout ll_browsing_record;
    @BindView(R.id.ll_mei_qia)
    LinearLayout ll_mei_qia;

    @BindView(R.id.view_top)
    View viewTop;


    @BindView(R.id.tv_msg_num_platform)
    TextView tvMsgNumPlatform;//平台消息
    @BindView(R.id.tv_msg_num_order)
    TextView tvMsgNumOrder;//订单消息
    @BindView(R.id.tv_msg_num_ping)
    TextView tvMsgNumPing;//评论消息
    @BindView(R.id.tv_msg_num_praise)
    TextView tvMsgNumPraise;//点赞消息
    @BindView(R.id.tv_msg_num_other)
    TextView tvMsgNumOther;//访客消息

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_message;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    private MessageNumberBean messageNumberBean;

    /**
     * The bean is kept so that showNumber can be re-run. Arguments read in initViewsAndEvents
     * replace any bean stored here before then.
     */
    public void updateMsg(MessageNumberBean messageNumberBean) {
        this.messageNumberBean = messageNumberBean;
        showNumber();
    }

    /**
     * With no bean, the badges keep whatever state they already had. For each category, a count
     * above zero shows as text (3 gives "3"), and zero or below hides the badge.
     */
    private void showNumber() {
        if (messageNumberBean == null) {
            return;
        }
        if (messageNumberBean.getPlatform() > 0) {
            tvMsgNumPlatform.setVisibility(View.VISIBLE);
            tvMsgNumPlatform.setText(messageNumberBean.getPlatform() + "");
        } else {
            tvMsgNumPlatform.setVisibility(View.GONE);
        }
        if (messageNumberBean.getOrder() > 0) {
            tvMsgNumOrder.setVisibility(View.VISIBLE);
            tvMsgNumOrder.setText(messageNumberBean.getOrder() + "");
        } else {
            tvMsgNumOrder.setVisibility(View.GONE);
        }
        if (messageNumberBean.getComment() > 0) {
            tvMsgNumPing.setVisibility(View.VISIBLE);
            tvMsgNumPing.setText(messageNumberBean.getComment() + "");
        } else {
            tvMsgNumPing.setVisibility(View.GONE);
        }
        if (messageNumberBean.getPraise() > 0) {
            tvMsgNumPraise.setVisibility(View.VISIBLE);
            tvMsgNumPraise.setText(messageNumberBean.getPraise() + "");
        } else {
            tvMsgNumPraise.setVisibility(View.GONE);
        }
        if (messageNumberBean.getOther() > 0) {
            tvMsgNumOther.setVisibility(View.VISIBLE);
            tvMsgNumOther.setText(messageNumberBean.getOther() + "");
        } else {
            tvMsgNumOther.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEventMainThread(String msg) {
        super.onEventMainThread(msg);
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        // The spacer is set to the status bar height so the content starts below it.
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        viewTop.setBackgroundResource(R.color.white);
        // The browsing-record entry appears only when user_identity is above zero.
        if (userInfo.user_identity > 0) {
            ll_browsing_record.setVisibility(View.VISIBLE);
        } else {
            ll_browsing_record.setVisibility(View.GONE);
        }
        // Arguments are optional. Without them, badges wait for updateMsg.
        if (getArguments() != null) {
            messageNumberBean = (MessageNumberBean) getArguments().getSerializable("msgBean");
            showNumber();
        }
        initTUIView();

    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    @OnClick({R.id.ll_msg_platform, R.id.ll_msg_order, R.id.ll_msg_ping, R.id.ll_msg_praise, R.id.ll_other_msg, R.id.ll_browsing_record,
            R.id.ll_mei_qia})
    public void onClick(View view) {

        if (view.getId() == R.id.ll_browsing_record) {//浏览记录
            AppApplication.openActivity(getActivity(), BrowsingRecordsActivity.class);
        } else if (view.getId() == R.id.ll_other_msg) {//访客记录
            AppApplication.openActivity(getActivity(), MessageOtherActivity.class);
        } else if (view.getId() == R.id.ll_msg_platform) {//平台消息
            AppApplication.openActivity(mActivity, MessagePlatformActivity.class);
        } else if (view.getId() == R.id.ll_msg_order) {//订单消息
            AppApplication.openActivity(mActivity, MessageOrderActivity.class);
        } else if (view.getId() == R.id.ll_msg_ping) {//评论消息
            AppApplication.openActivity(mActivity, MessagePingActivity.class);
        } else if (view.getId() == R.id.ll_msg_praise) {//点赞消息
            AppApplication.openActivity(mActivity, MessagePraiseActivity.class);
        } else if (view.getId() == R.id.ll_mei_qia) {//美洽
            HashMap<String, String> clientInfo = new HashMap<>();
            clientInfo.put("name", userInfo.user_nickname);
            clientInfo.put("avatar", userInfo.head_img);
            // Only sex == 1 maps to 男; every other value, including 0, maps to 女.
            clientInfo.put("gender", userInfo.sex == 1 ? "男" : "女");
            // The phone number comes from the saved login_phone value, with an empty string if
            // none is stored.
            clientInfo.put("tel", String.valueOf(SPUtils.getInstance().get(mActivity, "login_phone", "")));
            LogUtil.i("数据：" + userInfo.client_id);
            // The first visit sets the client info; later visits rebuild the intent with
            // updateClientInfo so that edited profile fields are sent again.
            if (intent == null) {
                intent = new MQIntentBuilder(mActivity)
                        .setClientInfo(clientInfo)
                        .build();
            } else {
                intent = new MQIntentBuilder(mActivity)
                        .updateClientInfo(clientInfo)
                        .build();
            }
            startActivity(intent);
        }
    }

    private void initTUIView() {
        // initDefault must run before ConversationLayoutHelper customizes the layout and before
        // listeners are attached to its list.
        mConversationLayout.initDefault();
        ConversationLayoutHelper.customizeConversation(mConversationLayout);
        mConversationLayout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo messageInfo) {
                startChatActivity(messageInfo);//打开聊天页面
            }
        });
        mConversationLayout.getConversationList().setOnItemLongClickListener(new ConversationListLayout.OnItemLongClickListener() {
            @Override
            public void OnItemLongClick(View view, int position, ConversationInfo messageInfo) {
                startPopShow(view, position, messageInfo);
            }
        });

        initTitleAction();
        initPopMenuAction();
    }

    private void initTitleAction() {
        mConversationLayout.getTitleBar().setVisibility(View.GONE);
    }

    private void startPopShow(View view, int position, ConversationInfo messageInfo) {
        LogUtil.i("位置：" + view.getX() + "   " + view.getY() + "   " + view.getHeight() / 2 + "   " + ll_message.getHeight());
        // The y value is the header height plus the row's y plus half the row height, so the popup
        // sits at the row's middle. Example: header 300, y 120, height 81 gives 300 + 120 + 40 =
        // 460, because the halving is integer division.
        showItemPopMenu(position, messageInfo, view.getX(), (ll_message.getHeight() + view.getY() + view.getHeight() / 2));
    }

    /**
     * Sets the menu order: pin first, delete second. The row a user taps in the popup indexes
     * straight into this list. clear then addAll keeps repeated calls from adding duplicate
     * entries.
     */
    private void initPopMenuAction() {
        List<PopMenuAction> conversationPopList = new ArrayList<>();
        PopMenuAction action = new PopMenuAction();
        action.setActionName(getResources().getString(R.string.chat_top));
        action.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                // This same listener runs whether the label reads pin or unpin. setConversationTop
                // receives the conversation and decides what to do.
                mConversationLayout.setConversationTop(position, (ConversationInfo) data);
            }
        });
        conversationPopList.add(action);
        action = new PopMenuAction();
        action.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {

                mConversationLayout.deleteConversation(position, (ConversationInfo) data);
            }
        });
        action.setActionName(getResources().getString(R.string.chat_delete));
        conversationPopList.add(action);
        mConversationPopActions.clear();
        mConversationPopActions.addAll(conversationPopList);
    }

    private void showItemPopMenu(final int index, final ConversationInfo conversationInfo, float x, float y) {
        // With no actions, no popup is shown at all.
        if (mConversationPopActions == null || mConversationPopActions.size() == 0) {
            return;
        }

        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.pop_menu_layout, null);
        mConversationPopList = contentView.findViewById(R.id.pop_menu_list);
        mConversationPopList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PopMenuAction action = mConversationPopActions.get(position);
                if (action.getActionClickListener() != null) {
                    // The listener receives the conversation's list position captured here, not
                    // the position of the popup row.
                    action.getActionClickListener().onActionClick(index, conversationInfo);
                }
                mConversationPopWindow.dismiss();

            }
        });
        // 根据置顶状态切换“置顶 / 取消置顶”的文字
        for (int i = 0; i < mConversationPopActions.size(); i++) {
            PopMenuAction action = mConversationPopActions.get(i);
            // Labels are matched by their displayed text, so chat_top and quit_chat_top must stay
            // distinct strings. A renamed label keeps its listener.
            if (conversationInfo.isTop()) {
                if (action.getActionName().equals(getResources().getString(R.string.chat_top))) {
                    action.setActionName(getResources().getString(R.string.quit_chat_top));
                }
            } else {
                if (action.getActionName().equals(getResources().getString(R.string.quit_chat_top))) {
                    action.setActionName(getResources().getString(R.string.chat_top));
                }
            }
        }
        mConversationPopAdapter = new PopDialogAdapter();
        mConversationPopList.setAdapter(mConversationPopAdapter);
        mConversationPopAdapter.setDataSource(mConversationPopActions);
        mConversationPopWindow = PopWindowUtil.popupWindow(contentView, mConversationLayout, (int) x, (int) y);
        // Closes the popup after 10 * 1000 ms, which is 10 s. The runnable reads the field when it
        // fires, so it closes whichever popup is current at that moment.
        mConversationLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mConversationPopWindow.dismiss();
            }
        }, 10 * 1000);
    }

    /**
     * 启动聊天页面
     */
    private void startChatActivity(ConversationInfo messageInfo) {
        ChatInfo chatInfo = new ChatInfo();
        // 2 = 群聊, 1 = 单聊
        chatInfo.setType(messageInfo.isGroup() ? 2 : 1);
        chatInfo.setId(messageInfo.getId());
        chatInfo.setChatName(messageInfo.getTitle());
        Intent intent = new Intent(mActivity, ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        // Starts ChatActivity in a new task, with the conversation id, title and chat type packed
        // into a ChatInfo extra.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
