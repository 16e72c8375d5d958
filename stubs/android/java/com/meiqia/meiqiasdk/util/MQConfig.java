// Stand-in for the Meiqia customer-service SDK (not served): starts the SDK with the app's key.
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.meiqia.core.callback.OnInitCallback;

import java.util.UUID;

public class MQConfig {

    private static String clientId;

    public static void init(Context context, String appKey, final OnInitCallback callback) {
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(clientId));
    }
}
