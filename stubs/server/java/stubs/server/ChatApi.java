// Stand-in for the app's backend, written for runs and tests: the service codes of messages and chat.
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.Map;

import static stubs.server.StubServer.fail;
import static stubs.server.StubServer.reply;

class ChatApi implements StubServer.Area {
    /** Text messages a user may send a counselor without an order. */
    static final int FREE_MESSAGES = 3;
    /** The notice kinds the message tab counts, by msgtype. */
    static final int PLATFORM = 1, ORDER = 2, OTHER = 4, COMMENT = 10, PRAISE = 11;

    private final StubServer server;

    ChatApi(StubServer server) {
        this.server = server;
    }

    @Override
    public JSONObject call(String code, Map<String, String> p, StubServer.User me) {
        switch (code) {
            case "im_portrait":
                return portraits(p.get("user_ids"));
            case "62c7f18cd3d67":
                return consultStatus(p.get("user_id"));
            default:
                return me == null ? null : callAsUser(code, p, me);
        }
    }

    private JSONObject callAsUser(String code, Map<String, String> p, StubServer.User me) {
        switch (code) {
            case "623c34c0bbea7":
                JSONObject counts = new JSONObject(true);
                counts.put("platform", unread(me, PLATFORM));
                counts.put("order", unread(me, ORDER));
                counts.put("comment", unread(me, COMMENT));
                counts.put("praise", unread(me, PRAISE));
                counts.put("other", unread(me, OTHER));
                return reply(1, "获取成功", counts);
            case "5cc56966e9287":
                return notices(me, p);
            case "5d64a46459991":
                JSONObject notice = notice(me, p.get("id"));
                if (notice == null) {
                    return fail("消息不存在");
                }
                markRead(me, notice);
                JSONObject detail = new JSONObject(true);
                detail.put("synopsis", notice.getString("title"));
                detail.put("update_time", notice.getString("create_time"));
                detail.put("body", notice.getString("content"));
                return reply(1, "获取成功", detail);
            case "62baab64e3d12":
                return browsingRecords(me, p);
            case "6288ab12e3032":
                return openOrders(me, p.get("counselor_id"), parse(p.get("type"), 0));
            case "628c88e3bb03e":
                return textQuota(me, p.get("counselor_id"), parse(p.get("type"), 1) == 0);
            case "62baac666d365":
                return reply(1, "获取成功", server.withFiles(server.table("gifts"), "img", "gif"));
            case "62baad8e8f987":
                return voiceGift(me, p.get("gift_id"), parse(p.get("number"), 0), p.get("to_user_id"));
            case "62bd7fe374140":
                JSONObject gift = find("voice_gifts", "id", p.get("id"));
                return gift == null ? fail("礼物不存在") : reply(1, "获取成功", gift);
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
            o.put("head_img", u == null ? "" : server.url(u.row.getString("head_img")));
            list.add(o);
        }
        return reply(1, "获取成功", list);
    }

