// Stand-in for the app's backend, written for runs and tests: the service codes of the wallet and the user's orders.
// Billing stand-in: balances start at zero, every payment stays unpaid, and no code here marks a payment paid or credits a balance.
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.UUID;

class OrderApi implements StubServer.Area {
    /** The merchant the stand-in's WeChat pay answers name. */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID", WX_PARTNER_ID = "1900000109";
    private static final String[] STATUS_TITLES = {"待支付", "待受理", "待咨询", "已完成", "退款/售后"};
    private final StubServer server;

    OrderApi(StubServer server) {
        this.server = server;
        long now = System.currentTimeMillis() / 1000;
        // Seeded deadlines count from the start, so an unpaid seed order is still payable.
        for (JSONObject o : rows("orders")) {
            if (o.getLongValue("time_out") > 0 && o.getLongValue("time_out") < 1_000_000_000L) {
                o.put("time_out", now + o.getLongValue("time_out"));
            }
        }
    }

    @Override
    public JSONObject call(String code, Map<String, String> p, StubServer.User me) {
        switch (code) {
            case "623bc242006a7": case "5cd2b4631e656": case "6232dd065e630": case "5d7868c138418":
            case "5cc45422e5c87": case "623bcd7bd8b97": case "623bdbe08c107": case "5d7b9bd1c7d7c":
            case "5d7b7d4007529": case "5ce25d5e1ffb8": case "5ff5675a0bb6e":
            case "62397089eabe1": case "5ff677038962c": case "62399406253b9":
            case "5dd6330bae65c": case "628eebea4b178": case "62399b0c2bd31": case "623af0345fc0b":
            case "623a8f1077ec3":
                if (me == null) {
                    return StubServer.reply(-1, "请先登录", null);
                }
                return wallet(code, p, me);
            default:
                return null;
        }
    }

    private JSONObject wallet(String code, Map<String, String> p, StubServer.User me) {
        switch (code) {
            case "623bc242006a7": {
                JSONObject data = new JSONObject(true);
                data.put("user_virtual_money", money(me.row, "user_virtual_money").stripTrailingZeros().toPlainString());
                data.put("user_money", money(me.row, "user_money").toPlainString());
                data.put("user_identity", me.identity);
                return ok(data);
            }
            case "5cd2b4631e656":
                return ok(server.table("recharge_items"));
            case "6232dd065e630": {
                JSONObject item = find("recharge_items", "id", arg(p, "id"));
                if (item == null) {
                    return StubServer.fail("请选择充值金额");
                }
                JSONObject recharge = new JSONObject(true);
                recharge.put("order_sn", "CZ" + System.currentTimeMillis() + server.nextId());
                recharge.put("user_id", me.id);
                recharge.put("money", item.getString("money"));
                recharge.put("add_money", item.getString("add_money"));
                recharge.put("status", 0);
                recharge.put("create_time", now());
                recharge.put("time_out", System.currentTimeMillis() / 1000 + 1800);
                server.table("recharges").add(recharge);
                return ok(recharge);
            }
            case "5d7868c138418":
                return wxPay(arg(p, "order_sn"), me);
            case "5cc45422e5c87":
                return log(me, "lebi", arg(p, "change_type"), p, "start_data", "end_data", "change_money");
            case "623bdbe08c107":
                return log(me, "money", arg(p, "status"), p, "start_date", "end_date", "user_money");
            case "623bcd7bd8b97":
                return statistics(me);
            case "5d7b9bd1c7d7c": {
                JSONObject account = account(me, arg(p, "account_type"));
                return account == null ? StubServer.fail("未绑定该账户") : ok(account);
            }
            case "5d7b7d4007529":
                return bindAccount(p, me);
            case "5ce25d5e1ffb8":
                return withdraw(p, me);
            case "5ff5675a0bb6e": {
                JSONArray list = new JSONArray();
                for (JSONObject w : rows("withdrawals")) {
                    if (me.id.equals(w.getString("user_id")) && inDates(w, arg(p, "start_data"), arg(p, "end_data"))) {
                        list.add(0, w);
                    }
                }
                JSONObject data = new JSONObject(true);
                data.put("count", list.size());
                data.put("list", page(list, p, "list_rows"));
                return ok(data);
            }
            default:
                return orders(code, p, me);
        }
    }

