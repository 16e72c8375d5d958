// Stand-in for the Tencent IM V2 SDK (served only with Android-only native code): hears the
// messages the in-memory IM delivers to the logged-in user.
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {

    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
