// Stand-in for the chat kit the app copied (not in the tree): draws the app's custom messages.
package com.ixvera.HappyYouth.tencent.uikit.modules.chat.layout.message.holder;

import com.ixvera.HappyYouth.tencent.uikit.modules.message.MessageInfo;

public interface IOnCustomMessageDrawListener {

    void onDraw(ICustomMessageViewGroup parent, MessageInfo info);
}
