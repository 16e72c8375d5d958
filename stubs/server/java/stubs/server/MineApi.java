// Stand-in for the app's backend, written for runs and tests: the service codes of the user's Mine tab and settings.
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

import static stubs.server.StubServer.arg;
import static stubs.server.StubServer.fail;
import static stubs.server.StubServer.reply;

/**
 * Answers the Mine tab and settings service codes from the server's in-memory tables, which are
 * JSONArrays of JSONObject rows, and from the caller's user row. call returns null for any code it
 * does not list, and answers every listed code except the version lookup with -1 when no user is
 * logged in. mine handles the profile, follow, fans, footprint, gift, help, certificate and
 * application codes, and hands every other code to account, which handles the phone, password,
 * account-cancel, blacklist and feedback codes. verifyPhone must succeed first, because it sets
 * the verified_<type> flag on the user row that bindNewPhone (type 4), changePassword without an
 * old password (type 6) and changePayPassword type 2 (type 7) check; each of these removes its
 * flag once it succeeds. The helpers rows and find scan a whole table and compare a field as a
 * string, and pageOf cuts one page out of a built list.
 */
class MineApi implements StubServer.Area {
    private static final Pattern PASSWORD = Pattern.compile("[A-Za-z0-9]{6,12}");
    private static final Pattern PAY_PASSWORD = Pattern.compile("\\d{6}");
    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");
    private final StubServer server;

    MineApi(StubServer server) {
        this.server = server;
    }

    @Override
    public JSONObject call(String code, Map<String, String> p, StubServer.User me) {
        switch (code) {
            case "5f3de8d284639":
                JSONArray versions = rows("app_versions", "app_ident", arg(p, "app_ident"));
                return versions.isEmpty() ? fail("暂无版本信息") : reply(1, "获取成功", versions.getJSONObject(0));
            case "5c78c4772da97":
            case "62394a82856c9":
            case "62c69a8729b4a":
            case "62c69a14f4163":
            case "6229ac0f12c01":
            case "6229bae7edbe9":
            case "6229b810d5549":
            case "6229b9377a829":
            case "6232f15f05468":
            case "623c19d5726df":
            case "623c1e5dd83c7":
            case "623c2630ac88f":
            case "62281a17ddc7f":
            case "6228142b197df":
            case "622ab396e1edb":
            case "62271efb3270e":
            case "5f64a4d364b44":
            case "5f6db4db8abcf":
            case "5f6c915d69d1f":
            case "5da9ab4c4c7af":
            case "5f69e0271835d":
            case "5f69dfd20a8c5":
            case "627c7eed5f88a":
            case "627c8043a1eb2":
            case "623eac4ae6c9c":
            case "623ead9a3b284":
            case "6240fa5b3c1d2":
            case "6240fb0e7a4c5":
            case "6240fb8d29e63":
                return me == null ? reply(-1, "请先登录", null) : mine(code, p, me);
            default:
                return null;
        }
    }

    private JSONObject mine(String code, Map<String, String> p, StubServer.User me) {
        switch (code) {
            case "5c78c4772da97":
                StubServer.User u = arg(p, "user_id").isEmpty() ? me : server.user(arg(p, "user_id"));
                return u == null ? fail("用户不存在") : reply(1, "获取成功", profile(u));
            case "62394a82856c9":
                return reply(1, "获取成功", orderNumbers(me));
            case "62c69a8729b4a":
                JSONObject check = new JSONObject(true);
                check.put("status", me.row.containsKey("check_status") ? me.row.getIntValue("check_status") : -1);
                check.put("reason", "");
                return reply(1, "获取成功", check);
            case "62c69a14f4163":
                return changeInfo(p, me);
            case "6229ac0f12c01":
                return focus(p, me);
            case "6229bae7edbe9":
                return fans(p, me);
            case "6229b810d5549":
                return footprints(me);
            case "6229b9377a829":
                return deleteFootprints(p, me);
            case "6232f15f05468":
                return giftRecords(p);
            case "623c19d5726df":
                return serviceTime(me);
            case "623c1e5dd83c7":
                return page(p, server.table("help_articles"));
            case "623c2630ac88f":
                JSONObject article = find("help_articles", arg(p, "id"));
                return article == null ? fail("内容不存在") : reply(1, "获取成功", article);
            case "62281a17ddc7f":
                return reply(1, "获取成功", server.table("serve_categories"));
            case "6228142b197df":
                return certificateTypes(arg(p, "type"));
            case "622ab396e1edb":
                return applyShow(me, arg(p, "auth_type"));
            case "62271efb3270e":
                return apply(p, me);
            default:
                return account(code, p, me);
        }
    }

