// Stand-in for the chat kit the app copied (not in the tree): whether a new message may notify.
package com.ixvera.HappyYouth.tencent.uikit.utils;

import com.tencent.imsdk.v2.V2TIMMessage;

public class TUIKitUtils {

    /** True when the user set the sender to "do not disturb" (any receive option but 0). */
    public static boolean ignoreNotification(V2TIMMessage message) {
        return message == null || message.getReceiveOpt() != 0;
    }
}
