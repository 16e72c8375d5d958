package stubs.server;

import com.alibaba.fastjson.JSONArray;

/**
 * The chat tests' hand on the stand-in's kept records (payments are marked paid by OrderBilling alone).
 */
public final class ChatRecords {

    private ChatRecords() {
    }

    public static JSONArray table(StubServer server, String name) {
        return server.table(name);
    }
}
