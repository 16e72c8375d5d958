package stubs.server;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Test code only: what the payment provider and the platform would do to the stand-in's records.
 * The stand-in itself never marks a payment paid or credits a balance.
 */
public final class OrderBilling {

    private OrderBilling() {
    }

    /** The user's newest recharge becomes paid and its 乐币 reach the balance; returns its order_sn. */
    public static String payLastRecharge(StubServer server, String userId) {
        JSONObject recharge = null;
        for (Object o : server.table("recharges")) {
            if (userId.equals(((JSONObject) o).getString("user_id"))) {
                recharge = (JSONObject) o;
            }
        }
        recharge.put("status", 1);
        credit(server, userId, "user_virtual_money", "lebi", "充值", recharge.getString("add_money"));
        return recharge.getString("order_sn");
    }

    /**
     * The order is paid and waits for the counselor to accept it (1) until its new deadline;
     * accepting is the counselor's request.
     */
    public static void payOrder(StubServer server, String aid) {
        for (Object o : server.table("orders")) {
            JSONObject order = (JSONObject) o;
            if (aid.equals(order.getString("aid"))) {
                order.put("status", 1);
                // What is paid is what is due: the price as placed or as the counselor changed it.
                order.putIfAbsent("real_money", order.getString("payable_money"));
                order.put("pay_time", now());
                order.put("time_out", System.currentTimeMillis() / 1000 + HomeApi.ACCEPT_SECONDS);
                ChatApi.orderNotice(server, order, false, "您的" + order.getString("title") + "订单已支付成功，请等待老师受理。");
                ChatApi.orderNotice(server, order, true, "您有新的" + order.getString("title") + "订单已支付，请及时受理。");
            }
        }
    }

    /** Earnings the platform settled to a counselor. */
    public static void creditEarnings(StubServer server, String userId, String amount) {
        credit(server, userId, "user_money", "money", "咨询收益", amount);
    }

    private static void credit(StubServer server, String userId, String field, String kind, String title, String amount) {
        JSONObject row = server.user(userId).row;
        BigDecimal before = row.getBigDecimal(field) == null ? BigDecimal.ZERO : row.getBigDecimal(field);
        row.put(field, before.add(new BigDecimal(amount)).toPlainString());
        server.walletLine(userId, kind, title, 1, amount);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
