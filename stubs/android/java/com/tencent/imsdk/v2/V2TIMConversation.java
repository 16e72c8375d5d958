// Stand-in for the Tencent IM V2 SDK (served only with Android-only native code): the logged-in
// user's one-to-one conversation with a peer.
package com.tencent.imsdk.v2;

public class V2TIMConversation {

    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    private final String userID;
    private final V2TIMMessage lastMessage;
    private final int unreadCount;

    V2TIMConversation(String userID, V2TIMMessage lastMessage, int unreadCount) {
        this.userID = userID;
        this.lastMessage = lastMessage;
        this.unreadCount = unreadCount;
    }

    public int getType() {
        // Always one-to-one in this stub, whereas the SDK also returns V2TIM_GROUP for a group
        // conversation.
        return V2TIM_C2C;
    }

    public String getUserID() {
        return userID;
    }

    public String getShowName() {
        V2TIMUserFullInfo info = V2TIMManager.getInstance().profile(userID);
        return info == null || info.getNickName() == null || info.getNickName().isEmpty() ? userID : info.getNickName();
    }

    public String getFaceUrl() {
        V2TIMUserFullInfo info = V2TIMManager.getInstance().profile(userID);
        return info == null ? null : info.getFaceUrl();
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
