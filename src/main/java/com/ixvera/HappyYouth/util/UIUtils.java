package com.ixvera.HappyYouth.util;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.example.framwork.utils.DensityUtil;
import com.ixvera.HappyYouth.AppApplication;

/**
 * Resources and sizes from the app's context.
 */
public class UIUtils {

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(AppApplication.getContext(), colorRes);
    }

    public static Drawable getDrawable(int drawableRes) {
        return ContextCompat.getDrawable(AppApplication.getContext(), drawableRes);
    }

    public static int getDimention(int dimenRes) {
        return AppApplication.getContext().getResources().getDimensionPixelSize(dimenRes);
    }

    public static int dip2Px(int dp) {
        return DensityUtil.getInstance().dip2px(AppApplication.getContext(), dp);
    }
}
