package com.ixvera.HappyYouth.ui.chat.TUIKIT;

/**
 * 腾讯云IM---SDKAPPID
 */

public class GenerateTestUserSig {
    /**
     * Tencent IM application ID, shared as a static constant.
     */
    public static final int SDKAPPID = 0; // placeholder: Tencent IM SDKAppID

}
