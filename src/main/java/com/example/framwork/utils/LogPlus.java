package com.example.framwork.utils;

import android.util.Log;

/**
 * Log lines that name the class and method that wrote them.
 */
public class LogPlus {

    public static void e(Object msg) {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        Log.e(caller.getClassName(), caller.getMethodName() + ": " + msg);
    }
}
