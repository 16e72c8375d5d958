// Stand-in for the chat kit the app copied (not in the tree): which of the logged-in user's
// conversations are pinned to the top, kept on the device per user.
package com.ixvera.HappyYouth.tencent.uikit.modules.conversation;

import android.content.SharedPreferences;

import com.ixvera.HappyYouth.tencent.uikit.TUIKit;
import com.tencent.imsdk.v2.V2TIMManager;

public class ConversationManagerKit {

    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    private SharedPreferences tops() {
        return TUIKit.getAppContext().getSharedPreferences("top_conversations_" + V2TIMManager.getInstance().getLoginUser(), 0);
    }

    /** id is the peer's user id. */
    public boolean isTopConversation(String id) {
        return tops().getBoolean(id, false);
    }

    public void setConversationTop(String id, boolean top) {
        if (top) {
            tops().edit().putBoolean(id, true).apply();
        } else {
            tops().edit().remove(id).apply();
        }
    }
}
