// Stand-in for the app's backend, written for runs and tests: the service codes of the wallet and the user's orders (issues 15-16).
package stubs.server;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

class OrderApi implements StubServer.Area {
    private final StubServer server;

    OrderApi(StubServer server) {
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
