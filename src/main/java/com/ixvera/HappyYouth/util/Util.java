package com.ixvera.HappyYouth.util;

import android.content.Context;

import com.contrarywind.view.WheelView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads bundled data; sets up wheels.
 */
public class Util {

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

    /** A wheel of the app's lists: it stops at both ends. */
    public static void initWheel(WheelView wheelView) {
        wheelView.setCyclic(false);
    }
}
