// Stand-in for the app's backend, written for runs and tests: the service codes of messages and chat (issues 11-12).
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

class ChatApi implements StubServer.Area {
    private final StubServer server;

    ChatApi(StubServer server) {
        this.server = server;
    }

    @Override
    public JSONObject call(String code, Map<String, String> p, StubServer.User me) {
        switch (code) {
            case "im_portrait":
                return portraits(p.get("user_ids"));
            default:
                return null;
        }
    }

    /** The IM's user profiles, which the backend keeps: nickname and avatar of each known id. */
    private JSONObject portraits(String ids) {
        JSONArray list = new JSONArray();
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            StubServer.User u = server.user(id);
            JSONObject o = new JSONObject(true);
            o.put("user_id", id);
            o.put("nickname", u == null ? "" : u.nickname);
            o.put("head_img", u == null || u.row.getString("head_img") == null ? "" : u.row.getString("head_img"));
            list.add(o);
        }
        return StubServer.reply(1, "获取成功", list);
    }
}
