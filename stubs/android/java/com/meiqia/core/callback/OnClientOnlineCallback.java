// Stand-in for the Meiqia customer-service SDK (not served): the outcome of bringing a client online.
package com.meiqia.core.callback;

import com.meiqia.core.bean.MQAgent;
import com.meiqia.core.bean.MQMessage;

import java.util.List;

public interface OnClientOnlineCallback {
    void onSuccess(MQAgent agent, String clientId, List<MQMessage> agentGreetingMessageList);

    void onFailure(int code, String message);
}
