package com.example.framwork.utils;

import android.os.Build;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * An id of this device that stays the same between launches, made from its build description.
 */
public class DeviceIDUtil {

    public static String getDeviceId() {
        String build = Build.BRAND + Build.MANUFACTURER + Build.MODEL + Build.DEVICE + Build.FINGERPRINT;
        return UUID.nameUUIDFromBytes(build.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }
}
