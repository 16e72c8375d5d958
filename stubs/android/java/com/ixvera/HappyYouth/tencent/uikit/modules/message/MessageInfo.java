// Stand-in for the chat kit the app copied (not in the tree): one message as the chat list shows
// it, over the IM's message.
package com.ixvera.HappyYouth.tencent.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMMessage;

public class MessageInfo {

    private Object extra;
    private long msgTime;
    private boolean self;
    private V2TIMMessage timMessage;
    private String fromUser;
    private int msgType;

    /** What the list shows for the message: its text, or a summary of other content. */
    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    /** Seconds since the epoch. */
    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    public void setTimMessage(V2TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    /** 0 for text. */
    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }
}
