package com.ixvera.HappyYouth.manager;

import java.util.HashMap;
import java.util.Map;

/**
 * An EventBus message: a type string the receiver switches on, with optional parameters.
 */
public class EventMsgBean {

    private final String msgType;
    private final Map<String, Object> paras;

    public EventMsgBean(String msgType) {
        this(msgType, new HashMap<>());
    }

    public EventMsgBean(String msgType, Map<String, Object> paras) {
        this.msgType = msgType;
        this.paras = paras;
    }

    public String getMsgType() {
        return msgType;
    }

    public Map<String, Object> getParas() {
        return paras;
    }
}
