/*
 * Converts using the display metrics of the given context's resources.
 */
package com.example.framwork.utils;

import android.content.Context;

/**
 * dp to pixels.
 */
public class DensityUtil {

    private static final DensityUtil INSTANCE = new DensityUtil();

    public static DensityUtil getInstance() {
        return INSTANCE;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to nearest: 10 dp at density 2.625 gives 26.25 + 0.5,
        // cast to 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
