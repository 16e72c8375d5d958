// Stand-in for the app's backend, written for runs and tests: the service codes of messages and chat (issues 11-12).
package stubs.server;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

class ChatApi implements StubServer.Area {
    private final StubServer server;

    ChatApi(StubServer server) {
        this.server = server;
    }

    @Override
    public JSONObject call(String code, Map<String, String> p, StubServer.User me) {
        switch (code) {
            default:
                return null;
        }
    }
}
