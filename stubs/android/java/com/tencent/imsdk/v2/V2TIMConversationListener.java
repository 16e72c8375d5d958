// Stand-in for the Tencent IM V2 SDK (served only with Android-only native code): hears the
// changes of the logged-in user's conversations, such as a new unread count.
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMConversationListener {

    public void onConversationChanged(List<V2TIMConversation> conversationList) {
    }
}
