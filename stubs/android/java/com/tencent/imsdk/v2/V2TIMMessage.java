// Stand-in for the Tencent IM V2 SDK (served only with Android-only native code): a message kept
// by the in-memory IM.
package com.tencent.imsdk.v2;

public class V2TIMMessage {

    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_VIDEO = 5;
    public static final int V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE = 2;

    private int elemType;
    V2TIMTextElem textElem;
    V2TIMCustomElem customElem;
    V2TIMImageElem imageElem;
    V2TIMVideoElem videoElem;
    String msgID;
    String sender;
    String receiver;
    /** Set for a message kept only in this user's local history. */
    String owner;
    long timestamp;
    /** Whether the receiver has read it. */
    boolean read;
    /**
     * The receiver's option for the sender, set by the IM when it delivers the message: 0 receive
     * and notify, 1 do not receive, 2 receive without notice.
     */
    int receiveOpt;

    V2TIMMessage(int elemType) {
        this.elemType = elemType;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public V2TIMImageElem getImageElem() {
        return imageElem;
    }

    public String getSender() {
        return sender;
    }

    /** The peer of a one-to-one message, as the logged-in user sees it. */
    public String getUserID() {
        return isSelf() ? receiver : sender;
    }

    public String getGroupID() {
        return null;
    }

    public String getFriendRemark() {
        return null;
    }

    public String getNickName() {
        V2TIMUserFullInfo info = V2TIMManager.getInstance().profile(sender);
        return info == null ? null : info.getNickName();
    }

    public String getFaceUrl() {
        V2TIMUserFullInfo info = V2TIMManager.getInstance().profile(sender);
        return info == null ? null : info.getFaceUrl();
    }

    /** Seconds since the epoch. */
    public long getTimestamp() {
        return timestamp;
    }

    public boolean isSelf() {
        return sender != null && sender.equals(V2TIMManager.getInstance().getLoginUser());
    }

    public int getReceiveOpt() {
        return receiveOpt;
    }

    public boolean isPeerRead() {
        return read;
    }

    public V2TIMOfflinePushInfo getOfflinePushInfo() {
        return null;
    }

    @Override
    public String toString() {
        return "V2TIMMessage{msgID=" + msgID + ", sender=" + sender + ", receiver=" + receiver + ", elemType=" + elemType + "}";
    }
}
