// Stand-in for the chat kit the app copied (not in the tree): one chat over the in-memory IM: a
// title bar, a notice line, the messages and the input bar. It sends the app's messages to the
// chat's peer, shows them, and shows the peer's messages as they come.
package com.ixvera.HappyYouth.tencent.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ixvera.HappyYouth.tencent.uikit.component.NoticeLayout;
import com.ixvera.HappyYouth.tencent.uikit.component.TitleBarLayout;
import com.ixvera.HappyYouth.tencent.uikit.modules.chat.base.ChatInfo;
import com.ixvera.HappyYouth.tencent.uikit.modules.chat.layout.input.InputLayout;
import com.ixvera.HappyYouth.tencent.uikit.modules.chat.layout.message.MessageLayout;
import com.ixvera.HappyYouth.tencent.uikit.modules.message.MessageInfo;
import com.ixvera.HappyYouth.tencent.uikit.modules.message.MessageInfoUtil;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

public class ChatLayout extends LinearLayout {

    private final TitleBarLayout titleBar;
    private final NoticeLayout noticeLayout;
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;
    private ChatInfo chatInfo;

    private final V2TIMAdvancedMsgListener listener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (chatInfo != null && chatInfo.getId().equals(msg.getUserID())) {
                messageLayout.addMessage(MessageInfoUtil.createMessageInfo(msg));
                V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), null);
            }
        }
    };

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        noticeLayout = new NoticeLayout(context);
        messageLayout = new MessageLayout(context);
        inputLayout = new InputLayout(context);
        inputLayout.setChatLayout(this);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(noticeLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The default state: the notice line is hidden until the app fills it. */
    public void initDefault() {
        noticeLayout.setVisibility(View.GONE);
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        if (chatInfo == null) {
            return;
        }
        titleBar.getMiddleTitle().setText(chatInfo.getChatName());
        loadChatMessages(null);
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    /** Reads the chat's messages from the IM again and marks the peer's ones read. */
    public void loadChatMessages(MessageInfo lastMessage) {
        if (chatInfo == null) {
            return;
        }
        // lastMessage is ignored, so every call reads the whole history again; the chat kit's own
        // ChatLayout uses it as the anchor from which to load the next, older page of messages.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> list) {
                List<MessageInfo> infos = new ArrayList<>();
                for (V2TIMMessage m : list) {
                    infos.add(MessageInfoUtil.createMessageInfo(m));
                }
                messageLayout.setMessages(infos);
                V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), null);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    /** Sends the message to the chat's peer and shows it once sent. */
    public void sendMessage(final MessageInfo message, boolean retry) {
        if (chatInfo == null || message == null) {
            return;
        }
        // retry is ignored, and the message is added only after the IM accepts it; the chat kit's
        // own ChatLayout adds it at once with a sending state, and on a retry resends the message
        // already shown instead of adding it again.
        V2TIMManager.getMessageManager().sendMessage(message.getTimMessage(), chatInfo.getId(), new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage sent) {
                message.setMsgTime(sent.getTimestamp());
                messageLayout.addMessage(message);
            }

            @Override
            public void onError(int code, String desc) {
                Toast.makeText(getContext(), "发送失败: " + desc, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        V2TIMManager.getMessageManager().addAdvancedMsgListener(listener);
    }

    @Override
    protected void onDetachedFromWindow() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(listener);
        super.onDetachedFromWindow();
    }

    /** Leaves the chat: new messages are no longer shown here. */
    public void exitChat() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(listener);
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public NoticeLayout getNoticeLayout() {
        return noticeLayout;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }
}
