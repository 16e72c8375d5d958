// Stand-in for the Meiqia customer-service SDK (not served): the client's account with the service. There is
// no service here: a client comes online with no agent and no greeting.
package com.meiqia.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.meiqia.core.bean.MQMessage;
import com.meiqia.core.callback.OnClientOnlineCallback;
import com.meiqia.core.callback.OnRegisterDeviceTokenCallback;

import java.util.ArrayList;

public class MQManager {

    private static MQManager instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized MQManager getInstance(Context context) {
        if (instance == null) {
            instance = new MQManager();
        }
        return instance;
    }

    public void setClientOnlineWithClientId(final String clientId, final OnClientOnlineCallback callback) {
        handler.post(() -> callback.onSuccess(null, clientId, new ArrayList<MQMessage>()));
    }

    public void registerDeviceToken(String token, final OnRegisterDeviceTokenCallback callback) {
        handler.post(callback::onSuccess);
    }
}