    private JSONObject account(String code, Map<String, String> p, StubServer.User me) {
        switch (code) {
            case "5f64a4d364b44":
                JSONObject flag = new JSONObject();
                flag.put("falg", me.row.getString("pay_password") == null ? 0 : 1);
                return reply(1, "获取成功", flag);
            case "5f6db4db8abcf":
                return verifyPhone(p, me);
            case "5f6c915d69d1f":
                return bindNewPhone(p, me);
            case "5da9ab4c4c7af":
                return changePassword(p, me);
            case "5f69e0271835d":
                return setPayPassword(me, arg(p, "set_pay_password"));
            case "5f69dfd20a8c5":
                return changePayPassword(p, me);
            case "627c7eed5f88a":
                return cancelStatus(me);
            case "627c8043a1eb2":
                return cancelApply(p, me);
            case "623eac4ae6c9c":
                return reply(1, "获取成功", blacklist(me));
            case "623ead9a3b284":
                JSONObject black = find("blacklist", arg(p, "id"));
                if (arg(p, "id").isEmpty()) {
                    for (Object o : rows("blacklist", "user_id", me.id)) {
                        if (arg(p, "black_user_id").equals(((JSONObject) o).getString("black_user_id"))) {
                            black = (JSONObject) o;
                        }
                    }
                }
                if (black == null || !me.id.equals(black.getString("user_id"))) {
                    return fail("该用户不在黑名单中");
                }
                server.table("blacklist").remove(black);
                return reply(1, "移除成功", null);
            case "6240fa5b3c1d2":
                JSONObject types = new JSONObject(true);
                types.put("types", server.table("feedback_types"));
                return reply(1, "获取成功", types);
            case "6240fb0e7a4c5":
                return feedback(p, me);
            default:
                JSONArray mine = rows("feedbacks", "user_id", me.id);
                JSONArray newest = new JSONArray();
                for (int i = mine.size() - 1; i >= 0; i--) {
                    newest.add(mine.get(i));
                }
                return reply(1, "获取成功", pageOf(p, newest).getJSONArray("data"));
        }
    }

    /** The users I blocked, as PersonBean rows. */
    private JSONArray blacklist(StubServer.User me) {
        JSONArray list = new JSONArray();
        for (Object o : rows("blacklist", "user_id", me.id)) {
            JSONObject b = (JSONObject) o;
            StubServer.User u = server.user(b.getString("black_user_id"));
            if (u != null) {
                JSONObject row = new JSONObject(true);
                row.put("id", b.getString("id"));
                row.put("black_user_id", u.id);
                row.put("user_nickname", u.nickname);
                row.put("head_img", server.url(str(u.row, "head_img")));
                row.put("type", u.identity);
                row.put("gender", u.row.getIntValue("sex"));
                list.add(row);
            }
        }
        return list;
    }

    private JSONObject profile(StubServer.User u) {
        JSONObject o = new JSONObject(true);
        o.put("id", Integer.parseInt(u.id));
        o.put("user_name", u.name);
        o.put("user_nickname", u.nickname);
        o.put("head_img", server.url(str(u.row, "head_img")));
        o.put("sex", u.row.getIntValue("sex"));
        o.put("mobile", u.mobile);
        o.put("_mobile", u.mobile);
        o.put("birthday", str(u.row, "birthday"));
        JSONObject profile = server.profileRow(u);
        o.put("idiograph", str(profile, "idiograph"));
        o.put("individual_resume", str(profile, "individual_resume"));
        o.put("user_identity", u.identity);
        o.put("address", str(u.row, "address"));
        return o;
    }

