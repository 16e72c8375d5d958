/*
 * Connects the current user to the MQ customer-service SDK in three steps. It initialises MQConfig
 * with the app key, brings a client online under the logged-in user's id, and registers a device
 * token built from that id plus the device id. Each step only logs its success or its failure code
 * and message. No outcome is handed back to the caller, and a failed step does not stop the later
 * ones.
 */
package com.ixvera.HappyYouth.manager;

import com.ixvera.HappyYouth.AppApplication;
import com.example.framwork.utils.DeviceIDUtil;
import com.example.framwork.utils.LogUtil;
import com.meiqia.core.MQManager;
import com.meiqia.core.bean.MQAgent;
import com.meiqia.core.bean.MQMessage;
import com.meiqia.core.callback.OnClientOnlineCallback;
import com.meiqia.core.callback.OnInitCallback;
import com.meiqia.core.callback.OnRegisterDeviceTokenCallback;
import com.meiqia.meiqiasdk.util.MQConfig;

import java.util.List;

public class MQManagerHelp {
    /**
     * Despite its name, this returns nothing. It issues the three SDK calls back to back instead
     * of chaining them through each other's callbacks. It also dereferences AppApplication's
     * userInfo, so a null userInfo makes it throw.
     */
    public static void getInstance() {
        MQConfig.init(AppApplication.getContext(), "YOUR_MEIQIA_APP_KEY", new OnInitCallback() {
            @Override
            public void onSuccess(String clientId) {
                LogUtil.i("美洽：" + clientId);
            }

            @Override
            public void onFailure(int code, String message) {
                LogUtil.e(code + "   美洽：" + message);
            }
        });


        // getUser_id() never returns null, so the client id passed here is a string even when the
        // user has no id.
        MQManager.getInstance(AppApplication.getContext()).setClientOnlineWithClientId(AppApplication.getInstance().userInfo.getUser_id(), new OnClientOnlineCallback() {

            @Override
            public void onSuccess(MQAgent agent, String clientId, List<MQMessage> agentGreetingMessageList) {
                LogUtil.i("美洽：onActivityDestroyed()" + clientId);
            }

            @Override
            public void onFailure(int code, String message) {
                LogUtil.i(code + "   美洽：onFailure()  " + message);
            }
        });

        // The token joins the user id and device id with no separator; for example, user id 12
        // with device id 34 gives 1234.
        MQManager.getInstance(AppApplication.getContext()).registerDeviceToken(AppApplication.getInstance().userInfo.getUser_id() + DeviceIDUtil.getDeviceId(), new OnRegisterDeviceTokenCallback() {

            @Override
            public void onSuccess() {
                LogUtil.i("美洽：onSuccess()");
            }

            @Override
            public void onFailure(int code, String message) {
                LogUtil.i( code + "   美洽：onFailure()  " + message);
            }
        });



    }
}
