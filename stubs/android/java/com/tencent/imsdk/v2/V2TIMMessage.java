// Stand-in for the Tencent IM V2 SDK (served only with Android-only native code): a message kept
// by the in-memory IM.
package com.tencent.imsdk.v2;

public class V2TIMMessage {

    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    int elemType;
    /**
     * The receiver's option for the sender, set by the IM when it delivers the message: 0 receive
     * and notify, 1 do not receive, 2 receive without notice.
     */
    int receiveOpt;

    public int getElemType() {
        return elemType;
    }

    public int getReceiveOpt() {
        return receiveOpt;
    }
}
