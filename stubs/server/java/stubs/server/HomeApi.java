// Stand-in for the app's backend, written for runs and tests: the service codes of the home tab, a counselor's page, booking and paying (issues 7-9).
package stubs.server;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

class HomeApi implements StubServer.Area {
    private final StubServer server;

    HomeApi(StubServer server) {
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
