/*
 * Wraps the system clipboard service for plain text.
 */
package com.example.framwork.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * The clipboard.
 */
public class CommonUtil {

    /**
     * Puts the text on the clipboard.
     */
    public static void copy(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // "text" is only the clip's label; the copied content is the text argument.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
