// Stand-in for the app's backend, written for runs and tests: the service codes of the counselor's Mine tab, received orders and studios.
package stubs.server;

import static stubs.server.StubServer.arg;
import static stubs.server.StubServer.fail;
import static stubs.server.StubServer.reply;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * A counselor's profile is the row of table "counselors" with the user's id (as HomeApi reads it):
 * this class keeps its domains, schools, prices and online state there. Qualifications, training,
 * price changes and studios are tables of their own; received orders are the rows of "orders".
 */
class ConsultApi implements StubServer.Area {
    private static final String[] CONSULT_TYPES = {"", "文字咨询", "语音咨询", "视频咨询"};
    private final StubServer server;

    ConsultApi(StubServer server) {
        this.server = server;
    }

    @Override
    public JSONObject call(String code, Map<String, String> p, StubServer.User me) {
        switch (code) {
            case "62ad9050b2152":
                return reply(1, server.agreements.getJSONObject("34").getString("content"), null);
            case "623044f2382e4":
                return studios(p, me);
            case "62305dd834c34":
                return studioDetail(arg(p, "id"), me);
            default:
                break;
        }
        if (me == null) {
            return null;
        }
        JSONObject r = profileCall(code, p, me);
        if (r == null) {
            r = orderCall(code, p, me);
        }
        return r == null ? studioCall(code, p, me) : r;
    }

    /** The counselor's own profile: state, domains, schools, qualifications, training, prices. */
    private JSONObject profileCall(String code, Map<String, String> p, StubServer.User me) {
        JSONObject profile = server.counselorRow(me.id);
        switch (code) {
            case "6279d11551591":
                return receivedCounts(me);
            case "62a2eaefb2346": {
                String type = arg(p, "type");
                if (profile == null || !type.matches("[12]")) {
                    return fail("状态有误");
                }
                profile.put("on_line_status", "1".equals(type) ? 1 : 0);
                return reply(1, "1".equals(type) ? "已切换为可接单" : "已切换为休息中", null);
            }
            case "5fe465c1a1967": {
                JSONObject qr = new JSONObject(true);
                qr.put("counselor_id", me.id);
                qr.put("user_identity", me.identity);
                return reply(1, "获取成功", qr);
            }
            case "6228400d193f7":
                return domains(profile);
            case "62284605c5daf":
                return saveDomains(profile, arg(p, "domain"));
            case "622846d4c26ff":
                return therapies(profile);
            case "62284815940cf":
                return saveTherapies(profile, arg(p, "adept_therapy_id"));
            case "622849ebbf04f":
                return reply(1, "获取成功", mine("certifications", me));
            case "62284a97ec2f7":
            case "627cba7a0e975":
                return saveRecord("certifications", me, arg(p, "id"), p, "certification_name", "请输入资质名称", "certification_imgId", "certification_img");
            case "62284cf1871c7":
                return delete("certifications", me, arg(p, "id"));
            case "62284e682d05f":
                return reply(1, "获取成功", mine("cultivates", me));
            case "62284e7fa235f":
            case "627cb8a5d3e5c":
                if (arg(p, "cultivate_start_time").isEmpty() || arg(p, "cultivate_end_time").isEmpty()) {
                    return fail("请选择培训时间");
                }
                if (arg(p, "cultivate_start_time").compareTo(arg(p, "cultivate_end_time")) > 0) {
                    return fail("开始时间不能晚于结束时间");
                }
                return saveRecord("cultivates", me, arg(p, "id"), p, "cultivate_experience", "请输入培训经历", "cultivate_imgId", "cultivate_img");
            case "6228510322c4f":
                return delete("cultivates", me, arg(p, "id"));
            case "62286fd2099f7":
                return prices(profile);
            case "62286ff5b0dbf": {
                JSONObject price = price(profile, arg(p, "id"));
                if (price == null) {
                    return fail("服务不存在");
                }
                JSONObject detail = new JSONObject(true);
                detail.put("price", new BigDecimal(price.getString("price")).intValue());
                detail.put("counselor_min_price", server.table("price_rule").getJSONObject(0).getString("min"));
                detail.put("counselor_max_price", server.table("price_rule").getJSONObject(0).getString("max"));
                detail.put("counselor_price_explain", price.getLongValue("locked_until"));
                detail.put("step", server.table("price_rule").getJSONObject(0).getString("step"));
                return reply(1, "获取成功", detail);
            }
            case "622870227643f":
                return savePrice(me, profile, arg(p, "id"), arg(p, "price"));
            case "623c2d500f8d7":
                return priceRecords(me, p);
            default:
                return null;
        }
    }

