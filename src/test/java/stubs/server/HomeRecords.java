package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The home tests' hand on the stand-in's kept records (a test alone may credit a balance or mark
 * an order paid).
 */
public final class HomeRecords {

    private HomeRecords() {
    }

    public static JSONArray table(StubServer server, String name) {
        return server.table(name);
    }

    /** A user's profile fields (user_money among them). */
    public static JSONObject user(StubServer server, String id) {
        return server.user(id).row;
    }
}
