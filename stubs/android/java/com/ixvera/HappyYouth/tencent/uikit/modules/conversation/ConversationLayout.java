// Stand-in for the chat kit the app copied (not in the tree): the logged-in user's conversations
// from the in-memory IM, under a title bar; it follows new messages and read counts and can pin
// and delete.
package com.ixvera.HappyYouth.tencent.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ixvera.HappyYouth.tencent.uikit.component.TitleBarLayout;
import com.ixvera.HappyYouth.tencent.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

public class ConversationLayout extends LinearLayout {

    private final TitleBarLayout titleBar;
    private final ConversationListLayout conversationList;

    private final V2TIMAdvancedMsgListener listener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            loadConversations();
        }
    };

    private final V2TIMConversationListener conversationListener = new V2TIMConversationListener() {
        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            loadConversations();
        }
    };

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        conversationList = new ConversationListLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(conversationList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void initDefault() {
        titleBar.getMiddleTitle().setText("会话");
        loadConversations();
    }

    /** Reads the conversations from the IM again. */
    public void loadConversations() {
        if (V2TIMManager.getInstance().getLoginStatus() != V2TIMManager.V2TIM_STATUS_LOGINED) {
            return;
        }
        V2TIMManager.getConversationManager().getConversationList(new V2TIMValueCallback<List<V2TIMConversation>>() {
            @Override
            public void onSuccess(List<V2TIMConversation> list) {
                conversationList.setConversations(list);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) {
            loadConversations();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        V2TIMManager.getMessageManager().addAdvancedMsgListener(listener);
        V2TIMManager.getConversationManager().addConversationListener(conversationListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(listener);
        V2TIMManager.getConversationManager().removeConversationListener(conversationListener);
        super.onDetachedFromWindow();
    }

    public ConversationListLayout getConversationList() {
        return conversationList;
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    /** Pins the conversation, or unpins a pinned one. */
    public void setConversationTop(int index, ConversationInfo conversation) {
        ConversationManagerKit.getInstance().setConversationTop(conversation.getId(), !conversation.isTop());
        loadConversations();
    }

    public void deleteConversation(int index, ConversationInfo conversation) {
        // Always builds a one-to-one ("c2c_") conversation ID, even for group conversations. IM
        // group conversation IDs use the "group_" prefix.
        V2TIMManager.getConversationManager().deleteConversation("c2c_" + conversation.getId(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                loadConversations();
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }
}