    private JSONObject find(String table, String field, String value) {
        for (JSONObject row : rows(table)) {
            if (value.equals(row.getString(field))) {
                return row;
            }
        }
        return null;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private List<JSONObject> rows(String table) {
        return (List) server.table(table);
    }

    /** The address of an uploaded file by its id; an address passed instead of an id stays. */
    private String fileUrl(String idOrUrl) {
        JSONObject file = find("files", "id", idOrUrl);
        return file == null ? server.url(idOrUrl) : server.url(file.getString("path"));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private JSONObject receivedCounts(StubServer.User me) {
        int[] count = new int[5];
        int refund = 0;
        for (JSONObject o : rows("orders")) {
            int s = o.getIntValue("status");
            if (me.id.equals(o.getString("counselor_id")) && s >= 0 && s < count.length) {
                count[s]++;
                refund += s == 4 && o.getIntValue("refund_status") == 3 ? 1 : 0;
            }
        }
        JSONObject n = new JSONObject(true);
        n.put("wait", count[0]);
        n.put("receive", count[1]);
        n.put("wait_receive", count[2]);
        n.put("complete", count[3]);
        n.put("refund", refund);
        n.put("sumSuccess", count[3]);
        return reply(1, "获取成功", n);
    }

    private static List<String> ids(String joined) {
        List<String> out = new ArrayList<>();
        for (String id : joined.split(",")) {
            if (!id.trim().isEmpty() && !out.contains(id.trim())) {
                out.add(id.trim());
            }
        }
        return out;
    }

    private JSONObject domains(JSONObject profile) {
        JSONObject rule = server.table("domain_rule").getJSONObject(0);
        List<String> chosen = profile == null ? new ArrayList<>() : ids(profile.getString("domain_ids") == null ? "" : profile.getString("domain_ids"));
        JSONArray all = new JSONArray(), mine = new JSONArray();
        for (JSONObject label : rows("domain_labels")) {
            JSONObject l = label.clone();
            l.put("select_status", chosen.contains(l.getString("id")) ? 1 : 0);
            all.add(l);
        }
        for (String id : chosen) {
            JSONObject l = find("domain_labels", "id", id);
            if (l != null) {
                JSONObject c = l.clone();
                c.put("select_status", 1);
                mine.add(c);
            }
        }
        JSONObject d = new JSONObject(true);
        d.put("min_set_label", rule.getIntValue("min"));
        d.put("max_set_label", rule.getIntValue("max"));
        d.put("labelList", all);
        d.put("userlabel", mine);
        return reply(1, "获取成功", d);
    }

    private JSONObject saveDomains(JSONObject profile, String joined) {
        JSONObject rule = server.table("domain_rule").getJSONObject(0);
        List<String> chosen = ids(joined);
        if (profile == null) {
            return fail("心理师不存在");
        }
        if (chosen.size() < rule.getIntValue("min") || chosen.size() > rule.getIntValue("max")) {
            return fail("擅长领域请选择" + rule.getIntValue("min") + "-" + rule.getIntValue("max") + "个");
        }
        JSONArray names = new JSONArray();
        for (String id : chosen) {
            JSONObject l = find("domain_labels", "id", id);
            if (l == null) {
                return fail("领域不存在");
            }
            names.add(l.getString("label"));
        }
        profile.put("domain_ids", String.join(",", chosen));
        profile.put("domain_list", names);
        return reply(1, "保存成功", null);
    }

    private JSONObject therapies(JSONObject profile) {
        List<String> chosen = profile == null || profile.getString("adept_therapy_id") == null ? new ArrayList<>() : ids(profile.getString("adept_therapy_id"));
        JSONArray out = new JSONArray();
        for (JSONObject school : rows("therapies")) {
            JSONObject s = school.clone();
            JSONArray two = new JSONArray();
            for (int i = 0; i < school.getJSONArray("two_label").size(); i++) {
                JSONObject t = school.getJSONArray("two_label").getJSONObject(i).clone();
                t.put("select_status", chosen.contains(t.getString("id")) ? 1 : 0);
                two.add(t);
            }
            s.put("two_label", two);
            out.add(s);
        }
        return reply(1, "获取成功", out);
    }

    private JSONObject saveTherapies(JSONObject profile, String joined) {
        List<String> chosen = ids(joined);
        if (profile == null) {
            return fail("心理师不存在");
        }
        if (chosen.size() < 2 || chosen.size() > 8) {
            return fail("咨询流派请选择2-8个");
        }
        JSONArray names = new JSONArray();
        for (String id : chosen) {
            String name = null;
            for (JSONObject school : rows("therapies")) {
                for (int i = 0; i < school.getJSONArray("two_label").size(); i++) {
                    JSONObject t = school.getJSONArray("two_label").getJSONObject(i);
                    name = id.equals(t.getString("id")) ? t.getString("adept_name") : name;
                }
            }
            if (name == null) {
                return fail("流派不存在");
            }
            names.add(name);
        }
        profile.put("adept_therapy_id", String.join(",", chosen));
        profile.put("adept_therapy", names);
        return reply(1, "保存成功", null);
    }

    /** A counselor's rows of a table of their own (qualifications, trainings), as 资质证书 and 培训经历 keep them. */
    JSONArray mine(String table, StubServer.User me) {
        JSONArray out = new JSONArray();
        for (JSONObject row : rows(table)) {
            if (me.id.equals(row.getString("user_id"))) {
                out.add(row);
            }
        }
        return out;
    }

    /** Adds a qualification or training entry, or changes one (id given); it waits for review again. */
    private JSONObject saveRecord(String table, StubServer.User me, String id, Map<String, String> p, String nameField, String nameMissing, String imgField, String urlField) {
        if (arg(p, nameField).isEmpty()) {
            return fail(nameMissing);
        }
        if (arg(p, imgField).isEmpty()) {
            return fail("请上传证明图片");
        }
        JSONObject row;
        if (id.isEmpty()) {
            row = new JSONObject(true);
            row.put("id", server.nextId());
            row.put("user_id", Integer.parseInt(me.id));
            server.table(table).add(row);
        } else {
            row = find(table, "id", id);
            if (row == null || !me.id.equals(row.getString("user_id"))) {
                return fail("记录不存在");
            }
        }
        for (String key : p.keySet()) {
            if (key.startsWith(nameField.substring(0, nameField.indexOf('_') + 1)) && !key.equals(imgField)) {
                row.put(key, arg(p, key));
            }
        }
        String img = arg(p, imgField);
        if (find("files", "id", img) != null) {
            row.put(imgField, Integer.parseInt(img));
            row.put(urlField, fileUrl(img));
        }
        row.put("audit_status", 0);
        row.put("reject_cause", "");
        row.put("create_time", System.currentTimeMillis() / 1000);
        return reply(1, id.isEmpty() ? "添加成功" : "修改成功", null);
    }

    private JSONObject delete(String table, StubServer.User me, String id) {
        JSONObject row = find(table, "id", id);
        if (row == null || !me.id.equals(row.getString("user_id"))) {
            return fail("记录不存在");
        }
        server.table(table).remove(row);
        return reply(1, "删除成功", null);
    }

    private JSONObject price(JSONObject profile, String type) {
        if (profile == null || profile.getJSONArray("prices") == null) {
            return null;
        }
        for (int i = 0; i < profile.getJSONArray("prices").size(); i++) {
            if (type.equals(profile.getJSONArray("prices").getJSONObject(i).getString("type"))) {
                return profile.getJSONArray("prices").getJSONObject(i);
            }
        }
        return null;
    }

    private JSONObject prices(JSONObject profile) {
        JSONArray out = new JSONArray();
        long now = System.currentTimeMillis() / 1000;
        for (int i = 0; profile != null && i < profile.getJSONArray("prices").size(); i++) {
            JSONObject price = profile.getJSONArray("prices").getJSONObject(i);
            JSONObject row = new JSONObject(true);
            row.put("id", price.getIntValue("type"));
            row.put("title", price.getString("title"));
            row.put("price", price.getString("price") + "元/分钟");
            row.put("edit_status", now >= price.getLongValue("locked_until") ? 1 : 0);
            out.add(row);
        }
        return reply(1, "获取成功", out);
    }

    private JSONObject savePrice(StubServer.User me, JSONObject profile, String type, String value) {
        JSONObject price = price(profile, type);
        JSONObject rule = server.table("price_rule").getJSONObject(0);
        if (price == null) {
            return fail("服务不存在");
        }
        if (System.currentTimeMillis() / 1000 < price.getLongValue("locked_until")) {
            return fail("价格暂时不能修改");
        }
        if (!value.matches("\\d+") || Integer.parseInt(value) < rule.getIntValue("min") || Integer.parseInt(value) > rule.getIntValue("max")) {
            return fail("价格应在" + rule.getString("min") + "-" + rule.getString("max") + "之间");
        }
        if ((Integer.parseInt(value) - rule.getIntValue("min")) % rule.getIntValue("step") != 0) {
            return fail("价格须按" + rule.getString("step") + "元调整");
        }
        record(me, "", price.getIntValue("type"), "", price.getString("price") + "元/分钟", value + "元/分钟");
        price.put("price", value);
        price.put("locked_until", System.currentTimeMillis() / 1000 + rule.getLongValue("lock_seconds"));
        return reply(1, "保存成功", null);
    }

    /** One line of the price records: a fee of the counselor's, or an order's price, changed. */
    private void record(StubServer.User me, String orderSn, int type, String minute, String before, String after) {
        JSONObject r = new JSONObject(true);
        r.put("user_id", me.id);
        r.put("order_sn", orderSn);
        r.put("consult_type", type);
        r.put("consult_type_title", type > 0 && type < CONSULT_TYPES.length ? CONSULT_TYPES[type] : "");
        r.put("minute", minute);
        r.put("payable_money", before);
        r.put("change_money", after);
        r.put("change_time", now());
        server.table("price_records").add(r);
    }

    /** The price records, newest first, one group a day; a page is pagesize days. */
    private JSONObject priceRecords(StubServer.User me, Map<String, String> p) {
        JSONArray groups = new JSONArray();
        List<JSONObject> all = rows("price_records");
        for (int i = all.size() - 1; i >= 0; i--) {
            JSONObject r = all.get(i);
            if (!me.id.equals(r.getString("user_id"))) {
                continue;
            }
            String day = r.getString("change_time").substring(0, 10);
            JSONObject group = groups.isEmpty() ? null : groups.getJSONObject(groups.size() - 1);
            if (group == null || !day.equals(group.getString("title"))) {
                group = new JSONObject(true);
                group.put("title", day);
                group.put("list", new JSONArray());
                groups.add(group);
            }
            group.getJSONArray("list").add(r);
        }
        return reply(1, "获取成功", page(groups, p));
    }

    static JSONArray page(JSONArray rows, Map<String, String> p) {
        int size = arg(p, "pagesize").matches("\\d+") ? Math.max(1, Integer.parseInt(arg(p, "pagesize"))) : 10;
        int page = arg(p, "page").matches("\\d+") ? Math.max(1, Integer.parseInt(arg(p, "page"))) : 1;
        JSONArray out = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    /** The orders a counselor received: list, price, accept or refuse, refund, remark. */
    private JSONObject orderCall(String code, Map<String, String> p, StubServer.User me) {
        if ("62397089eabe1".equals(code)) {
            if (!"2".equals(arg(p, "type"))) {
                return null;
            }
            String status = arg(p, "status");
            JSONArray list = new JSONArray();
            for (JSONObject o : rows("orders")) {
                int s = o.getIntValue("status");
                if (me.id.equals(o.getString("counselor_id"))
                        && ("99".equals(status) || String.valueOf(s).equals(status) || "2".equals(status) && s == 1)) {
                    list.add(0, view(o));
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("total", list.size());
            data.put("data", page(list, p));
            return reply(1, "获取成功", data);
        }
        if (!Arrays.asList("62398c0fb0261", "623ab9c77d89b", "623a854f08d6b", "623ac530a228b").contains(code)) {
            return null;
        }
        JSONObject o = find("orders", "aid", arg(p, "aid"));
        if (o == null || !me.id.equals(o.getString("counselor_id"))) {
            return fail("订单不存在");
        }
        int status = o.getIntValue("status");
        switch (code) {
            case "62398c0fb0261": {
                String money = arg(p, "money");
                if (status != 0) {
                    return fail("用户已付款，不能改价");
                }
                if (!money.matches("\\d+(\\.\\d{1,2})?") || new BigDecimal(money).signum() <= 0) {
                    return fail("请输入正确的价格");
                }
                String price = new BigDecimal(money).stripTrailingZeros().toPlainString();
                record(me, o.getString("order_sn"), o.getIntValue("consult_type"), o.getString("minute_title"), o.getString("payable_money"), price);
                o.put("payable_money", price);
                o.put("real_money", price);
                o.put("change_money", price);
                return reply(1, "改价成功", null);
            }
            case "623ab9c77d89b":
                if (status != 1) {
                    return fail("订单不是待受理状态");
                }
                if ("1".equals(arg(p, "status"))) {
                    o.put("status", 2);
                    ChatApi.orderNotice(server, o, false, "老师已受理您的" + o.getString("title") + "订单，请按约定时间咨询。");
                    return reply(1, "已受理", null);
                }
                if (arg(p, "reason").isEmpty()) {
                    return fail("请输入拒绝原因");
                }
                JSONObject cancel = new JSONObject(true);
                cancel.put("cancel_type", "心理师拒绝");
                cancel.put("create_time", now());
                cancel.put("reason_title", arg(p, "reason"));
                cancel.put("user_identity", me.identity);
                o.put("cancel", cancel);
                o.put("status", 99);
                ChatApi.orderNotice(server, o, false, "老师拒绝了您的" + o.getString("title") + "订单：" + arg(p, "reason"));
                return reply(1, "已拒绝", null);
            case "623a854f08d6b":
                if (status != 4 || o.getIntValue("refund_status") != 3) {
                    return fail("没有待处理的退款申请");
                }
                if ("1".equals(arg(p, "type"))) {
                    o.put("refund_status", 4);
                    return reply(1, "已同意退款", null);
                }
                if (arg(p, "reason").isEmpty()) {
                    return fail("请输入驳回原因");
                }
                o.put("refund_status", 2);
                if (o.getJSONObject("refund") != null) {
                    o.getJSONObject("refund").put("refuse_reason", arg(p, "reason"));
                    o.getJSONObject("refund").put("update_time", now());
                }
                return reply(1, "已驳回", null);
            default:
                o.put("remark", arg(p, "remark"));
                return reply(1, "备注已保存", null);
        }
    }

    /** An order as the counselor's screens read it, with the user's name, picture and role. */
    private JSONObject view(JSONObject o) {
        JSONObject v = o.clone();
        v.put("status_title", OrderApi.title(o));
        StubServer.User user = server.user(o.getString("user_id"));
        if (user != null) {
            v.put("user_nickname", user.nickname);
            v.put("head_img", server.url(user.row.getString("head_img")));
            v.put("user_identity", user.identity);
        }
        return v;
    }

    /** The studio a user leads or belongs to, or null. */
    JSONObject studioOf(String userId) {
        for (JSONObject s : rows("studios")) {
            if (userId.equals(s.getString("user_id")) || s.getJSONArray("members").contains(userId)) {
                return s;
            }
        }
        return null;
    }

    private JSONObject studioItem(JSONObject s) {
        JSONObject item = new JSONObject(true);
        item.put("id", s.getIntValue("id"));
        item.put("user_id", s.getIntValue("user_id"));
        item.put("title", s.getString("title"));
        item.put("img", fileUrl(s.getString("img")));
        item.put("number", s.getString("number"));
        item.put("sum_number", s.getJSONArray("members").size() + 1);
        int orders = 0, minutes = 0;
        List<String> people = new ArrayList<>(s.getJSONArray("members").toJavaList(String.class));
        people.add(s.getString("user_id"));
        for (JSONObject o : rows("orders")) {
            if (s.getIntValue("id") == o.getIntValue("studio_id") && o.getIntValue("status") == 3) {
                orders++;
                minutes += o.getIntValue("minute");
            }
        }
        item.put("service_number", orders);
        item.put("service_minute", minutes);
        item.put("good_comment", String.valueOf(server.goodRate(people)));
        return item;
    }

    private JSONObject studios(Map<String, String> p, StubServer.User me) {
        String words = arg(p, "number");
        JSONArray list = new JSONArray();
        for (JSONObject s : rows("studios")) {
            if (s.getIntValue("status") == 1 && (words.isEmpty() || s.getString("number").contains(words) || s.getString("title").contains(words))) {
                list.add(studioItem(s));
            }
        }
        JSONObject own = me == null ? null : studioOf(me.id);
        JSONObject mine = new JSONObject(true);
        mine.put("id", own == null ? 0 : own.getIntValue("id"));
        mine.put("status", own == null ? -1 : own.getIntValue("status"));
        int size = arg(p, "pagesize").matches("\\d+") ? Math.max(1, Integer.parseInt(arg(p, "pagesize"))) : 10;
        JSONObject data = new JSONObject(true);
        data.put("pageCount", (list.size() + size - 1) / size);
        data.put("mine", mine);
        data.put("data", page(list, p));
        return reply(1, "获取成功", data);
    }

    /** A member of a studio as the lists show counselors (MasterItemBean). */
    private JSONObject member(String userId) {
        StubServer.User u = server.user(userId);
        JSONObject pr = server.counselorRow(userId);
        JSONObject m = new JSONObject(true);
        m.put("id", Integer.parseInt(userId));
        m.put("user_id", userId);
        m.put("user_nickname", u == null ? "" : u.nickname);
        m.put("head_img", u == null ? "" : server.url(u.row.getString("head_img")));
        m.put("user_identity", u == null ? 0 : u.identity);
        m.put("address", pr == null ? "" : pr.getString("address"));
        m.put("certificate_time", pr == null ? "" : pr.getString("certificate_time"));
        m.put("domain_list", pr == null ? new JSONArray() : pr.getJSONArray("domain_list"));
        m.put("total_minute_title", "服务" + (pr == null ? 0 : pr.getIntValue("total_minute")) + "分钟");
        m.put("total_order_number_title", "咨询" + (pr == null ? 0 : pr.getIntValue("order_number")) + "人次");
        return m;
    }

    private JSONObject studioDetail(String id, StubServer.User me) {
        JSONObject s = find("studios", "id", id);
        if (s == null || s.getIntValue("status") != 1) {
            return fail("工作室不存在");
        }
        JSONObject studio = studioItem(s);
        boolean leader = me != null && me.id.equals(s.getString("user_id"));
        boolean member = me != null && s.getJSONArray("members").contains(me.id);
        studio.put("join_status", leader || member ? 1 : me != null && s.getJSONArray("applies").contains(me.id) ? 2 : 0);
        studio.put("join_num", s.getJSONArray("applies").size());
        studio.put("leader", leader ? 1 : 0);
        JSONArray users = new JSONArray();
        users.add(member(s.getString("user_id")));
        for (Object m : s.getJSONArray("members")) {
            users.add(member(m.toString()));
        }
        JSONObject data = new JSONObject(true);
        data.put("studio", studio);
        data.put("user", users);
        return reply(1, "获取成功", data);
    }

    private JSONObject studioCall(String code, Map<String, String> p, StubServer.User me) {
        JSONObject own = studioOf(me.id);
        boolean leads = own != null && me.id.equals(own.getString("user_id"));
        switch (code) {
            case "6231954bb678f": {
                JSONObject s = find("studios", "id", arg(p, "id"));
                if (s == null || s.getIntValue("status") != 1) {
                    return fail("工作室不存在");
                }
                if (me.identity == 0) {
                    return fail("只有心理师可以加入工作室");
                }
                if (own != null) {
                    return fail("您已加入工作室");
                }
                if (s.getJSONArray("applies").contains(me.id)) {
                    return fail("您已申请，请等待审核");
                }
                s.getJSONArray("applies").add(me.id);
                return reply(1, "申请已提交", null);
            }
            case "62303ad2a58e4": {
                JSONObject s = find("studios", "id", arg(p, "id"));
                if (s == null || !me.id.equals(s.getString("user_id"))) {
                    return fail("工作室不存在");
                }
                JSONObject form = s.clone();
                form.remove("members");
                form.remove("applies");
                for (String f : new String[]{"img", "id_card_a", "id_card_b", "business_img"}) {
                    form.put(f + "_url", fileUrl(s.getString(f)));
                }
                for (String f : new String[]{"qualification_img", "cooperate_img"}) {
                    JSONArray urls = new JSONArray();
                    for (String fid : ids(s.getString(f))) {
                        urls.add(fileUrl(fid));
                    }
                    form.put(f + "_url", urls);
                }
                return reply(1, "获取成功", form);
            }
            case "623032e282a4c":
                return createStudio(p, me, own);
            case "6231968ec55d7": {
                if (!leads || !own.getString("id").equals(arg(p, "id"))) {
                    return fail("只有工作室负责人可以修改");
                }
                if (arg(p, "name").isEmpty() && arg(p, "img").isEmpty()) {
                    return fail("请输入工作室名称");
                }
                if (!arg(p, "name").isEmpty()) {
                    own.put("title", arg(p, "name"));
                }
                if (!arg(p, "img").isEmpty()) {
                    own.put("img", arg(p, "img"));
                }
                return reply(1, "修改成功", null);
            }
            case "6231965c01137":
                if (!leads || !own.getString("id").equals(arg(p, "id"))) {
                    return fail("只有工作室负责人可以解散");
                }
                server.table("studios").remove(own);
                return reply(1, "工作室已解散", null);
            case "6231959c7c9c7": {
                JSONArray list = new JSONArray();
                for (Object id : leads ? own.getJSONArray("applies") : new JSONArray()) {
                    list.add(member(id.toString()));
                }
                return reply(1, "获取成功", page(list, p));
            }
            case "623195da3dddf": {
                if (!leads) {
                    return fail("只有工作室负责人可以审核");
                }
                List<String> who = arg(p, "id").isEmpty() ? own.getJSONArray("applies").toJavaList(String.class) : ids(arg(p, "id"));
                if (who.isEmpty() || !own.getJSONArray("applies").containsAll(who)) {
                    return fail("申请不存在");
                }
                boolean agree = "1".equals(arg(p, "type"));
                for (String id : who) {
                    own.getJSONArray("applies").remove(id);
                    if (agree && studioOf(id) == null) {
                        own.getJSONArray("members").add(id);
                    }
                }
                return reply(1, agree ? "已同意" : "已拒绝", null);
            }
            case "6274fb012b0a3":
                if (!leads || !own.getJSONArray("members").contains(arg(p, "id"))) {
                    return fail("成员不存在");
                }
                own.getJSONArray("members").remove(arg(p, "id"));
                return reply(1, "已移除", null);
            case "6246948a6a341": {
                JSONObject s = studioOf(arg(p, "user_id"));
                if (s == null) {
                    return fail("成员不存在");
                }
                JSONObject m = member(arg(p, "user_id"));
                m.put("studio_id", s.getIntValue("id"));
                m.put("is_head", arg(p, "user_id").equals(s.getString("user_id")) ? 1 : 0);
                BigDecimal share = new BigDecimal(server.table("studio_rule").getJSONObject(0).getString("commission_percent")).movePointLeft(2);
                BigDecimal all = BigDecimal.ZERO;
                JSONArray orders = new JSONArray();
                for (JSONObject o : rows("orders")) {
                    if (arg(p, "user_id").equals(o.getString("counselor_id")) && o.getIntValue("status") == 3 && s.getIntValue("id") == o.getIntValue("studio_id")) {
                        StubServer.User client = server.user(o.getString("user_id"));
                        BigDecimal commission = new BigDecimal(o.getString("real_money")).multiply(share).setScale(2, java.math.RoundingMode.HALF_UP);
                        all = all.add(commission);
                        JSONObject row = new JSONObject(true);
                        row.put("head_img", client == null ? "" : server.url(client.row.getString("head_img")));
                        row.put("order_sn", o.getString("order_sn"));
                        row.put("create_time", o.getString("create_time"));
                        row.put("studio_commission", commission.toPlainString());
                        orders.add(0, row);
                    }
                }
                m.put("all_studio_commission", all);
                m.put("order_list", orders);
                return reply(1, "获取成功", m);
            }
            case "62469973789b9":
                if (own == null || leads) {
                    return fail(own == null ? "您未加入工作室" : "负责人不能退出，请解散工作室");
                }
                own.getJSONArray("members").remove(me.id);
                return reply(1, "已退出工作室", null);
            default:
                return null;
        }
    }

    private JSONObject createStudio(Map<String, String> p, StubServer.User me, JSONObject own) {
        String[][] required = {{"name", "请输入法人姓名"}, {"id_number", "请输入身份证号码"}, {"mobile", "请输入联系方式"},
                {"email", "请输入邮箱"}, {"address", "请选择所在地区"}, {"id_card_a", "请上传身份证国徽面照片"},
                {"id_card_b", "请上传身份证人像面照片"}, {"business_img", "请上传心理机构营业执照照片"},
                {"supervisor_name", "请输入督导师姓名"}, {"supervisor_mobile", "请输入督导师联系方式"},
                {"qualification_img", "请上传资质证明照片"}, {"cooperate_img", "请上传合作协议照片"},
                {"title", "请输入工作室名称"}, {"img", "请上传工作室头像照片"}};
        for (String[] field : required) {
            if (arg(p, field[0]).isEmpty()) {
                return fail(field[1]);
            }
        }
        if (me.identity == 0) {
            return fail("只有心理师可以创建工作室");
        }
        JSONObject s;
        if (arg(p, "id").isEmpty() || "0".equals(arg(p, "id"))) {
            if (own != null) {
                return fail("您已有工作室");
            }
            s = new JSONObject(true);
            int id = server.nextId();
            s.put("id", id);
            s.put("user_id", me.id);
            s.put("number", "S" + id);
            s.put("members", new JSONArray());
            s.put("applies", new JSONArray());
            server.table("studios").add(s);
        } else {
            s = find("studios", "id", arg(p, "id"));
            if (s == null || !me.id.equals(s.getString("user_id"))) {
                return fail("工作室不存在");
            }
        }
        for (String[] field : required) {
            s.put(field[0], arg(p, field[0]));
        }
        s.put("status", 1);
        s.put("reason", "");
        return reply(1, "提交成功", null);
    }
}