    private JSONObject orderNumbers(StubServer.User me) {
        int[] counts = new int[5];
        for (Object o : rows("orders", "user_id", me.id)) {
            int status = ((JSONObject) o).getIntValue("status");
            if (status >= 0 && status < counts.length) {
                counts[status]++;
            }
        }
        JSONObject o = new JSONObject(true);
        o.put("wait", counts[0]);
        o.put("wait_receive", counts[1]);
        o.put("receive", counts[2]);
        o.put("complete", counts[3]);
        o.put("refund", counts[4]);
        return o;
    }

    private JSONObject changeInfo(Map<String, String> p, StubServer.User me) {
        String nickname = arg(p, "user_nickname");
        if (p.containsKey("user_nickname") && nickname.isEmpty()) {
            return fail("昵称不能为空");
        }
        if (!nickname.isEmpty()) {
            me.nickname = nickname;
            me.row.put("user_nickname", nickname);
        }
        if (!arg(p, "head_img").isEmpty()) {
            JSONObject file = find("files", arg(p, "head_img"));
            me.row.put("head_img", file == null ? arg(p, "head_img") : file.getString("path"));
        }
        for (String key : new String[]{"sex", "birthday"}) {
            if (p.containsKey(key)) {
                me.row.put(key, arg(p, key));
            }
        }
        for (String key : new String[]{"idiograph", "individual_resume"}) {
            if (p.containsKey(key)) {
                server.profileRow(me).put(key, arg(p, key));
            }
        }
        me.row.put("check_status", 1);
        return reply(1, "修改成功", null);
    }

    /** A person's card in the follow, fans and footprint lists: a counselor's figures come from the counselor's row. */
    private JSONObject card(StubServer.User u) {
        JSONObject facts = server.profileRow(u);
        JSONObject o = new JSONObject(true);
        o.put("head_img", server.url(str(u.row, "head_img")));
        o.put("user_nickname", u.nickname);
        o.put("address", str(facts, "address"));
        o.put("user_identity", u.identity);
        o.put("sex", u.row.getIntValue("sex"));
        o.put("certificate_time", str(facts, "certificate_time"));
        o.put("total_order_number", facts.getIntValue("order_number"));
        o.put("evaluate", facts == u.row ? "" : String.valueOf(server.goodRate(java.util.Collections.singletonList(u.id))));
        return o;
    }

    private boolean follows(String userId, String byUserId) {
        for (Object o : server.table("follows")) {
            JSONObject f = (JSONObject) o;
            if (userId.equals(f.getString("user_id")) && byUserId.equals(f.getString("attention_user_id"))) {
                return true;
            }
        }
        return false;
    }

    private JSONObject focus(Map<String, String> p, StubServer.User me) {
        boolean counselors = "1".equals(arg(p, "type"));
        JSONArray list = new JSONArray();
        for (Object o : rows("follows", "user_id", me.id)) {
            StubServer.User u = server.user(((JSONObject) o).getString("attention_user_id"));
            if (u != null && (u.identity > 0) == counselors) {
                JSONObject row = card(u);
                row.put("by_user_id", Integer.parseInt(u.id));
                // Without a birthday, a counselor's age as the counselor's row gives it.
                java.util.Calendar born = java.util.Calendar.getInstance();
                born.add(java.util.Calendar.YEAR, -server.profileRow(u).getIntValue("age"));
                row.put("birthday", str(u.row, "birthday").isEmpty() ? born.getTimeInMillis() / 1000 : seconds(str(u.row, "birthday") + " 00:00"));
                list.add(row);
            }
        }
        return page(p, list);
    }

    private JSONObject fans(Map<String, String> p, StubServer.User me) {
        JSONArray list = new JSONArray();
        for (Object o : rows("follows", "attention_user_id", me.id)) {
            StubServer.User u = server.user(((JSONObject) o).getString("user_id"));
            if (u != null) {
                JSONObject row = card(u);
                row.put("user_id", Integer.parseInt(u.id));
                row.put("is_attention", follows(me.id, u.id) ? 1 : 0);
                list.add(row);
            }
        }
        return page(p, list);
    }