    /** An order notice (msgtype 2) to the order's user, or to its counselor, written when what it tells of happens. */
    static void orderNotice(StubServer server, JSONObject order, boolean toCounselor, String content) {
        JSONObject m = new JSONObject(true);
        m.put("id", String.valueOf(server.nextId()));
        m.put("msgtype", ORDER);
        m.put("user_id", order.getString(toCounselor ? "counselor_id" : "user_id"));
        m.put("from_user_id", "");
        m.put("title", "订单消息");
        m.put("content", content);
        m.put("thumb", "");
        m.put("order_aid", order.getIntValue("aid"));
        m.put("order_to_user", toCounselor ? 1 : 0);
        m.put("create_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        server.table("messages").add(m);
    }

    /** Whether a counselor is online and busy with an accepted order now. */
    private JSONObject consultStatus(String id) {
        JSONObject c = server.counselorRow(id);
        if (c == null) {
            return fail("心理师不存在");
        }
        int onConsult = 0;
        for (Object row : server.table("orders")) {
            JSONObject order = (JSONObject) row;
            if (c.getString("id").equals(order.getString("counselor_id")) && order.getIntValue("status") == 2) {
                onConsult = 1; // an accepted order that hasn't ended
            }
        }
        JSONObject o = new JSONObject(true);
        o.put("id", c.getIntValue("id"));
        o.put("on_line_status", c.getIntValue("on_line_status"));
        o.put("on_consult", onConsult);
        return reply(1, "获取成功", o);
    }

    /** The notices of a kind that reach the user (user_id "0" reaches everyone), newest first. */
    private JSONArray noticesOf(StubServer.User me, int msgtype) {
        JSONArray out = new JSONArray();
        JSONArray rows = server.table("messages");
        for (int i = rows.size() - 1; i >= 0; i--) {
            JSONObject m = rows.getJSONObject(i);
            String to = m.getString("user_id");
            if (m.getIntValue("msgtype") == msgtype && ("0".equals(to) || me.id.equals(to))) {
                out.add(m);
            }
        }
        return out;
    }

    private JSONObject notice(StubServer.User me, String id) {
        for (int type : new int[]{PLATFORM, ORDER, OTHER, COMMENT, PRAISE}) {
            for (Object o : noticesOf(me, type)) {
                if (((JSONObject) o).getString("id").equals(id)) {
                    return (JSONObject) o;
                }
            }
        }
        return null;
    }

    private boolean isRead(StubServer.User me, JSONObject notice) {
        return find2("message_reads", "user_id", me.id, "id", notice.getString("id")) != null;
    }

    private void markRead(StubServer.User me, JSONObject notice) {
        if (!isRead(me, notice)) {
            JSONObject r = new JSONObject(true);
            r.put("user_id", me.id);
            r.put("id", notice.getString("id"));
            server.table("message_reads").add(r);
        }
    }

    private int unread(StubServer.User me, int msgtype) {
        int n = 0;
        for (Object o : noticesOf(me, msgtype)) {
            if (!isRead(me, (JSONObject) o)) {
                n++;
            }
        }
        return n;
    }

    /** A page of one kind of notice; listing a platform notice leaves it unread until it is opened. */
    private JSONObject notices(StubServer.User me, Map<String, String> p) {
        int msgtype = parse(p.get("msgtype"), 0);
        int page = Math.max(1, parse(p.get("page"), 1));
        int size = Math.max(1, parse(p.get("list_rows"), 10));
        JSONArray all = noticesOf(me, msgtype);
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            JSONObject m = all.getJSONObject(i);
            JSONObject o = m.clone();
            StubServer.User from = server.user(m.getString("from_user_id"));
            o.put("user_id", m.getString("from_user_id"));
            o.put("user_nickname", from == null ? "" : from.nickname);
            o.put("head_img", from == null ? "" : server.url(from.row.getString("head_img")));
            o.put("img_url", server.url(m.getString("img_url")));
            o.put("thumb", server.url(m.getString("thumb")));
            o.put("is_read", isRead(me, m) ? 1 : 0);
            list.add(o);
            if (msgtype != PLATFORM) {
                markRead(me, m);
            }
        }
        if (msgtype == COMMENT || msgtype == PRAISE) {
            return reply(1, "获取成功", list);
        }
        JSONObject data = new JSONObject(true);
        data.put("total", all.size());
        data.put("data", list);
        return reply(1, "获取成功", data);
    }

