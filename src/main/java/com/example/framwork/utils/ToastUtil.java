/*
 * Does nothing for a null context or empty text. Otherwise it uses the application context, so the
 * toast holds no reference to the calling screen.
 */
package com.example.framwork.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short messages for the user.
 */
public class ToastUtil {

    public static void show(Context context, String msg) {
        if (context != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