    /** The footprints grouped by day, newest day first. */
    private JSONObject footprints(StubServer.User me) {
        Map<String, JSONObject> days = new LinkedHashMap<>();
        JSONArray mine = rows("footprints", "user_id", me.id);
        mine.sort((a, b) -> ((JSONObject) b).getString("date").compareTo(((JSONObject) a).getString("date")));
        for (Object o : mine) {
            JSONObject f = (JSONObject) o;
            StubServer.User u = server.user(f.getString("counselor_id"));
            if (u == null) {
                continue;
            }
            String date = f.getString("date");
            JSONObject day = days.computeIfAbsent(date, d -> {
                JSONObject g = new JSONObject(true);
                g.put("date", d);
                g.put("time_name", d);
                g.put("data", new JSONArray());
                return g;
            });
            JSONObject row = card(u);
            row.put("id", f.getIntValue("id"));
            row.put("counselor_id", Integer.parseInt(u.id));
            row.put("gender", u.row.getIntValue("sex"));
            row.put("date", date);
            row.put("time_name", date);
            day.getJSONArray("data").add(row);
        }
        return reply(1, "获取成功", new JSONArray(new java.util.ArrayList<>(days.values())));
    }

    /** Type 1 deletes one footprint; any other type clears them all. */
    private JSONObject deleteFootprints(Map<String, String> p, StubServer.User me) {
        JSONArray all = server.table("footprints");
        if ("1".equals(arg(p, "type"))) {
            JSONObject f = find("footprints", arg(p, "footprint_id"));
            if (f == null || !me.id.equals(f.getString("user_id"))) {
                return fail("足迹不存在");
            }
            all.remove(f);
        } else {
            all.removeAll(rows("footprints", "user_id", me.id));
        }
        return reply(1, "删除成功", null);
    }

    /** The gifts a user received, newest first, within the optional start_time/end_time (seconds; the end day counts whole). */
    private JSONObject giftRecords(Map<String, String> p) {
        long start = arg(p, "start_time").isEmpty() ? 0 : Long.parseLong(arg(p, "start_time"));
        long end = arg(p, "end_time").isEmpty() ? Long.MAX_VALUE : Long.parseLong(arg(p, "end_time")) + 86399;
        JSONArray list = new JSONArray();
        for (Object o : rows("gift_records", "to_user_id", arg(p, "counselor_id"))) {
            JSONObject r = (JSONObject) o;
            long time = seconds(r.getString("create_time"));
            JSONObject gift = find("gifts", r.getString("gift_id"));
            StubServer.User from = server.user(r.getString("from_user_id"));
            if (gift != null && time >= start && time <= end) {
                JSONObject row = new JSONObject(true);
                row.put("user_nickname", from == null ? "" : from.nickname);
                row.put("name", gift.getString("name"));
                row.put("img", server.url(gift.getString("img")));
                row.put("currency", r.getIntValue("price") * r.getIntValue("number"));
                row.put("create_time", r.getString("create_time"));
                list.add(0, row);
            }
        }
        return page(p, list);
    }

    private static long seconds(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time).getTime() / 1000;
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    /** The minutes of word, voice and video consultation left with each counselor. */
    private JSONObject serviceTime(StubServer.User me) {
        JSONArray list = new JSONArray();
        for (Object o : rows("service_times", "user_id", me.id)) {
            JSONObject t = (JSONObject) o;
            StubServer.User u = server.user(t.getString("counselor_id"));
            if (u == null) {
                continue;
            }
            JSONObject row = card(u);
            row.put("id", Integer.parseInt(u.id));
            row.put("total_order_number_title", "咨询" + row.getIntValue("total_order_number") + "次");
            for (String kind : new String[]{"word", "voice", "video"}) {
                JSONObject left = new JSONObject();
                left.put("value", t.getIntValue(kind));
                row.put(kind, left);
            }
            list.add(row);
        }
        return reply(1, "获取成功", list);
    }