    /** Who looked at the counselor's page, newest first (table "footprints" keeps the newest first). */
    private JSONObject browsingRecords(StubServer.User me, Map<String, String> p) {
        JSONArray all = new JSONArray();
        JSONArray rows = server.table("footprints");
        for (int i = 0; i < rows.size(); i++) {
            JSONObject f = rows.getJSONObject(i);
            StubServer.User u = server.user(f.getString("user_id"));
            if (me.id.equals(f.getString("counselor_id")) && u != null) {
                JSONObject o = new JSONObject(true);
                o.put("user_id", Integer.parseInt(u.id));
                o.put("user_nickname", u.nickname);
                o.put("head_img", server.url(u.row.getString("head_img")));
                o.put("create_time", f.getString("date"));
                all.add(o);
            }
        }
        all.sort((a, b) -> ((JSONObject) b).getString("create_time").compareTo(((JSONObject) a).getString("create_time")));
        int page = Math.max(1, parse(p.get("page"), 1));
        int size = Math.max(1, parse(p.get("list_rows"), 10));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            list.add(all.get(i));
        }
        JSONObject data = new JSONObject(true);
        data.put("total", all.size());
        data.put("data", list);
        return reply(1, "获取成功", data);
    }

    /** The user's paid, unfinished orders of a consult type (1 text, 2 voice, 3 video) with a counselor. */
    private JSONObject openOrders(StubServer.User me, String counselorId, int type) {
        JSONArray list = new JSONArray();
        JSONArray orders = server.table("orders");
        long now = System.currentTimeMillis() / 1000;
        for (int i = 0; i < orders.size(); i++) {
            JSONObject o = orders.getJSONObject(i);
            int status = o.getIntValue("status");
            if (me.id.equals(o.getString("user_id")) && String.valueOf(counselorId).equals(o.getString("counselor_id"))
                    && o.getIntValue("consult_type") == type && (status == 1 || status == 2)) {
                int seconds = parse(o.getString("minute"), 0) * 60 - o.getIntValue("total_consult_time");
                JSONObject c = new JSONObject(true);
                c.put("aid", o.getIntValue("aid"));
                c.put("consult_type", type);
                c.put("set_meal_id", o.getIntValue("set_meal_id"));
                c.put("minute", o.getString("minute") + "分钟");
                c.put("surplus_time", Math.max(0, seconds));
                c.put("order_end_time", o.containsKey("order_end_time") ? o.getLongValue("order_end_time") : now + Math.max(0, seconds));
                c.put("counselor_id", parse(counselorId, 0));
                list.add(c);
            }
        }
        return reply(1, "获取成功", list);
    }

    /** The free text messages used with a counselor; a send counts one more, up to the limit. */
    private JSONObject textQuota(StubServer.User me, String counselorId, boolean send) {
        JSONObject q = find2("text_quota", "user_id", me.id, "counselor_id", counselorId);
        if (q == null) {
            q = new JSONObject(true);
            q.put("user_id", me.id);
            q.put("counselor_id", counselorId);
            q.put("count", 0);
            server.table("text_quota").add(q);
        }
        if (send) {
            q.put("count", Math.min(FREE_MESSAGES, q.getIntValue("count") + 1));
        }
        JSONObject o = new JSONObject(true);
        o.put("count", q.getIntValue("count"));
        o.put("max", FREE_MESSAGES);
        return reply(1, "获取成功", o);
    }

    /** A gift that buys the giver call time with the counselor: its price per piece comes off the 乐币. */
    private JSONObject voiceGift(StubServer.User me, String giftId, int number, String to) {
        JSONObject gift = find("gifts", "id", giftId);
        if (gift == null || number <= 0) {
            return fail("请选择礼物");
        }
        if (server.user(to) == null || me.id.equals(to)) {
            return fail("自己不能给自己送礼物");
        }
        BigDecimal cost = BigDecimal.valueOf(gift.getIntValue("price")).multiply(BigDecimal.valueOf(number));
        if (!server.spendLebi(me, cost, "赠送" + gift.getString("name"))) {
            return reply(209, "余额不足，请充值", null);
        }
        JSONObject r = new JSONObject(true);
        r.put("id", server.nextId());
        r.put("user_id", parse(to, 0));
        r.put("gift_name", gift.getString("name"));
        r.put("gift_img", server.url(gift.getString("img")));
        r.put("currency", cost.intValue());
        r.put("surplus_time", cost.intValue() * 60);
        server.table("voice_gifts").add(r);
        return reply(1, "赠送成功", r);
    }

    private JSONObject find(String table, String field, String value) {
        JSONArray rows = server.table(table);
        for (int i = 0; i < rows.size(); i++) {
            if (String.valueOf(value).equals(rows.getJSONObject(i).getString(field))) {
                return rows.getJSONObject(i);
            }
        }
        return null;
    }

    private JSONObject find2(String table, String f1, String v1, String f2, String v2) {
        JSONArray rows = server.table(table);
        for (int i = 0; i < rows.size(); i++) {
            JSONObject r = rows.getJSONObject(i);
            if (String.valueOf(v1).equals(r.getString(f1)) && String.valueOf(v2).equals(r.getString(f2))) {
                return r;
            }
        }
        return null;
    }

    private static int parse(String s, int otherwise) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
