// Stand-in for the chat kit the app copied (not in the tree): a short toast on the main thread.
package com.ixvera.HappyYouth.tencent.uikit.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.ixvera.HappyYouth.tencent.uikit.TUIKit;

public class ToastUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void toastShortMessage(final String message) {
        MAIN.post(() -> Toast.makeText(TUIKit.getAppContext(), message, Toast.LENGTH_SHORT).show());
    }
}