    /** Type 1 counselor, 2 listener, 3 supervisor; no type gives them all. */
    private JSONObject certificateTypes(String type) {
        JSONArray list = new JSONArray();
        for (Object o : server.table("certificate_types")) {
            JSONObject c = (JSONObject) o;
            if (type.isEmpty() || type.equals(c.getString("type"))) {
                JSONObject row = new JSONObject(true);
                row.put("id", c.getIntValue("id"));
                row.put("name", c.getString("name"));
                list.add(row);
            }
        }
        return reply(1, "获取成功", list);
    }

    /** My application of a type, as the form shows it again; an empty one (status -1) if none. */
    private JSONObject applyShow(StubServer.User me, String authType) {
        JSONObject a = new JSONObject();
        for (Object o : rows("counselor_applies", "user_id", me.id)) {
            if (authType.equals(((JSONObject) o).getString("auth_type"))) {
                a = (JSONObject) o;
            }
        }
        JSONObject show = new JSONObject(true);
        show.put("status", a.isEmpty() ? -1 : a.getIntValue("status"));
        show.put("reason", str(a, "reason"));
        show.put("auth_type", authType.isEmpty() ? 0 : Integer.parseInt(authType));
        for (String key : new String[]{"name", "idcard_no", "birthday_time", "email", "ali_account", "address",
                "serve_category_id", "idcard_front", "idcard_reverse", "certificate_time", "certificate_imgId", "traing_img", "province_img"}) {
            show.put(key, str(a, key));
        }
        show.put("mobile", a.isEmpty() ? me.mobile : str(a, "mobile"));
        show.put("idcard_front_image", paths(str(a, "idcard_front")).isEmpty() ? "" : paths(str(a, "idcard_front")).getString(0));
        show.put("idcard_reverse_image", paths(str(a, "idcard_reverse")).isEmpty() ? "" : paths(str(a, "idcard_reverse")).getString(0));
        show.put("certificate_imgId_image", paths(str(a, "certificate_imgId")));
        show.put("traing_img_image", paths(str(a, "traing_img")));
        show.put("province_img_image", paths(str(a, "province_img")));
        JSONArray categories = new JSONArray();
        for (String id : str(a, "serve_category_id").split(",")) {
            JSONObject c = id.isEmpty() ? null : find("serve_categories", id);
            if (c != null) {
                categories.add(c.getString("category_name"));
            }
        }
        show.put("serve_category_id_name", categories);
        JSONObject certificate = find("certificate_types", str(a, "certificate_id"));
        show.put("certificate_id", certificate == null ? 0 : certificate.getIntValue("id"));
        JSONArray certificateNames = new JSONArray();
        if (certificate != null) {
            certificateNames.add(certificate.getString("name"));
        }
        show.put("certificate_id_name", certificateNames);
        show.put("certificate_time_date", new JSONArray());
        return reply(1, "获取成功", show);
    }

    /** The addresses of the uploaded files a list of ids names. */
    private JSONArray paths(String ids) {
        JSONArray out = new JSONArray();
        for (String id : ids.split(",")) {
            JSONObject file = id.isEmpty() ? null : find("files", id);
            if (file != null) {
                out.add(server.url(file.getString("path")));
            }
        }
        return out;
    }

