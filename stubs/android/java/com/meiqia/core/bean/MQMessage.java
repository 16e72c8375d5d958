// Stand-in for the Meiqia customer-service SDK (not served): one message of the conversation.
package com.meiqia.core.bean;

public class MQMessage {
    private final String id;
    private final String content;

    public MQMessage(String id, String content) {
        this.id = id;
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
