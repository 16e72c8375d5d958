// Stand-in for the app's backend, written for runs and tests: the service codes of the community tab (issue 10).
package stubs.server;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

class SnsApi implements StubServer.Area {
    private final StubServer server;

    SnsApi(StubServer server) {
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
