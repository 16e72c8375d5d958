// Stand-in for the chat kit the app copied (not in the tree): the place a custom message draws
// itself into.
package com.ixvera.HappyYouth.tencent.uikit.modules.chat.layout.message.holder;

import android.view.View;

public interface ICustomMessageViewGroup {

    /** Puts the view in the message's bubble, beside the sender's avatar. */
    void addMessageContentView(View view);

    /** Puts the view in place of the whole row. */
    void addMessageItemView(View view);
}
