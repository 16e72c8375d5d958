// Stand-in for the Tencent IM V2 SDK (served only with Android-only native code): a user on the
// blacklist.
package com.tencent.imsdk.v2;

public class V2TIMFriendInfo {
    private final String userID;

    V2TIMFriendInfo(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }

    @Override
    public String toString() {
        return "V2TIMFriendInfo{userID=" + userID + "}";
    }
}
