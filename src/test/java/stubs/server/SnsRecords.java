package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The records the stand-in keeps, as the community tests read them.
 */
public final class SnsRecords {

    private SnsRecords() {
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
}
