// Stand-in for the app's backend, written for runs and tests: the service codes of the counselor's Mine tab, received orders and studios (issues 17-18).
package stubs.server;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

class ConsultApi implements StubServer.Area {
    private final StubServer server;

    ConsultApi(StubServer server) {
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