    private JSONObject apply(Map<String, String> p, StubServer.User me) {
        String[][] required = {{"name", "请输入真实姓名"}, {"idcard_no", "请输入身份证号"}, {"mobile", "请输入手机号"},
                {"serve_category_id", "请选择服务类型"}};
        for (String[] r : required) {
            if (arg(p, r[0]).isEmpty()) {
                return fail(r[1]);
            }
        }
        String authType = arg(p, "auth_type");
        if (!"1".equals(authType) && !"2".equals(authType) && !"3".equals(authType)) {
            return fail("申请类型不正确");
        }
        if (paths(arg(p, "idcard_front")).isEmpty() || paths(arg(p, "idcard_reverse")).isEmpty()) {
            return fail("请上传身份证照片");
        }
        JSONObject certificate = find("certificate_types", arg(p, "certificate_id"));
        if (!"1".equals(authType) && certificate == null) {
            return fail("请选择资质名称");
        }
        if (arg(p, "certificate_time").isEmpty() || paths(arg(p, "certificate_imgId")).isEmpty()) {
            return fail("请上传资质证明");
        }
        if ("1".equals(authType) && paths(arg(p, "traing_img")).isEmpty() || "3".equals(authType) && paths(arg(p, "province_img")).isEmpty()) {
            return fail("1".equals(authType) ? "请上传受训证明" : "请上传省级心理咨询督导师证明");
        }
        JSONArray applies = server.table("counselor_applies");
        for (Object o : rows("counselor_applies", "user_id", me.id)) {
            if (authType.equals(((JSONObject) o).getString("auth_type"))) {
                if (((JSONObject) o).getIntValue("status") != 2) {
                    return fail("您已提交过申请");
                }
                applies.remove(o);
            }
        }
        JSONObject a = new JSONObject(true);
        a.put("id", server.nextId());
        a.put("user_id", me.id);
        for (Map.Entry<String, String> e : p.entrySet()) {
            if (!"user_token".equals(e.getKey())) {
                a.put(e.getKey(), e.getValue().trim());
            }
        }
        a.put("status", 0);
        a.put("reason", "");
        applies.add(a);
        return reply(1, "提交成功，请等待审核", null);
    }

    private JSONObject verifyPhone(Map<String, String> p, StubServer.User me) {
        String type = arg(p, "type");
        if (!me.mobile.equals(arg(p, "mobile"))) {
            return fail("手机号与绑定手机号不一致");
        }
        if (!codeMatches(me.mobile, type, arg(p, "code"))) {
            return fail("验证码错误");
        }
        me.row.put("verified_" + type, true);
        return reply(1, "验证成功", null);
    }

    private JSONObject bindNewPhone(Map<String, String> p, StubServer.User me) {
        String mobile = arg(p, "mobile");
        if (!Boolean.TRUE.equals(me.row.get("verified_4"))) {
            return fail("请先验证原手机号");
        }
        if (!MOBILE.matcher(mobile).matches()) {
            return fail("手机号格式不正确");
        }
        for (StubServer.User u : server.users) {
            if (mobile.equals(u.mobile)) {
                return fail("该手机号已被绑定");
            }
        }
        if (!codeMatches(mobile, "5", arg(p, "code"))) {
            return fail("验证码错误");
        }
        me.row.remove("verified_4");
        me.mobile = mobile;
        me.name = mobile;
        me.row.put("mobile", mobile);
        return reply(1, "绑定成功", null);
    }

    /** By the old password (security_code), or with none after the phone was verified for type 6. */
    private JSONObject changePassword(Map<String, String> p, StubServer.User me) {
        String old = arg(p, "security_code"), password = arg(p, "password_code");
        if (old.isEmpty() ? !Boolean.TRUE.equals(me.row.get("verified_6")) : !old.equals(me.password)) {
            return fail(old.isEmpty() ? "请先验证手机号" : "原密码错误");
        }
        if (!password.equals(arg(p, "password"))) {
            return fail("两次密码不一致");
        }
        if (!PASSWORD.matcher(password).matches()) {
            return fail("密码为6-12位字母和数字");
        }
        me.row.remove("verified_6");
        me.password = password;
        return reply(1, "修改成功", null);
    }

    private JSONObject setPayPassword(StubServer.User me, String password) {
        if (me.row.getString("pay_password") != null) {
            return fail("已设置过提现密码");
        }
        if (!PAY_PASSWORD.matcher(password).matches()) {
            return fail("提现密码为6位数字");
        }
        me.row.put("pay_password", password);
        return reply(1, "设置成功", null);
    }

    /** Type 1 with the old pay_password, type 2 after the phone was verified for type 7. */
    private JSONObject changePayPassword(Map<String, String> p, StubServer.User me) {
        String password = arg(p, "new_pay_password");
        if ("1".equals(arg(p, "type"))) {
            if (!arg(p, "pay_password").equals(me.row.getString("pay_password"))) {
                return fail("原提现密码错误");
            }
        } else if (!Boolean.TRUE.equals(me.row.get("verified_7"))) {
            return fail("请先验证手机号");
        }
        if (!PAY_PASSWORD.matcher(password).matches()) {
            return fail("提现密码为6位数字");
        }
        me.row.remove("verified_7");
        me.row.put("pay_password", password);
        return reply(1, "修改成功", null);
    }

