// Stand-in for the app's backend, written for runs and tests: the service codes of the home tab, a counselor's page, booking and paying.
package stubs.server;

import static stubs.server.StubServer.arg;
import static stubs.server.StubServer.fail;
import static stubs.server.StubServer.reply;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Counselors are users with user_identity above 0 plus a row of table "counselors" (same id).
 * Orders go to table "orders", unpaid (status 0) until a test marks them paid.
 */
class HomeApi implements StubServer.Area {
    /** How long an unpaid order waits for its payment, in seconds. */
    static final int PAY_SECONDS = 15 * 60;
    /** How long a paid order waits for the counselor to accept it, in seconds. */
    static final int ACCEPT_SECONDS = 30 * 60;
    private static final String[] CONSULT_TYPES = {"", "文字咨询", "语音咨询", "视频咨询", "面谈咨询"};

    private final StubServer server;

    HomeApi(StubServer server) {
        this.server = server;
    }

    @Override
    public JSONObject call(String code, Map<String, String> p, StubServer.User me) {
        switch (code) {
            case "622818f891da7":
                JSONObject categories = new JSONObject();
                categories.put("data", server.withFiles(server.table("categories"), "category_img"));
                return reply(1, "获取成功", categories);
            case "62b037952ba42":
                JSONObject banner = find("banner_details", "id", arg(p, "id"));
                return banner == null ? fail("内容不存在") : reply(1, "获取成功", banner);
            case "622b15b5a0fcb":
                return reply(1, "获取成功", server.table("price_sections"));
            case "622afc407d193":
                return counselorList(p);
            case "622ef4072cec0":
                return topRank(p);
            case "622ef721635d8":
                return kingRank(p);
            case "5fd17a18237fb":
                return reply(1, "获取成功", server.table("hot_words"));
            case "5f437bc1641c8":
            case "5f4363d2ea4ef":
            case "5f4379c2635d7":
                return me == null ? reply(-1, "请先登录", null) : searchHistory(code, arg(p, "historyContent"), me);
            case "622b16c76f6d3":
                return detail(arg(p, "id"), me);
            case "6232f817960d0":
                return times(arg(p, "counselor_id"));
            case "62343731b3e23":
                return combos(arg(p, "counselor_id"));
            case "623e6e6febabc":
                JSONObject reviews = new JSONObject();
                reviews.put("data", page(reviews(arg(p, "counselor_id").isEmpty() && me != null ? me.id : arg(p, "counselor_id")), p));
                return reply(1, "获取成功", reviews);
            case "627786cae6017":
                JSONArray gifts = receivedGifts(arg(p, "counselor_id"));
                JSONObject all = new JSONObject();
                all.put("total", gifts.size());
                all.put("data", gifts);
                return reply(1, "获取成功", all);
            default:
                return me == null ? null : callAsUser(code, p, me);
        }
    }

    /** The codes that act for the logged-in user. */
    private JSONObject callAsUser(String code, Map<String, String> p, StubServer.User me) {
        switch (code) {
            case "6229b69ac0941":
                return follow(me, arg(p, "counselor_id"));
            case "6232cea1be940":
                JSONObject giftList = new JSONObject();
                giftList.put("data", server.withFiles(server.table("gifts"), "img", "gif"));
                JSONObject give = new JSONObject();
                give.put("user_money", balance(me).toPlainString());
                give.put("gift", giftList);
                return reply(1, "获取成功", give);
            case "6232d6757a768":
                return giveGift(me, arg(p, "gift_id"), arg(p, "number"), arg(p, "to_user_id"));
            case "62344193ba79b":
                return placeOrder(me, p);
            case "623976f86ad01":
                JSONObject order = find("orders", "aid", arg(p, "aid"));
                return order == null ? fail("订单不存在") : reply(1, "获取成功", orderView(order, arg(p, "type")));
            case "5d7868c138418":
                return wxPay(me, arg(p, "order_sn"));
            default:
                return null;
        }
    }

