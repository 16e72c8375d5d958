package com.example.framwork.utils;

import android.util.Log;

/**
 * The app's log, under one tag.
 */
public class LogUtil {

    private static final String TAG = "HappyYouth";
    private static final int CHUNK = 3000;

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    /**
     * Logs a long text in pieces, as logcat cuts long lines.
     */
    public static void iLongMsg(String msg) {
        String text = String.valueOf(msg);
        for (int start = 0; start < text.length(); start += CHUNK) {
            i(text.substring(start, Math.min(text.length(), start + CHUNK)));
        }
    }
}
