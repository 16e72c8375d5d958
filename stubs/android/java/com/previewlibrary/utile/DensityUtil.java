// Stand-in for ZoomPreviewPicture (no registry serves it): its dp to pixel helper.
package com.previewlibrary.utile;

import android.content.Context;

public class DensityUtil {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
