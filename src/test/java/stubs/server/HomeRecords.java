package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The home tests' hand on the stand-in's kept records (payments are marked paid by OrderBilling alone).
 */
public final class HomeRecords {

    private HomeRecords() {
    }

    public static JSONArray table(StubServer server, String name) {
        return server.table(name);
    }

    /** How many counselors (users of that identity, 0 for any, with a counselor profile) the stand-in keeps. */
    public static int counselors(StubServer server, int identity) {
        int n = 0;
        for (StubServer.User u : server.users) {
            if (u.identity > 0 && (identity == 0 || u.identity == identity) && table(server, "counselors").stream()
                    .anyMatch(c -> u.id.equals(((JSONObject) c).getString("id")))) {
                n++;
            }
        }
        return n;
    }

    /** A user's profile fields (user_money among them). */
    public static JSONObject user(StubServer server, String id) {
        return server.user(id).row;
    }
}
