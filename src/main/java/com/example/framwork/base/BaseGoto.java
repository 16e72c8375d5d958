package com.example.framwork.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Navigation shared by every app built on this library.
 */
public class BaseGoto {

    /**
     * Shows a titled text (plain or HTML) on its own screen.
     */
    public static void toWebView(Context context, String title, String content) {
        Intent intent = new Intent(context, WebTextActivity.class);
        intent.putExtra(WebTextActivity.TITLE, title);
        intent.putExtra(WebTextActivity.CONTENT, content);
        context.startActivity(intent);
    }

    /**
     * Opens the dialer with the number filled in.
     */
    public static void toDialMobile(Context context, String mobile) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)));
    }
}
