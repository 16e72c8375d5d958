// Stand-in for the call kit the app copied (not in the tree): a call's signal, sent between the
// two users as a custom IM message ({"businessID":"av_call", ...}).
package com.ixvera.HappyYouth.tencent.liteav.model;

import com.alibaba.fastjson.JSONObject;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class CallModel implements Serializable {

    public static final String BUSINESS_ID = "av_call";
    public static final int CALL_TYPE_AUDIO = 1;
    public static final int CALL_TYPE_VIDEO = 2;
    /** The caller rings the callee. */
    public static final int VIDEO_CALL_ACTION_DIALING = 1;
    /** Either side ends the call. */
    public static final int VIDEO_CALL_ACTION_HANGUP = 5;

    public String callId;
    /** Who sent the signal. */
    public String sender;
    /** The other user, as the logged-in user sees it. */
    public String peer;
    public int callType;
    public int action;

    /** A new call from the logged-in user to peer. */
    public static CallModel dial(String peer, int callType) {
        CallModel model = new CallModel();
        model.callId = UUID.randomUUID().toString();
        model.sender = V2TIMManager.getInstance().getLoginUser();
        model.peer = peer;
        model.callType = callType;
        model.action = VIDEO_CALL_ACTION_DIALING;
        return model;
    }

    /** The call signal a message carries, or null when it is no call. */
    public static CallModel convert2VideoCallData(V2TIMMessage message) {
        if (message == null || message.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            return null;
        }
        JSONObject o;
        try {
            o = JSONObject.parseObject(new String(message.getCustomElem().getData(), StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            return null;
        }
        if (o == null || !BUSINESS_ID.equals(o.getString("businessID"))) {
            return null;
        }
        CallModel model = new CallModel();
        model.callId = o.getString("call_id");
        model.callType = o.getIntValue("call_type");
        model.action = o.getIntValue("action");
        model.sender = message.getSender();
        model.peer = message.getUserID();
        return model;
    }

    /** The message that sends this signal with the given action. */
    public V2TIMMessage toMessage(int action) {
        JSONObject o = new JSONObject(true);
        o.put("businessID", BUSINESS_ID);
        o.put("call_id", callId);
        o.put("call_type", callType);
        o.put("action", action);
        String desc = action == VIDEO_CALL_ACTION_DIALING ? (callType == CALL_TYPE_VIDEO ? "[视频通话]" : "[语音通话]") : "[通话结束]";
        return V2TIMManager.getMessageManager().createCustomMessage(o.toJSONString().getBytes(StandardCharsets.UTF_8), desc, null);
    }
}
