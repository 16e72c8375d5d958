// Stand-in for the chat kit the app copied (not in the tree): one row of the conversation list.
package com.ixvera.HappyYouth.tencent.uikit.modules.conversation.base;

public class ConversationInfo {

    private String id;
    private String title;
    private boolean group;
    private boolean top;

    /** The peer's user id, or the group id. */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }
}
