// Stand-in for the Tencent IM V2 SDK (served only with Android-only native code): makes, sends
// and reads the logged-in user's one-to-one messages in the in-memory IM.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class V2TIMMessageManager {

    private final V2TIMManager im = V2TIMManager.getInstance();

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        synchronized (im) {
            if (!im.listeners.contains(listener)) {
                im.listeners.add(listener);
            }
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        synchronized (im) {
            im.listeners.remove(listener);
        }
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage m = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT);
        m.textElem = new V2TIMTextElem(text);
        return m;
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        V2TIMMessage m = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM);
        // The extension argument is dropped in this stub, whereas the SDK keeps it in the custom
        // element.
        m.customElem = new V2TIMCustomElem(data, description);
        return m;
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        V2TIMMessage m = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE);
        m.imageElem = new V2TIMImageElem(imagePath);
        return m;
    }

    public V2TIMMessage createVideoMessage(String videoFilePath) {
        V2TIMMessage m = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO);
        m.videoElem = new V2TIMVideoElem(videoFilePath);
        return m;
    }

    /** Sends a message from the logged-in user to another user. */
    public void sendMessage(V2TIMMessage message, String receiver, V2TIMValueCallback<V2TIMMessage> callback) {
        if (im.loggedIn(callback)) {
            im.store(message, im.getLoginUser(), receiver, callback);
        }
    }

    /** Keeps a message in the logged-in user's history only, as if sender had sent it. */
    public void insertC2CMessageToLocalStorage(V2TIMMessage message, String userID, String sender, V2TIMValueCallback<V2TIMMessage> callback) {
        if (!im.loggedIn(callback)) {
            return;
        }
        String me = im.getLoginUser();
        im.stamp(message, sender, sender.equals(me) ? userID : me);
        message.owner = me;
        synchronized (im) {
            im.messages.add(message);
        }
        im.mainHandler.post(() -> callback.onSuccess(message));
    }

    /** The messages with a peer, oldest first. */
    public void getC2CHistoryMessageList(String userID, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        if (im.loggedIn(callback)) {
            List<V2TIMMessage> list = im.history(userID);
            List<String> ids = new ArrayList<>();
            ids.add(userID);
            im.withProfiles(ids, () -> callback.onSuccess(list), callback);
        }
    }

    /** Marks the peer's messages to the logged-in user as read; a new unread count is reported. */
    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        if (!im.loggedIn(callback)) {
            return;
        }
        boolean changed = false;
        synchronized (im) {
            for (V2TIMMessage m : im.history(userID)) {
                if (userID.equals(m.sender) && !m.read) {
                    m.read = true;
                    changed = true;
                }
            }
        }
        if (changed) {
            List<V2TIMConversation> list = Collections.singletonList(V2TIMManager.getConversationManager().conversation(userID));
            im.mainHandler.post(() -> {
                for (V2TIMConversationListener l : new ArrayList<>(im.conversationListeners)) {
                    l.onConversationChanged(list);
                }
            });
        }
        if (callback != null) {
            im.mainHandler.post(callback::onSuccess);
        }
    }

    public void getMessageReadReceipts(List<V2TIMMessage> messageList, V2TIMValueCallback<List<V2TIMMessageReceipt>> callback) {
        if (!im.loggedIn(callback)) {
            return;
        }
        List<V2TIMMessageReceipt> list = new ArrayList<>();
        synchronized (im) {
            for (V2TIMMessage m : messageList) {
                list.add(new V2TIMMessageReceipt(m.receiver, m.read));
            }
        }
        im.mainHandler.post(() -> callback.onSuccess(list));
    }

    public void getC2CReceiveMessageOpt(List<String> userIDList, V2TIMValueCallback<List<V2TIMReceiveMessageOptInfo>> callback) {
        if (!im.loggedIn(callback)) {
            return;
        }
        List<V2TIMReceiveMessageOptInfo> list = new ArrayList<>();
        for (String id : userIDList) {
            list.add(new V2TIMReceiveMessageOptInfo(id, im.receiveOpt(im.getLoginUser(), id)));
        }
        im.mainHandler.post(() -> callback.onSuccess(list));
    }

    public void setC2CReceiveMessageOpt(List<String> userIDList, int opt, V2TIMCallback callback) {
        if (!im.loggedIn(callback)) {
            return;
        }
        synchronized (im) {
            for (String id : userIDList) {
                im.receiveOpts.computeIfAbsent(im.getLoginUser(), k -> new HashMap<>()).put(id, opt);
            }
        }
        im.mainHandler.post(callback::onSuccess);
    }
}
