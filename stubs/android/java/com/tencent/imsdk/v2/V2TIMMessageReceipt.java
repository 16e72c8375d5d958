// Stand-in for the Tencent IM V2 SDK (served only with Android-only native code): whether the peer
// has read a message.
package com.tencent.imsdk.v2;

public class V2TIMMessageReceipt {
    private final String userID;
    private final boolean peerRead;

    V2TIMMessageReceipt(String userID, boolean peerRead) {
        this.userID = userID;
        this.peerRead = peerRead;
    }

    public String getUserID() {
        return userID;
    }

    public boolean isPeerRead() {
        return peerRead;
    }
}
