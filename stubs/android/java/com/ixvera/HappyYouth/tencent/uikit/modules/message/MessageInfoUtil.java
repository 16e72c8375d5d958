// Stand-in for the chat kit the app copied (not in the tree): makes the kit's messages from the
// IM's messages and builds the messages the kit sends.
package com.ixvera.HappyYouth.tencent.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.nio.charset.StandardCharsets;

public class MessageInfoUtil {

    public static final int MSG_TYPE_TEXT = 0;
    public static final int MSG_TYPE_IMAGE = 32;
    public static final int MSG_TYPE_VIDEO = 64;
    public static final int MSG_TYPE_CUSTOM = 128;

    public static MessageInfo buildTextMessage(String text) {
        return outgoing(V2TIMManager.getMessageManager().createTextMessage(text));
    }

    public static MessageInfo buildImageMessage(String path) {
        return outgoing(V2TIMManager.getMessageManager().createImageMessage(path));
    }

    public static MessageInfo buildVideoMessage(String path) {
        return outgoing(V2TIMManager.getMessageManager().createVideoMessage(path));
    }

    public static MessageInfo buildCustomMessage(String data) {
        return buildCustomMessage(data, null);
    }

    /** data is the app's JSON; description is what a conversation list shows for it. */
    public static MessageInfo buildCustomMessage(String data, String description) {
        return outgoing(V2TIMManager.getMessageManager().createCustomMessage(data.getBytes(StandardCharsets.UTF_8), description, null));
    }

    private static MessageInfo outgoing(V2TIMMessage message) {
        MessageInfo info = createMessageInfo(message);
        info.setSelf(true);
        info.setFromUser(V2TIMManager.getInstance().getLoginUser());
        info.setMsgTime(System.currentTimeMillis() / 1000);
        return info;
    }

    public static MessageInfo createMessageInfo(V2TIMMessage message) {
        MessageInfo info = new MessageInfo();
        info.setTimMessage(message);
        info.setSelf(message.isSelf());
        info.setFromUser(message.getSender());
        info.setMsgTime(message.getTimestamp());
        switch (message.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                info.setMsgType(MSG_TYPE_TEXT);
                info.setExtra(message.getTextElem().getText());
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                info.setMsgType(MSG_TYPE_IMAGE);
                info.setExtra("[图片]");
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                info.setMsgType(MSG_TYPE_VIDEO);
                info.setExtra("[视频]");
                break;
            default:
                info.setMsgType(MSG_TYPE_CUSTOM);
                String description = message.getCustomElem().getDescription();
                info.setExtra(description == null || description.isEmpty() ? "[自定义消息]" : description);
                break;
        }
        return info;
    }
}
