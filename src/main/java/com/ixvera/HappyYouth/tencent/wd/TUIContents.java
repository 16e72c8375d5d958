package com.ixvera.HappyYouth.tencent.wd;

/**
 * State the chat and call screens share.
 */
public class TUIContents {

    /** True while the call's floating window is shown. */
    public static boolean isShowFloatWindow;
}