    private JSONObject cancelStatus(StubServer.User me) {
        JSONObject o = new JSONObject(true);
        JSONArray applied = rows("account_cancels", "user_id", me.id);
        o.put("status", applied.isEmpty() ? -1 : applied.getJSONObject(0).getIntValue("status"));
        o.put("prompt", "注销后，账号的资料、订单和余额都将无法找回，请谨慎操作。");
        o.put("reason", server.table("account_cancel_reasons"));
        return reply(1, "获取成功", o);
    }

    private JSONObject cancelApply(Map<String, String> p, StubServer.User me) {
        if (find("account_cancel_reasons", arg(p, "id")) == null) {
            return fail("请选择注销原因");
        }
        if (!rows("account_cancels", "user_id", me.id).isEmpty()) {
            return fail("您已提交过注销申请");
        }
        JSONObject o = new JSONObject(true);
        o.put("id", server.nextId());
        o.put("user_id", me.id);
        o.put("reason_id", arg(p, "id"));
        o.put("content", arg(p, "content"));
        o.put("status", 0);
        server.table("account_cancels").add(o);
        return reply(1, "提交成功", null);
    }

    private JSONObject feedback(Map<String, String> p, StubServer.User me) {
        JSONObject type = find("feedback_types", arg(p, "type"));
        if (type == null) {
            return fail("请选择反馈类型");
        }
        if (arg(p, "body").isEmpty()) {
            return fail("请输入反馈内容");
        }
        if (arg(p, "contact").isEmpty()) {
            return fail("请留下您的联系方式");
        }
        JSONArray thumbs = new JSONArray();
        for (String id : arg(p, "thumb").split(",")) {
            JSONObject file = id.isEmpty() ? null : find("files", id);
            if (file != null) {
                thumbs.add(file.getString("path"));
            }
        }
        JSONObject o = new JSONObject(true);
        o.put("id", server.nextId());
        o.put("user_id", me.id);
        o.put("type", type.getString("title"));
        o.put("body", arg(p, "body"));
        o.put("contact", arg(p, "contact"));
        o.put("thumb", thumbs);
        o.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        o.put("is_replay", 0);
        o.put("replay", "");
        server.table("feedbacks").add(o);
        return reply(1, "提交成功", null);
    }

    private boolean codeMatches(String mobile, String type, String code) {
        return !code.isEmpty() && code.equals(server.lastSmsCode(mobile, Integer.parseInt(type)));
    }

    /** The rows of a table whose field holds the value. */
    private JSONArray rows(String table, String field, String value) {
        JSONArray out = new JSONArray();
        for (Object o : server.table(table)) {
            if (value.equals(((JSONObject) o).getString(field))) {
                out.add(o);
            }
        }
        return out;
    }

    private JSONObject find(String table, String id) {
        JSONArray found = rows(table, "id", id);
        return found.isEmpty() ? null : found.getJSONObject(0);
    }

    private static String str(JSONObject row, String key) {
        String v = row.getString(key);
        return v == null ? "" : v;
    }

    /** One page ({total, data}) of the list, by page (from 1) and pagesize. */
    private static JSONObject pageOf(Map<String, String> p, JSONArray list) {
        int page = Math.max(1, arg(p, "page").isEmpty() ? 1 : Integer.parseInt(arg(p, "page")));
        int size = arg(p, "pagesize").isEmpty() ? 10 : Integer.parseInt(arg(p, "pagesize"));
        JSONArray data = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) {
            data.add(list.get(i));
        }
        JSONObject o = new JSONObject(true);
        o.put("total", list.size());
        o.put("data", data);
        return o;
    }

    private static JSONObject page(Map<String, String> p, JSONArray list) {
        return reply(1, "获取成功", pageOf(p, list));
    }
}
