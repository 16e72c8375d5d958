// Stand-in for the Tencent IM V2 SDK (served only with Android-only native code): an in-memory
// IM in this process. It logs a user in with the credential the app's backend issued, keeps every
// one-to-one message, each user's blacklist and receive options, and hands new messages to the
// listeners of the user they reach. User profiles are the ones the app's backend keeps: they are
// read from it (service "im_portrait" under the API base URL of settings.properties).
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class V2TIMManager {

    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    /** The error code of a call made before initSDK or with an empty user or credential. */
    private static final int ERR_INVALID_PARAMETERS = 6017;
    private static final int ERR_SDK_NOT_INITIALIZED = 6013;
    private static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    /** The sender is on the receiver's blacklist. */
    static final int ERR_SVR_MSG_IN_PEER_BLACKLIST = 20007;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();
    private static final V2TIMFriendshipManager FRIENDSHIP_MANAGER = new V2TIMFriendshipManager();

    final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    private boolean initialized;
    private String loginUser;
    private int loginStatus = V2TIM_STATUS_LOGOUT;
    private int nextMsgId = 1;

    final List<V2TIMMessage> messages = new ArrayList<>();
    final Map<String, Set<String>> blackLists = new HashMap<>();
    final Map<String, Map<String, Integer>> receiveOpts = new HashMap<>();
    /** Per user and peer: the last message a deleted conversation held. */
    final Map<String, Map<String, V2TIMMessage>> clearedUntil = new HashMap<>();
    final List<V2TIMAdvancedMsgListener> listeners = new ArrayList<>();
    final List<V2TIMConversationListener> conversationListeners = new ArrayList<>();
    private final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return FRIENDSHIP_MANAGER;
    }

    public synchronized boolean initSDK(Context context, int sdkAppID) {
        this.context = context.getApplicationContext();
        // The sdkAppID argument is ignored here, whereas the SDK uses it to select the app.
        initialized = true;
        return true;
    }

    public synchronized String getLoginUser() {
        return loginUser;
    }

    public synchronized int getLoginStatus() {
        return loginStatus;
    }

    public void login(final String userID, final String userSig, final V2TIMCallback callback) {
        synchronized (this) {
            if (!initialized) {
                deliver(callback, ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
                return;
            }
            if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
                deliver(callback, ERR_INVALID_PARAMETERS, "userID or userSig is empty");
                return;
            }
            // Any non-empty userSig is accepted without a check, whereas the SDK verifies the
            // signature with the IM server before login succeeds.
            loginStatus = V2TIM_STATUS_LOGINING;
        }
        mainHandler.post(() -> {
            synchronized (V2TIMManager.this) {
                loginUser = userID;
                loginStatus = V2TIM_STATUS_LOGINED;
            }
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    public void logout(final V2TIMCallback callback) {
        synchronized (this) {
            loginUser = null;
            loginStatus = V2TIM_STATUS_LOGOUT;
        }
        mainHandler.post(() -> {
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    public void getUsersInfo(final List<String> userIDList, final V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        withProfiles(userIDList, () -> {
            List<V2TIMUserFullInfo> list = new ArrayList<>();
            for (String id : userIDList) {
                V2TIMUserFullInfo info = profile(id);
                if (info != null) {
                    list.add(info);
                }
            }
            callback.onSuccess(list);
        }, callback);
    }

    /**
     * The IM service's side: delivers a message that another account sent to a user, as its
     * client would have sent it.
     */
    public static void deliverMessage(final String sender, final String receiver, final V2TIMMessage message) {
        // The SDK has no such call, since other accounts' messages reach it from the IM server.
        INSTANCE.store(message, sender, receiver, null);
    }

    /** Keeps a message from sender to receiver and hands it to the receiver's listeners. */
    void store(final V2TIMMessage message, String sender, String receiver, final V2TIMValueCallback<V2TIMMessage> callback) {
        final boolean reachesMe;
        synchronized (this) {
            Set<String> black = blackLists.get(receiver);
            if (black != null && black.contains(sender)) {
                if (callback != null) {
                    deliver(callback, ERR_SVR_MSG_IN_PEER_BLACKLIST, "blocked by the receiver");
                }
                return;
            }
            stamp(message, sender, receiver);
            messages.add(message);
            message.receiveOpt = receiveOpt(receiver, sender);
            reachesMe = receiver.equals(loginUser) && message.receiveOpt != 1;
        }
        List<String> ids = new ArrayList<>();
        ids.add(sender);
        withProfiles(ids, () -> {
            if (callback != null) {
                callback.onSuccess(message);
            }
            if (reachesMe) {
                for (V2TIMAdvancedMsgListener l : new ArrayList<>(listeners)) {
                    l.onRecvNewMessage(message);
                }
            }
        }, null);
    }

    synchronized void stamp(V2TIMMessage message, String sender, String receiver) {
        message.msgID = "msg_" + nextMsgId++;
        message.sender = sender;
        message.receiver = receiver;
        message.timestamp = System.currentTimeMillis() / 1000;
    }

    synchronized int receiveOpt(String user, String peer) {
        Map<String, Integer> opts = receiveOpts.get(user);
        Integer opt = opts == null ? null : opts.get(peer);
        return opt == null ? 0 : opt;
    }

    /** The messages between the logged-in user and a peer that the user still sees, oldest first. */
    synchronized List<V2TIMMessage> history(String peer) {
        List<V2TIMMessage> list = new ArrayList<>();
        Map<String, V2TIMMessage> cleared = clearedUntil.get(loginUser);
        V2TIMMessage until = cleared == null ? null : cleared.get(peer);
        boolean visible = until == null || !messages.contains(until);
        for (V2TIMMessage m : messages) {
            boolean between = loginUser.equals(m.sender) && peer.equals(m.receiver)
                    || peer.equals(m.sender) && loginUser.equals(m.receiver);
            if (between && visible && (m.owner == null || m.owner.equals(loginUser))) {
                list.add(m);
            }
            if (m == until) {
                visible = true;
            }
        }
        return list;
    }

    /** The peers the logged-in user has messages with, newest first. */
    synchronized List<String> peers() {
        Set<String> peers = new LinkedHashSet<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            V2TIMMessage m = messages.get(i);
            if (loginUser.equals(m.sender)) {
                peers.add(m.receiver);
            } else if (loginUser.equals(m.receiver)) {
                peers.add(m.sender);
            }
        }
        List<String> list = new ArrayList<>();
        for (String p : peers) {
            if (!history(p).isEmpty()) {
                list.add(p);
            }
        }
        return list;
    }

    synchronized V2TIMUserFullInfo profile(String userID) {
        return profiles.get(userID);
    }

    /** Whether a call may run, else delivers the error. */
    synchronized boolean loggedIn(Object callback) {
        if (loginStatus == V2TIM_STATUS_LOGINED) {
            return true;
        }
        deliver(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
        return false;
    }

    /** Runs the action on the main thread once the profiles of these users are known. */
    void withProfiles(List<String> userIDs, final Runnable action, final Object callback) {
        final List<String> missing = new ArrayList<>();
        synchronized (this) {
            for (String id : userIDs) {
                if (id != null && !profiles.containsKey(id) && !missing.contains(id)) {
                    missing.add(id);
                }
            }
        }
        if (missing.isEmpty()) {
            mainHandler.post(action);
            return;
        }
        new Thread(() -> {
            try {
                JSONArray rows = JSON.parseObject(get("im_portrait?user_ids="
                        + URLEncoder.encode(TextUtils.join(",", missing), "UTF-8"))).getJSONArray("data");
                synchronized (V2TIMManager.this) {
                    for (int i = 0; i < rows.size(); i++) {
                        JSONObject row = rows.getJSONObject(i);
                        String id = row.getString("user_id");
                        profiles.put(id, new V2TIMUserFullInfo(id, row.getString("nickname"), row.getString("head_img")));
                    }
                }
                mainHandler.post(action);
            } catch (Exception e) {
                deliver(callback, ERR_SDK_NOT_INITIALIZED, "profiles: " + e);
            }
        }, "im-profiles").start();
    }

    private String get(String path) throws Exception {
        String base = System.getProperty("api_base_url");
        if (base == null) {
            Properties properties = new Properties();
            try (InputStream in = context.getAssets().open("settings.properties")) {
                properties.load(in);
            }
            base = properties.getProperty("api_base_url");
        }
        HttpURLConnection c = (HttpURLConnection) new URL(base + "/api/v1/" + path).openConnection();
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            c.disconnect();
        }
    }

    @SuppressWarnings("unchecked")
    void deliver(final Object callback, final int code, final String desc) {
        mainHandler.post(() -> {
            if (callback instanceof V2TIMCallback) {
                ((V2TIMCallback) callback).onError(code, desc);
            } else if (callback instanceof V2TIMValueCallback) {
                ((V2TIMValueCallback<Object>) callback).onError(code, desc);
            }
        });
    }
}
