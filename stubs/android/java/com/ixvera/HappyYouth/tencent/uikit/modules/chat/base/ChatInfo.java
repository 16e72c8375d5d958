// Stand-in for the chat kit the app copied (not in the tree): who a chat is with, handed to the
// chat screen as an extra.
package com.ixvera.HappyYouth.tencent.uikit.modules.chat.base;

import java.io.Serializable;

public class ChatInfo implements Serializable {

    private String id;
    private int type;
    private String chatName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /** 1 for a chat with one user (V2TIMConversation.V2TIM_C2C), 2 for a group. */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }
}
