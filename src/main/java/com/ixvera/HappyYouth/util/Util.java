package com.ixvera.HappyYouth.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.contrarywind.view.WheelView;
import com.ixvera.HappyYouth.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads bundled data and sets up picker wheels.
 */
public class Util {

    /** The look every wheel of the app shares: five rows, not cyclic, the middle row dark. */
    public static void initWheel(WheelView wheelView) {
        Context context = wheelView.getContext();
        wheelView.setCyclic(false);
        wheelView.setItemsVisibleCount(5);
        wheelView.setTextColorCenter(ContextCompat.getColor(context, R.color.color_333333));
        wheelView.setTextColorOut(ContextCompat.getColor(context, R.color.color_999999));
    }

    /** The text of the asset named fileName, such as "brcity" (the provinces and their cities). */
    public static String getJson(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("asset " + fileName + ": " + e.getMessage(), e);
        }
    }
}