    private JSONObject find(String table, String field, String value) {
        JSONArray rows = server.table(table);
        for (int i = 0; i < rows.size(); i++) {
            if (value.equals(rows.getJSONObject(i).getString(field))) {
                return rows.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONArray page(JSONArray rows, Map<String, String> p) {
        int page = Math.max(1, parse(arg(p, "page"), 1));
        int size = Math.max(1, parse(arg(p, "pagesize"), 10));
        JSONArray out = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    private static int parse(String s, int otherwise) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Every counselor, in id order. */
    private List<StubServer.User> counselors() {
        List<StubServer.User> out = new ArrayList<>();
        for (StubServer.User u : server.users) {
            if (u.identity > 0 && server.counselorRow(u.id) != null) {
                out.add(u);
            }
        }
        return out;
    }

    private double minPrice(JSONObject profile) {
        double min = Double.MAX_VALUE;
        JSONArray prices = profile.getJSONArray("prices");
        for (int i = 0; i < prices.size(); i++) {
            min = Math.min(min, prices.getJSONObject(i).getDoubleValue("price"));
        }
        return prices.isEmpty() ? 0 : min;
    }

    /** A counselor as the lists show one (MasterItemBean, HomeKingItemBean). */
    private JSONObject item(StubServer.User u) {
        JSONObject pr = server.counselorRow(u.id);
        JSONObject o = new JSONObject(true);
        o.put("id", Integer.parseInt(u.id));
        o.put("user_id", u.id);
        o.put("status", 1);
        o.put("head_img", server.url(u.row.getString("head_img")));
        o.put("user_nickname", u.nickname);
        o.put("user_identity", u.identity);
        o.put("studio_id", pr.getIntValue("studio_id"));
        o.put("studio_show", pr.getIntValue("studio_show"));
        o.put("address", pr.getString("address"));
        o.put("sex", u.row.getIntValue("sex") == 2 ? "女" : "男");
        o.put("age", pr.getIntValue("age"));
        o.put("certificate_time", pr.getString("certificate_time"));
        o.put("total_minute", pr.getIntValue("total_minute"));
        o.put("total_minute_title", "服务" + pr.getIntValue("total_minute") + "分钟");
        o.put("total_order_number_title", "咨询" + pr.getIntValue("order_number") + "人次");
        o.put("evaluate", String.valueOf(server.goodRate(java.util.Collections.singletonList(u.id))));
        o.put("min_price", minPrice(pr));
        o.put("min_price_title", "￥" + BigDecimal.valueOf(minPrice(pr)).stripTrailingZeros().toPlainString() + "/分钟起");
        JSONArray certifications = new JSONArray();
        for (Object c : new ConsultApi(server).mine("certifications", u)) {
            if (((JSONObject) c).getIntValue("audit_status") == 1) {
                certifications.add(((JSONObject) c).getString("certification_name"));
            }
        }
        o.put("counselor_certification", certifications);
        o.put("domain_list", pr.getJSONArray("domain_list"));
        o.put("level_img", new JSONArray());
        return o;
    }

    private static boolean contains(JSONArray list, String word) {
        for (int i = 0; list != null && i < list.size(); i++) {
            if (list.getString(i).contains(word)) {
                return true;
            }
        }
        return false;
    }

    private JSONObject counselorList(Map<String, String> p) {
        int identity = parse(arg(p, "user_identity"), 0);
        String category = arg(p, "serve_category_id"), address = arg(p, "address"), words = arg(p, "key_words");
        JSONObject section = arg(p, "price_section").isEmpty() ? null : find("price_sections", "id", arg(p, "price_section"));
        List<StubServer.User> found = new ArrayList<>();
        for (StubServer.User u : counselors()) {
            JSONObject pr = server.counselorRow(u.id);
            double price = minPrice(pr);
            if ((identity == 0 || u.identity == identity)
                    && (category.isEmpty() || "0".equals(category) || pr.getJSONArray("serve_category").contains(category))
                    && (address.isEmpty() || address.equals(pr.getString("address")))
                    && (section == null || price >= section.getDoubleValue("min") && price < section.getDoubleValue("max"))
                    && (words.isEmpty() || u.nickname.contains(words) || contains(pr.getJSONArray("domain_list"), words))) {
                found.add(u);
            }
        }
        switch (parse(arg(p, "order_type"), 0)) {
            case 1:
                found.sort(Comparator.comparingInt((StubServer.User u) -> -server.counselorRow(u.id).getIntValue("order_number")));
                break;
            case 2:
                found.sort(Comparator.comparingDouble(u -> minPrice(server.counselorRow(u.id))));
                break;
            case 3:
                found.sort(Comparator.comparingDouble(u -> -minPrice(server.counselorRow(u.id))));
                break;
            case 4:
                found.sort(Comparator.comparingInt((StubServer.User u) -> -server.counselorRow(u.id).getIntValue("total_minute")));
                break;
            default:
                break;
        }
        return masterPage(found, p);
    }

    private JSONObject masterPage(List<StubServer.User> users, Map<String, String> p) {
        JSONArray rows = new JSONArray();
        for (StubServer.User u : users) {
            rows.add(item(u));
        }
        int size = Math.max(1, parse(arg(p, "pagesize"), 10));
        JSONObject data = new JSONObject();
        data.put("pageCount", (rows.size() + size - 1) / size);
        data.put("data", page(rows, p));
        return reply(1, "获取成功", data);
    }

    private JSONObject topRank(Map<String, String> p) {
        List<StubServer.User> all = counselors();
        all.sort(Comparator.comparingInt((StubServer.User u) -> -server.counselorRow(u.id).getIntValue("order_number")));
        return masterPage(all, p);
    }

    /** A counselor's popularity: the profile's count plus the value of the gifts received. */
    private int currency(StubServer.User u) {
        int sum = server.counselorRow(u.id).getIntValue("currency");
        JSONArray records = server.table("gift_records");
        for (int i = 0; i < records.size(); i++) {
            JSONObject r = records.getJSONObject(i);
            if (u.id.equals(r.getString("to_user_id"))) {
                sum += r.getIntValue("price") * r.getIntValue("number");
            }
        }
        return sum;
    }

    private JSONObject kingRank(Map<String, String> p) {
        List<StubServer.User> all = counselors();
        all.sort(Comparator.comparingInt(u -> -currency(u)));
        JSONArray three = new JSONArray(), remain = new JSONArray();
        for (StubServer.User u : all) {
            JSONObject o = item(u);
            o.put("currency", String.valueOf(currency(u)));
            (three.size() < 3 ? three : remain).add(o);
        }
        int size = Math.max(1, parse(arg(p, "pagesize"), 100));
        JSONObject data = new JSONObject();
        data.put("three", three);
        data.put("remain", page(remain, p));
        data.put("pageCount", (remain.size() + size - 1) / size);
        return reply(1, "获取成功", data);
    }

    private JSONObject searchHistory(String code, String content, StubServer.User me) {
        JSONArray rows = server.table("search_history");
        if ("5f437bc1641c8".equals(code)) {
            JSONArray mine = new JSONArray();
            for (int i = rows.size() - 1; i >= 0 && mine.size() < 10; i--) {
                if (me.id.equals(rows.getJSONObject(i).getString("user_id"))) {
                    mine.add(rows.getJSONObject(i));
                }
            }
            return reply(1, "获取成功", mine);
        }
        if ("5f4363d2ea4ef".equals(code) && content.isEmpty()) {
            return fail("请输入关键字");
        }
        rows.removeIf(o -> me.id.equals(((JSONObject) o).getString("user_id"))
                && ("5f4379c2635d7".equals(code) || content.equals(((JSONObject) o).getString("history_content"))));
        if ("5f4363d2ea4ef".equals(code)) {
            JSONObject row = new JSONObject(true);
            row.put("history_id", server.nextId());
            row.put("user_id", me.id);
            row.put("history_content", content);
            rows.add(row);
            return reply(1, "添加成功", null);
        }
        return reply(1, "清除成功", null);
    }

    private boolean follows(StubServer.User me, String id) {
        return me != null && find2("follows", "user_id", me.id, "attention_user_id", id) != null;
    }

    private JSONObject find2(String table, String f1, String v1, String f2, String v2) {
        JSONArray rows = server.table(table);
        for (int i = 0; i < rows.size(); i++) {
            JSONObject o = rows.getJSONObject(i);
            if (v1.equals(o.getString(f1)) && v2.equals(o.getString(f2))) {
                return o;
            }
        }
        return null;
    }

    private JSONObject follow(StubServer.User me, String id) {
        if (server.user(id) == null) {
            return fail("用户不存在");
        }
        if (me.id.equals(id)) {
            return fail("自己不能关注自己");
        }
        JSONObject row = find2("follows", "user_id", me.id, "attention_user_id", id);
        if (row != null) {
            server.table("follows").remove(row);
            return reply(1, "取消关注成功", null);
        }
        row = new JSONObject(true);
        row.put("user_id", me.id);
        row.put("attention_user_id", id);
        row.put("create_time", now());
        server.table("follows").add(row);
        return reply(1, "关注成功", null);
    }

    private JSONArray reviews(String counselorId) {
        JSONArray out = new JSONArray();
        JSONArray rows = server.table("reviews");
        for (int i = 0; i < rows.size(); i++) {
            if (counselorId.equals(rows.getJSONObject(i).getString("counselor_id"))) {
                JSONObject o = rows.getJSONObject(i).clone();
                o.put("head_img", server.url(o.getString("head_img")));
                out.add(o);
            }
        }
        return out;
    }

    /** The gifts a user received (table "gift_records"), one row per kind of gift with the count. */
    private JSONArray receivedGifts(String userId) {
        JSONArray out = new JSONArray();
        JSONArray records = server.table("gift_records");
        for (int i = 0; i < records.size(); i++) {
            JSONObject r = records.getJSONObject(i);
            JSONObject gift = find("gifts", "id", r.getString("gift_id"));
            if (!userId.equals(r.getString("to_user_id")) || gift == null) {
                continue;
            }
            JSONObject row = null;
            for (int k = 0; k < out.size(); k++) {
                if (gift.getString("name").equals(out.getJSONObject(k).getString("name"))) {
                    row = out.getJSONObject(k);
                }
            }
            if (row == null) {
                row = new JSONObject(true);
                row.put("name", gift.getString("name"));
                row.put("img", server.url(gift.getString("img")));
                row.put("number", 0);
                out.add(row);
            }
            row.put("number", row.getIntValue("number") + r.getIntValue("number"));
        }
        return out;
    }

    /** A user's posts, newest first, as the community lists show them. */
    private JSONArray posts(String userId, StubServer.User me) {
        JSONArray out = new JSONArray();
        SnsApi sns = new SnsApi(server);
        JSONArray rows = server.table("posts");
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (userId.equals(rows.getJSONObject(i).getString("user_id"))) {
                out.add(sns.item(rows.getJSONObject(i), me));
            }
        }
        return out;
    }

    private JSONObject detail(String id, StubServer.User me) {
        StubServer.User u = server.user(id);
        JSONObject pr = server.counselorRow(id);
        if (u == null || u.identity == 0 || pr == null) {
            return fail("心理师不存在");
        }
        if (me != null && !me.id.equals(id)) {
            visit(me, id);
        }
        JSONObject info = item(u);
        for (String f : new String[]{"on_line_status", "is_set_meal", "individual_resume", "idiograph", "adept_therapy"}) {
            info.put(f, pr.get(f));
        }
        info.put("counselor_cultivate", new ConsultApi(server).mine("cultivates", u));
        info.put("is_attention", follows(me, id) ? 1 : 0);
        JSONArray categories = new JSONArray();
        for (int i = 0; i < pr.getJSONArray("serve_category").size(); i++) {
            JSONObject category = find("categories", "id", pr.getJSONArray("serve_category").getString(i));
            if (category != null) {
                categories.add(category);
            }
        }
        info.put("serve_category", categories);
        JSONArray prices = new JSONArray();
        for (int i = 0; i < pr.getJSONArray("prices").size(); i++) {
            JSONObject price = pr.getJSONArray("prices").getJSONObject(i);
            JSONObject row = new JSONObject(true);
            row.put("id", price.getIntValue("type"));
            row.put("title", price.getString("title"));
            row.put("title2", "按分钟计费");
            row.put("price", "￥" + price.getString("price") + "/分钟");
            prices.add(row);
        }
        JSONObject data = new JSONObject(true);
        data.put("info", info);
        data.put("priceList", prices);
        data.put("comment", reviews(id));
        data.put("gift", receivedGifts(id));
        data.put("active", posts(id, me));
        data.put("notify", "");
        return reply(1, "获取成功", data);
    }

    /** A look at a counselor's page: the visitor's footprint of the day, which 谁看过我 lists (one a day, the latest). */
    private void visit(StubServer.User me, String counselorId) {
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        server.table("footprints").removeIf(o -> me.id.equals(((JSONObject) o).getString("user_id"))
                && counselorId.equals(((JSONObject) o).getString("counselor_id")) && day.equals(((JSONObject) o).getString("date")));
        JSONObject f = new JSONObject(true);
        f.put("id", server.nextId());
        f.put("user_id", me.id);
        f.put("counselor_id", counselorId);
        f.put("date", day);
        server.table("footprints").add(0, f); // newest first within its day
    }

    /** The consultation types a counselor offers, each with its price a minute and its lengths. */
    private JSONObject times(String id) {
        JSONObject pr = server.user(id) == null ? null : server.counselorRow(id);
        if (pr == null) {
            return fail("心理师不存在");
        }
        JSONArray out = new JSONArray();
        JSONArray prices = pr.getJSONArray("prices");
        for (int i = 0; i < prices.size(); i++) {
            JSONObject row = new JSONObject(true);
            row.put("type", prices.getJSONObject(i).getIntValue("type"));
            row.put("price", prices.getJSONObject(i).getString("price"));
            row.put("time", server.table("consult_times").clone());
            out.add(row);
        }
        return reply(1, "获取成功", out);
    }

    private String priceOf(JSONObject profile, int type) {
        JSONArray prices = profile.getJSONArray("prices");
        for (int i = 0; i < prices.size(); i++) {
            if (prices.getJSONObject(i).getIntValue("type") == type) {
                return prices.getJSONObject(i).getString("price");
            }
        }
        return null;
    }

    /** The packages of a counselor who sells them, priced by the counselor's price a minute. */
    private JSONObject combos(String id) {
        JSONObject pr = server.user(id) == null ? null : server.counselorRow(id);
        if (pr == null || pr.getIntValue("is_set_meal") != 1) {
            return reply(1, "暂无套餐", new JSONArray());
        }
        JSONArray out = new JSONArray();
        JSONArray combos = server.table("combos");
        for (int i = 0; i < combos.size(); i++) {
            String price = priceOf(pr, combos.getJSONObject(i).getIntValue("type"));
            if (price != null) {
                JSONObject row = combos.getJSONObject(i).clone();
                row.put("price", price);
                out.add(row);
            }
        }
        return reply(1, "获取成功", out);
    }

    private JSONObject placeOrder(StubServer.User me, Map<String, String> p) {
        StubServer.User c = server.user(arg(p, "counselor_id"));
        JSONObject pr = c == null ? null : server.counselorRow(c.id);
        if (c == null || c.identity == 0 || pr == null) {
            return fail("心理师不存在");
        }
        if (me.identity == 3) {
            return fail("督导师不能下订单");
        }
        if (me.id.equals(c.id)) {
            return fail("自己不能给自己下单");
        }
        if (c.identity == 3 && me.identity == 0) {
            return fail("用户不能下督导师的订单");
        }
        if (me.identity != 0 && c.identity != 3) {
            return fail("只能下督导师的订单");
        }
        int type = parse(arg(p, "type"), 0);
        String price = priceOf(pr, type);
        boolean combo = "1".equals(arg(p, "combo_status"));
        JSONObject time = null;
        if (combo) {
            JSONArray combos = server.table("combos");
            for (int i = 0; i < combos.size(); i++) {
                if (combos.getJSONObject(i).getIntValue("type") == type && pr.getIntValue("is_set_meal") == 1) {
                    time = findIn(combos.getJSONObject(i).getJSONArray("time"), arg(p, "time_id"));
                }
            }
        } else {
            time = findIn(server.table("consult_times"), arg(p, "time_id"));
        }
        if (price == null || time == null) {
            return fail("请选择咨询时长");
        }
        int minutes = combo && type == 1 ? time.getIntValue("date") * 60 : time.getIntValue("minute");
        BigDecimal total = new BigDecimal(price).multiply(BigDecimal.valueOf(minutes));
        if (combo) {
            total = total.multiply(BigDecimal.valueOf(time.getIntValue("discount"))).divide(BigDecimal.valueOf(100));
        }
        int aid = server.nextId();
        JSONObject o = new JSONObject(true);
        o.put("aid", aid);
        o.put("order_sn", "HY" + System.currentTimeMillis() + aid);
        o.put("user_id", me.id);
        o.put("counselor_id", Integer.parseInt(c.id));
        JSONObject studio = new ConsultApi(server).studioOf(c.id);
        o.put("studio_id", studio == null ? 0 : studio.getIntValue("id")); // the studio the order counts for
        o.put("consult_type", type);
        o.put("title", CONSULT_TYPES[Math.min(type, 4)]);
        o.put("set_meal_id", combo ? Integer.parseInt(time.getString("time_id")) : 0);
        o.put("minute", String.valueOf(minutes));
        o.put("minute_title", minutes + "分钟");
        o.put("payable_money", total.stripTrailingZeros().toPlainString());
        o.put("real_money", total.stripTrailingZeros().toPlainString());
        o.put("change_money", "0");
        o.put("status", 0);
        o.put("refund_status", 0);
        o.put("is_refund", 0);
        o.put("evaluate", 0);
        o.put("time_out", System.currentTimeMillis() / 1000 + PAY_SECONDS);
        o.put("create_time", now());
        o.put("pay_time", "");
        o.put("remark", "");
        o.put("total_consult_time", 0);
        server.table("orders").add(o);
        ChatApi.orderNotice(server, o, true, "用户" + me.nickname + "下了" + o.getString("title") + "订单，待支付");
        JSONObject result = new JSONObject(true);
        result.put("aid", String.valueOf(aid));
        result.put("order_sn", o.getString("order_sn"));
        result.put("price", o.getString("payable_money"));
        result.put("time_out", o.getIntValue("time_out"));
        return reply(1, "下单成功", result);
    }

    private static JSONObject findIn(JSONArray rows, String timeId) {
        for (int i = 0; i < rows.size(); i++) {
            if (timeId.equals(rows.getJSONObject(i).getString("time_id"))) {
                return rows.getJSONObject(i);
            }
        }
        return null;
    }

    /** An order as one side sees it (type 1 the user, 2 the counselor): the other side's name and picture. */
    private JSONObject orderView(JSONObject order, String type) {
        JSONObject o = order.clone();
        StubServer.User other = server.user("2".equals(type) ? order.getString("user_id") : order.getString("counselor_id"));
        if (other != null) {
            o.put("user_nickname", other.nickname);
            o.put("head_img", server.url(other.row.getString("head_img")));
            o.put("user_identity", other.identity);
        }
        return o;
    }

    /** WeChat's prepay parameters for an unpaid order; the order stays unpaid. */
    private JSONObject wxPay(StubServer.User me, String orderSn) {
        JSONObject order = find("orders", "order_sn", orderSn);
        if (order == null) {
            return null;
        }
        if (!me.id.equals(order.getString("user_id")) || order.getIntValue("status") != 0) {
            return fail("订单不可支付");
        }
        JSONObject pay = new JSONObject(true);
        pay.put("appid", "YOUR_WECHAT_APP_ID");
        pay.put("partnerid", "1900000109");
        // Unlike a real WeChat Pay prepay, where WeChat's server issues the prepayid and the sign
        // is computed over the other fields with the merchant key, this stub makes both the
        // prepayid and the sign from random UUIDs, and the appid and partnerid are fixed strings.
        // Nothing here contacts WeChat, and the order's status is not changed.
        pay.put("prepayid", "wx" + UUID.randomUUID().toString().replace("-", ""));
        pay.put("package", "Sign=WXPay");
        pay.put("noncestr", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        pay.put("sign", UUID.randomUUID().toString().replace("-", "").toUpperCase());
        return reply(1, "获取成功", pay);
    }

    private static BigDecimal balance(StubServer.User u) {
        BigDecimal b = u.row.getBigDecimal("user_virtual_money");
        return b == null ? BigDecimal.ZERO : b;
    }

    private JSONObject giveGift(StubServer.User me, String giftId, String number, String to) {
        JSONObject gift = find("gifts", "id", giftId);
        int n = parse(number, 0);
        if (gift == null || n <= 0) {
            return fail("请选择礼物");
        }
        if (server.user(to) == null || me.id.equals(to)) {
            return fail("自己不能给自己送礼物");
        }
        BigDecimal cost = BigDecimal.valueOf(gift.getIntValue("price")).multiply(BigDecimal.valueOf(n));
        if (!server.spendLebi(me, cost, "赠送" + gift.getString("name"))) {
            return reply(209, "余额不足，请充值", null);
        }
        JSONObject r = new JSONObject(true);
        r.put("id", server.nextId());
        r.put("from_user_id", me.id);
        r.put("to_user_id", to);
        r.put("gift_id", gift.getIntValue("id"));
        r.put("number", n);
        r.put("price", gift.getIntValue("price"));
        r.put("create_time", now());
        server.table("gift_records").add(r);
        return reply(1, "赠送成功", null);
    }
}
