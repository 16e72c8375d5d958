// Stand-in for the Meiqia customer-service SDK (not served): a service agent.
package com.meiqia.core.bean;

public class MQAgent {
    private final String nickname;

    public MQAgent(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }
}
