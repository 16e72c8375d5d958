// Stand-in for the chat kit the app copied (not in the tree): the base of the fragment the input
// bar's "more" panel shows, which knows its chat.
package com.ixvera.HappyYouth.tencent.uikit.modules.chat.base;

import androidx.fragment.app.Fragment;

import com.ixvera.HappyYouth.tencent.uikit.modules.chat.ChatLayout;

public class BaseInputFragment extends Fragment {

    private ChatLayout chatLayout;

    public BaseInputFragment() {
    }

    public BaseInputFragment setChatLayout(ChatLayout chatLayout) {
        this.chatLayout = chatLayout;
        return this;
    }

    public ChatLayout getChatLayout() {
        return chatLayout;
    }
}
