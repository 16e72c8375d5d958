// Stand-in for the Tencent IM V2 SDK (served only with Android-only native code): the logged-in
// user's blacklist in the in-memory IM; a blocked user's messages don't reach the user.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class V2TIMFriendshipManager {

    private final V2TIMManager im = V2TIMManager.getInstance();

    V2TIMFriendshipManager() {
    }

    public void getBlackList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        if (!im.loggedIn(callback)) {
            return;
        }
        List<V2TIMFriendInfo> list = new ArrayList<>();
        synchronized (im) {
            for (String id : blackList()) {
                list.add(new V2TIMFriendInfo(id));
            }
        }
        im.mainHandler.post(() -> callback.onSuccess(list));
    }

    public void addToBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        change(userIDList, true, callback);
    }

    public void deleteFromBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        change(userIDList, false, callback);
    }

    private void change(List<String> userIDList, boolean add, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        if (!im.loggedIn(callback)) {
            return;
        }
        List<V2TIMFriendOperationResult> results = new ArrayList<>();
        synchronized (im) {
            for (String id : userIDList) {
                if (add) {
                    blackList().add(id);
                } else {
                    blackList().remove(id);
                }
                // Each ID gets an empty result, even an ID already on the list or not on it,
                // whereas the SDK's result carries the user ID and a result code.
                results.add(new V2TIMFriendOperationResult());
            }
        }
        im.mainHandler.post(() -> callback.onSuccess(results));
    }

    private Set<String> blackList() {
        return im.blackLists.computeIfAbsent(im.getLoginUser(), k -> new LinkedHashSet<>());
    }
}