    private JSONObject wxPay(String orderSn, StubServer.User me) {
        JSONObject order = find("recharges", "order_sn", orderSn);
        if (order == null || !me.id.equals(order.getString("user_id"))) {
            return StubServer.fail("订单不存在");
        }
        if (order.getIntValue("status") != 0) {
            return StubServer.fail("订单已支付或已关闭");
        }
        JSONObject pay = new JSONObject(true);
        pay.put("appid", WX_APP_ID);
        pay.put("partnerid", WX_PARTNER_ID);
        // The prepay id is a random local value, not one issued by WeChat Pay's order API, so the
        // WeChat app cannot open a real payment from this answer.
        pay.put("prepayid", "wx" + UUID.randomUUID().toString().replace("-", ""));
        pay.put("package", "Sign=WXPay");
        pay.put("noncestr", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // The text to sign joins the fields in the order they were put (appid, partnerid,
        // prepayid, package, noncestr, timestamp) and then adds key= and the order number. WeChat
        // Pay's MD5 signing instead sorts the fields by name in ASCII order and adds the
        // merchant's API key, so this sign does not match one built by WeChat's rule.
        StringBuilder text = new StringBuilder();
        for (String k : pay.keySet()) {
            text.append(k).append('=').append(pay.getString(k)).append('&');
        }
        pay.put("sign", md5(text + "key=" + orderSn));
        return ok(pay);
    }

    /** A kind of wallet record ("lebi" or "money"), filtered by 1 income / 2 spending / else all. */
    private JSONObject log(StubServer.User me, String kind, String type, Map<String, String> p, String from, String to, String amountField) {
        JSONArray list = new JSONArray();
        for (JSONObject r : rows("wallet_log")) {
            if (me.id.equals(r.getString("user_id")) && kind.equals(r.getString("kind"))
                    && ("1".equals(type) ? r.getIntValue("t") == 1 : !"2".equals(type) || r.getIntValue("t") == 2)
                    && inDates(r, arg(p, from), arg(p, to))) {
                JSONObject row = new JSONObject(true);
                row.put("title", r.getString("title"));
                row.put("create_time", r.getString("create_time"));
                row.put("t", r.getIntValue("t"));
                row.put("sign", r.getIntValue("t") == 1 ? "+" : "-");
                row.put(amountField, (r.getIntValue("t") == 1 ? "" : "-") + r.getString("amount"));
                list.add(0, row);
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("total", list.size());
        data.put("data", page(list, p, "pagesize"));
        return ok(data);
    }

    private JSONObject statistics(StubServer.User me) {
        BigDecimal pending = BigDecimal.ZERO, done = BigDecimal.ZERO;
        for (JSONObject w : rows("withdrawals")) {
            if (me.id.equals(w.getString("user_id"))) {
                if (w.getIntValue("check_status") == 0) {
                    pending = pending.add(w.getBigDecimal("cash_fee"));
                } else if (w.getIntValue("check_status") == 1) {
                    done = done.add(w.getBigDecimal("cash_fee"));
                }
            }
        }
        JSONArray income = new JSONArray();
        for (JSONObject o : rows("orders")) {
            if (me.id.equals(o.getString("counselor_id")) && o.getIntValue("status") == 3) {
                JSONObject row = new JSONObject(true);
                row.put("aid", o.getString("aid"));
                row.put("order_sn", o.getString("order_sn"));
                row.put("type", o.getString("title"));
                row.put("consult_type", o.getIntValue("consult_type"));
                row.put("sign", "+");
                row.put("real_money", o.getString("real_money"));
                row.put("payable_money", o.getString("payable_money"));
                row.put("complete_time", o.getString("complete_time"));
                income.add(row);
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("user_money", money(me.row, "user_money").toPlainString());
        data.put("frozen_amount", money(me.row, "frozen_amount").toPlainString());
        data.put("withdraw", pending.setScale(2, RoundingMode.HALF_UP).toPlainString());
        data.put("withdraw_complete", done.setScale(2, RoundingMode.HALF_UP).toPlainString());
        data.put("status", 1);
        data.put("order_list", income);
        return ok(data);
    }

    private JSONObject account(StubServer.User me, String type) {
        for (JSONObject a : rows("withdraw_accounts")) {
            if (me.id.equals(a.getString("user_id")) && type.equals(a.getString("account_type"))) {
                return a;
            }
        }
        return null;
    }

    private JSONObject bindAccount(Map<String, String> p, StubServer.User me) {
        String type = arg(p, "account_type");
        if (!type.matches("[123]")) {
            return StubServer.fail("账户类型错误");
        }
        if (empty(arg(p, "true_name"))) {
            return StubServer.fail("请输入真实姓名");
        }
        if ("3".equals(type) ? empty(arg(p, "account_id")) || empty(arg(p, "cardname")) : empty(arg(p, "qrcode"))) {
            return StubServer.fail("3".equals(type) ? "请输入银行卡信息" : "请上传收款码");
        }
        JSONObject a = account(me, type);
        if (a == null) {
            a = new JSONObject(true);
            a.put("id", server.nextId());
            a.put("user_id", me.id);
            server.table("withdraw_accounts").add(a);
        }
        a.put("account_type", Integer.parseInt(type));
        a.put("true_name", arg(p, "true_name"));
        a.put("account_id", arg(p, "account_id"));
        a.put("qrcode", arg(p, "qrcode"));
        a.put("cardname", arg(p, "cardname"));
        a.put("cardbank", arg(p, "cardbank"));
        a.put("is_default", 0);
        a.put("status", 1);
        return StubServer.reply(1, "绑定成功", null);
    }

    private JSONObject withdraw(Map<String, String> p, StubServer.User me) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(arg(p, "money"));
        } catch (NumberFormatException e) {
            return StubServer.fail("请输入提现金额");
        }
        if (amount.signum() <= 0) {
            return StubServer.fail("请输入提现金额");
        }
        if (account(me, arg(p, "type")) == null) {
            return StubServer.fail("请先绑定提现账户");
        }
        if (empty(me.row.getString("pay_password")) || !me.row.getString("pay_password").equals(arg(p, "pay_password"))) {
            return StubServer.fail("提现密码错误");
        }
        BigDecimal balance = money(me.row, "user_money");
        if (amount.compareTo(balance) > 0) {
            return StubServer.fail("提现金额不能大于可提现金额");
        }
        String cash = amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
        me.row.put("user_money", balance.subtract(amount).setScale(2, RoundingMode.HALF_UP).toPlainString());
        String title = "提现到" + new String[]{"微信", "支付宝", "银行卡"}[Integer.parseInt(arg(p, "type")) - 1];
        JSONObject w = new JSONObject(true);
        w.put("user_id", me.id);
        w.put("title", title);
        w.put("create_time", server.walletLine(me.id, "money", title, 2, cash));
        w.put("sign", "-");
        w.put("cash_fee", cash);
        w.put("check_status", 0);
        server.table("withdrawals").add(w);
        return StubServer.reply(1, "提现申请已提交", null);
    }

    private JSONObject orders(String code, Map<String, String> p, StubServer.User me) {
        if ("62397089eabe1".equals(code)) {
            if (!"1".equals(arg(p, "type"))) {
                return null; // the counselor's received orders: ConsultApi
            }
            String status = arg(p, "status");
            JSONArray list = new JSONArray();
            for (JSONObject o : rows("orders")) {
                int s = o.getIntValue("status");
                if (me.id.equals(o.getString("user_id")) && o.getIntValue("user_del") == 0
                        && ("100".equals(status) || String.valueOf(s).equals(status) || "2".equals(status) && s == 1)) {
                    list.add(0, view(o));
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("total", list.size());
            data.put("data", page(list, p, "pagesize"));
            return ok(data);
        }
        if ("5ff677038962c".equals(code)) {
            JSONArray list = new JSONArray();
            for (JSONObject r : rows("order_reasons")) {
                if (arg(p, "type").equals(r.getString("type"))) {
                    list.add(r);
                }
            }
            return ok(list);
        }
        JSONObject o = find("orders", "aid", arg(p, "aid"));
        if ("5dd6330bae65c".equals(code)) {
            o = find("orders", "order_sn", arg(p, "order_sn"));
        }
        // Either side may end a consultation; the rest is the user's.
        boolean counselorEnds = o != null && "628eebea4b178".equals(code) && me.id.equals(o.getString("counselor_id"));
        if (o == null || !counselorEnds && (!me.id.equals(o.getString("user_id")) || o.getIntValue("user_del") == 1)) {
            return StubServer.fail("订单不存在");
        }
        int status = o.getIntValue("status");
        switch (code) {
            case "62399406253b9": {
                JSONObject reason = reason("1", arg(p, "reason_id"));
                if (status != 0) {
                    return StubServer.fail("当前订单不可取消");
                }
                if (reason == null) {
                    return StubServer.fail("请选择取消原因");
                }
                JSONObject cancel = new JSONObject(true);
                cancel.put("cancel_type", "用户取消");
                cancel.put("create_time", now());
                cancel.put("reason_title", reason.getString("reason"));
                cancel.put("user_identity", 0);
                o.put("cancel", cancel);
                o.put("status", 99);
                return StubServer.reply(1, "取消成功", null);
            }
            case "5dd6330bae65c":
                if (status != 99 && status != -1) {
                    return StubServer.fail("当前订单不可删除");
                }
                o.put("user_del", 1);
                return StubServer.reply(1, "删除成功", null);
            case "628eebea4b178":
                if (status != 2) {
                    return StubServer.fail("当前订单不可结束");
                }
                o.put("status", 3);
                o.put("complete_time", now());
                JSONObject counselor = server.counselorRow(o.getString("counselor_id"));
                counselor.put("order_number", counselor.getIntValue("order_number") + 1);
                counselor.put("total_minute", counselor.getIntValue("total_minute") + o.getIntValue("minute"));
                ChatApi.orderNotice(server, o, !counselorEnds, "您的" + o.getString("title") + "订单已结束。");
                return StubServer.reply(1, "订单已结束", null);
            case "62399b0c2bd31": {
                JSONObject reason = reason("2", arg(p, "reason_id"));
                boolean again = status == 4 && o.getIntValue("refund_status") == 3;
                if ((status < 1 || status > 3) && !again) {
                    return StubServer.fail("当前订单不可申请退款");
                }
                if (reason == null) {
                    return StubServer.fail("请选择退款原因");
                }
                JSONObject refund = new JSONObject(true);
                refund.put("order_sn", o.getString("order_sn"));
                refund.put("reason_title", reason.getString("reason"));
                refund.put("content", arg(p, "content"));
                refund.put("type_title", "仅退款");
                refund.put("create_time", now());
                refund.put("update_time", now());
                refund.put("refuse_reason", "");
                JSONArray img = new JSONArray();
                for (String id : arg(p, "img").split(",")) {
                    if (!id.isEmpty()) {
                        JSONObject file = find("files", "id", id);
                        if (file == null) {
                            return StubServer.fail("图片不存在");
                        }
                        img.add(server.url(file.getString("path")));
                    }
                }
                refund.put("img", img);
                o.put("refund", refund);
                o.put("status_before_refund", again ? o.getIntValue("status_before_refund") : status);
                o.put("status", 4);
                o.put("refund_status", 3);
                o.put("is_refund", 1);
                return StubServer.reply(1, "申请成功", null);
            }
            case "623af0345fc0b": {
                int refund = o.getIntValue("refund_status");
                if (status != 4 || refund != 3 && refund != 4) {
                    return StubServer.fail("当前申请不可撤销");
                }
                o.put("refund_status", 1);
                o.put("status", o.getIntValue("status_before_refund"));
                return StubServer.reply(1, "撤销成功", null);
            }
            default: {
                int level = o.getIntValue("evaluate");
                if (status != 3 || level != 0) {
                    return StubServer.fail(level != 0 ? "订单已评价" : "订单未完成，不可评价");
                }
                if (!arg(p, "status").matches("[123]")) {
                    return StubServer.fail("请选择评价等级");
                }
                if (empty(arg(p, "content"))) {
                    return StubServer.fail("请输入您的评价");
                }
                o.put("evaluate", 1);
                // The evaluation is the counselor's review, which the counselor's page lists.
                JSONObject review = new JSONObject(true);
                review.put("id", server.nextId());
                review.put("counselor_id", o.getIntValue("counselor_id"));
                review.put("user_nickname", me.nickname);
                review.put("head_img", me.row.getString("head_img"));
                review.put("create_time", now());
                review.put("content", arg(p, "content"));
                review.put("status", Integer.parseInt(arg(p, "status")));
                server.table("reviews").add(review);
                return StubServer.reply(1, "评价成功", null);
            }
        }
    }

    /**
     * An order past its deadline, unpaid (0) or paid and not yet accepted (1), is cancelled; the
     * stand-in does this before it answers any request.
     */
    static void expire(StubServer server) {
        long now = System.currentTimeMillis() / 1000;
        for (Object row : server.table("orders")) {
            JSONObject o = (JSONObject) row;
            int status = o.getIntValue("status");
            if ((status == 0 || status == 1) && o.getLongValue("time_out") < now) {
                JSONObject cancel = new JSONObject(true);
                cancel.put("cancel_type", "超时取消");
                cancel.put("create_time", now());
                cancel.put("reason_title", status == 0 ? "超时未支付" : "超时未受理");
                cancel.put("user_identity", 0);
                o.put("cancel", cancel);
                o.put("status", 99);
            }
        }
    }

    /** An order's state as its lists name it, from its status alone. */
    static String title(JSONObject o) {
        int s = o.getIntValue("status");
        return s >= 0 && s < STATUS_TITLES.length ? STATUS_TITLES[s] : "已取消";
    }

    /** An order as the user's list reads it, with the counselor's name, picture and role (its detail: HomeApi). */
    private JSONObject view(JSONObject o) {
        JSONObject v = (JSONObject) o.clone();
        StubServer.User counselor = server.user(o.getString("counselor_id"));
        if (counselor != null) {
            v.put("user_nickname", counselor.nickname);
            v.put("head_img", server.url(counselor.row.getString("head_img")));
            v.put("user_identity", counselor.identity);
        }
        v.put("status_title", title(o));
        if (!v.containsKey("minute_title")) {
            v.put("minute_title", o.getString("minute") + "分钟");
        }
        return v;
    }

    private JSONObject reason(String type, String id) {
        JSONObject r = find("order_reasons", "id", id);
        return r != null && type.equals(r.getString("type")) ? r : null;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Iterable<JSONObject> rows(String table) {
        return (Iterable) server.table(table);
    }

    private JSONObject find(String table, String field, String value) {
        for (JSONObject r : rows(table)) {
            if (!value.isEmpty() && value.equals(r.getString(field))) {
                return r;
            }
        }
        return null;
    }

    private static JSONArray page(JSONArray list, Map<String, String> p, String sizeName) {
        int page = Math.max(1, parse(arg(p, "page"), 1)), size = Math.max(1, parse(arg(p, sizeName), 10));
        JSONArray out = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) {
            out.add(list.get(i));
        }
        return out;
    }

    private static boolean inDates(JSONObject r, String from, String to) {
        Date day = day(r.getString("create_time"));
        return (from.isEmpty() || !day.before(day(from))) && (to.isEmpty() || !day.after(day(to)));
    }

    /** The day that a text such as 2026-12-1 or 2026-12-17 10:00 begins with. */
    private static Date day(String text) {
        return new SimpleDateFormat("yyyy-MM-dd").parse(text, new ParsePosition(0));
    }

    private static BigDecimal money(JSONObject row, String field) {
        String v = row.getString(field);
        return (empty(v) ? BigDecimal.ZERO : new BigDecimal(v)).setScale(2, RoundingMode.HALF_UP);
    }

    private static int parse(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String arg(Map<String, String> p, String name) {
        return StubServer.arg(p, name);
    }

    private static JSONObject ok(Object data) {
        return StubServer.reply(1, "获取成功", data);
    }
}
