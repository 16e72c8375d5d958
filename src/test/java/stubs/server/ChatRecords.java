package stubs.server;

import com.alibaba.fastjson.JSONArray;

/**
 * The chat tests' hand on the stand-in's kept records (a test alone may mark an order paid).
 */
public final class ChatRecords {

    private ChatRecords() {
    }

    public static JSONArray table(StubServer server, String name) {
        return server.table(name);
    }
}
