// Stand-in for the chat kit the app copied (not in the tree): what a popup menu entry does.
package com.ixvera.HappyYouth.tencent.uikit.component.action;

public interface PopActionClickListener {

    void onActionClick(int position, Object data);
}
