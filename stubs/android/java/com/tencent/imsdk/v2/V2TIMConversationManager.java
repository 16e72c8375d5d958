// Stand-in for the Tencent IM V2 SDK (served only with Android-only native code): the logged-in
// user's conversations, made from the messages the in-memory IM keeps.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class V2TIMConversationManager {

    private final V2TIMManager im = V2TIMManager.getInstance();

    V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        synchronized (im) {
            if (!im.conversationListeners.contains(listener)) {
                im.conversationListeners.add(listener);
            }
        }
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        synchronized (im) {
            im.conversationListeners.remove(listener);
        }
    }

    /** All conversations, the newest message first. */
    public void getConversationList(V2TIMValueCallback<List<V2TIMConversation>> callback) {
        if (!im.loggedIn(callback)) {
            return;
        }
        List<String> peers = im.peers();
        List<V2TIMConversation> list = new ArrayList<>();
        for (String peer : peers) {
            list.add(conversation(peer));
        }
        im.withProfiles(peers, () -> callback.onSuccess(list), callback);
    }

    /** conversationID is "c2c_" and the peer's id. */
    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        if (!im.loggedIn(callback)) {
            return;
        }
        // Only a "c2c_" prefix is stripped because this stub has no group conversations, whereas
        // the SDK also serves "group_" conversation IDs.
        V2TIMConversation c = conversation(conversationID.replaceFirst("^c2c_", ""));
        im.mainHandler.post(() -> callback.onSuccess(c));
    }

    /** Hides the conversation and its messages until a new one comes. */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        if (!im.loggedIn(callback)) {
            return;
        }
        String peer = conversationID.replaceFirst("^c2c_", "");
        synchronized (im) {
            List<V2TIMMessage> history = im.history(peer);
            if (!history.isEmpty()) {
                im.clearedUntil.computeIfAbsent(im.getLoginUser(), k -> new HashMap<>())
                        .put(peer, history.get(history.size() - 1));
            }
        }
        if (callback != null) {
            im.mainHandler.post(callback::onSuccess);
        }
    }

    V2TIMConversation conversation(String peer) {
        synchronized (im) {
            List<V2TIMMessage> history = im.history(peer);
            int unread = 0;
            for (V2TIMMessage m : history) {
                if (peer.equals(m.sender) && !m.read && m.owner == null) {
                    unread++;
                }
            }
            return new V2TIMConversation(peer, history.isEmpty() ? null : history.get(history.size() - 1), unread);
        }
    }
}
