// Stand-in for the Meiqia customer-service SDK (not served): the messages of the client's conversation,
// kept in memory.
package com.meiqia.core;

import android.content.Context;

import com.meiqia.core.bean.MQAgent;
import com.meiqia.core.bean.MQMessage;

import java.util.ArrayList;
import java.util.List;

public class MQMessageManager {

    private static MQMessageManager instance;
    private final List<MQMessage> messages = new ArrayList<>();

    public static synchronized MQMessageManager getInstance(Context context) {
        if (instance == null) {
            instance = new MQMessageManager();
        }
        return instance;
    }

    public synchronized MQMessage add(String content) {
        MQMessage m = new MQMessage(String.valueOf(messages.size() + 1), content);
        messages.add(m);
        return m;
    }

    public synchronized List<MQMessage> getMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized MQMessage getMQMessage(String id) {
        for (MQMessage m : messages) {
            if (m.getId().equals(id)) {
                return m;
            }
        }
        return null;
    }

    /** No agent takes part here. */
    public MQAgent getCurrentAgent() {
        return null;
    }
}
