package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The records the stand-in keeps, as the Mine tests read them.
 */
public final class MineRecords {

    private MineRecords() {
    }

    /** The rows of a table whose field holds the value. */
    public static JSONArray rows(StubServer server, String table, String field, String value) {
        JSONArray found = new JSONArray();
        for (Object o : server.table(table)) {
            if (value.equals(((JSONObject) o).getString(field))) {
                found.add(o);
            }
        }
        return found;
    }

    /** The profile a user keeps (nickname, sex, birthday, ...). */
    public static JSONObject profile(StubServer server, String userId) {
        return server.user(userId).row;
    }
}
