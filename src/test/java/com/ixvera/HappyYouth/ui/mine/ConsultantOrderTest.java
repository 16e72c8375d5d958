/*
 * Drives the counselor's order screens through Robolectric against a server. Each test books fresh
 * text consultations through the server API as USER and, where needed, marks them paid with
 * OrderBilling or moves them on with more API calls. It then opens one list from the mine tab and
 * acts on the order's row or on the detail screen that row opens. Results are checked on screen
 * (toasts, row texts, state labels) and in the user's own copy of the order from usersOrder, so
 * the screen action and the stored state must agree. Rows are found by order number rather than by
 * position because a list can hold more than one order.
 */
package com.ixvera.HappyYouth.ui.mine;

import static com.ixvera.HappyYouth.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.HappyYouth.AppTestSupport;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.message.activity.MessageOrderActivity;
import com.ixvera.HappyYouth.ui.mine.activity_consultant.ConsultantOrderActivity;
import com.ixvera.HappyYouth.ui.mine.activity_consultant.ConsultantOrderAfterSaleDetailActivity;
import com.ixvera.HappyYouth.ui.mine.activity_consultant.ConsultantOrderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import stubs.server.OrderBilling;

/**
 * F1-F3: the orders a counselor received, against stubs/server. A user books by the stand-in's
 * booking code; payments are marked by test code.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ConsultantOrderTest extends ConsultTestBase {

    /** A user books 30 minutes of text consultation with 吴越老师 (2 a minute); returns the aid. */
    private String book() throws IOException {
        // Reads data.aid from the booking response, and every later step keys on this id. fastjson
        // returns null for a missing data object, so a failed booking ends here with a
        // NullPointerException.
        return call(USER, "62344193ba79b", "counselor_id", "70002", "type", "1", "time_id", "23001", "combo_status", "0")
                .getJSONObject("data").getString("aid");
    }

    /** The user's own view of the order. */
    private JSONObject usersOrder(String aid) throws IOException {
        // Returns only the data object, so callers read status, payable_money, refund_status or
        // cancel straight from it.
        return call(USER, "623976f86ad01", "aid", aid, "type", "1").getJSONObject("data");
    }

    /** The received orders of one list of the tab, with the row of the order given. */
    private int rowOf(ConsultantOrderActivity list, String aid) {
        RecyclerView rows = list.findViewById(R.id.rv_list);
        // A one-element array lets the lambda below record the index, because a lambda can only
        // capture effectively final locals.
        int[] found = {-1};
        // waitUntil repeats the whole scan from row 0, so rows bound after an earlier attempt are
        // still found.
        waitUntil("order " + aid, () -> {
            for (int i = 0; i < count(rows); i++) {
                // The check uses endsWith rather than equals, so the shown order number may carry
                // text before the aid.
                if (text(row(rows, i), R.id.tv_order_num).endsWith(aid)) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        // The loop returns at the first match, so this is the lowest row whose number ends with
        // the aid.
        return found[0];
    }

    @Test
    public void expiredUnpaidOrderLeavesTheList() throws IOException {
        String expired = book();
        String valid = book();
        // Only the first order gets the negative deadline offset, so the two bookings differ in
        // nothing else.
        deadline(expired, -60);
        mineTab(WU);
        tap(R.id.rl_consult_wait_pay);
        ConsultantOrderActivity list = follow(main, ConsultantOrderActivity.class);
        // Waiting for the valid order proves the list has loaded; without it the loop below could
        // pass on a still-empty list.
        rowOf(list, valid);
        // Settling after the valid row appears lets later list updates land before the scan, so an
        // expired row added late would still fail the test.
        AppTestSupport.settle();
        RecyclerView rows = list.findViewById(R.id.rv_list);
        for (int i = 0; i < count(rows); i++) {
            assertFalse(text(row(rows, i), R.id.tv_order_num).endsWith(expired));
        }
    }

    @Test
    public void unpaidOrderGetsNewPriceTheUserSees() throws IOException {
        String aid = book();
        mineTab(WU);
        tap(R.id.rl_consult_wait_pay);
        ConsultantOrderActivity list = follow(main, ConsultantOrderActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_list);
        int at = rowOf(list, aid);
        // 30 minutes at 2 a minute gives ￥60 before any change.
        assertEquals("￥60", text(row(rows, at), R.id.tv_price));
        screenshot(list, "consult-orders.png");
        click(row(rows, at).findViewById(R.id.tv_order_price_change));
        // The price dialog is taken as the latest dialog, so no other dialog may open between the
        // tap and this line.
        Dialog price = ShadowDialog.getLatestDialog();
        ((EditText) price.findViewById(R.id.et_change_price)).setText("45");
        click(price.findViewById(R.id.tv_agree));
        waitForToast("改价成功");
        // rowOf runs again inside the wait because the order's position can change when the list
        // reloads after the price change.
        waitUntil("the new price", () -> "￥45".equals(text(row(rows, rowOf(list, aid)), R.id.tv_price)));
        // The user's copy stores the new price as plain 45, without the ￥ sign.
        assertEquals("45", usersOrder(aid).getString("payable_money"));
    }

    @Test
    public void paidOrderIsAcceptedFromThePendingList() throws IOException {
        String aid = book();
        OrderBilling.payOrder(server, aid);
        mineTab(WU);
        tap(R.id.rl_consult_wait_deal);
        ConsultantOrderActivity list = follow(main, ConsultantOrderActivity.class);
        // The title 待咨询订单 (orders awaiting consultation) proves the wait-deal entry opened the
        // pending mode of this activity.
        assertEquals("待咨询订单", text(list, R.id.tv_title));
        RecyclerView rows = list.findViewById(R.id.rv_list);
        int at = rowOf(list, aid);
        click(row(rows, at).findViewById(R.id.tv_order_deal));
        // Accepting needs a second tap, on the right button of the confirmation dialog.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.fw_tv_right));
        waitForToast("已受理");
        // Status 2 is what the user's side reads after acceptance.
        assertEquals(2, usersOrder(aid).getIntValue("status"));

        // Switching to USER checks that acceptance also left a notice in the user's order
        // messages, and it must be the first row.
        logIn(USER);
        click(main, R.id.tv_tab_message);
        click(main, R.id.ll_msg_order);
        RecyclerView notices = follow(main, MessageOrderActivity.class).findViewById(R.id.rv_list);
        waitUntil("the user's notice", () -> count(notices) > 0 && text(row(notices, 0), R.id.tv_order_msg).startsWith("老师已受理"));
    }

    @Test
    public void refusalWithItsReasonCancelsTheOrder() throws IOException {
        String aid = book();
        OrderBilling.payOrder(server, aid);
        mineTab(WU);
        tap(R.id.rl_consult_wait_deal);
        ConsultantOrderActivity list = follow(main, ConsultantOrderActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_list);
        click(row(rows, rowOf(list, aid)).findViewById(R.id.tv_order_refund));
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.et_case)).setText("时间冲突");
        click(reason.findViewById(R.id.tv_agree));
        waitForToast("已拒绝");
        JSONObject order = usersOrder(aid);
        // Refusal sets status 99 and stores the typed reason under cancel.reason_title.
        assertEquals(99, order.getIntValue("status"));
        assertEquals("时间冲突", order.getJSONObject("cancel").getString("reason_title"));
    }

    @Test
    public void detailEndsTheConsultationAndKeepsTheRemark() throws IOException {
        String aid = book();
        OrderBilling.payOrder(server, aid);
        call(WU, "623ab9c77d89b", "aid", aid, "status", "1");
        mineTab(WU);
        // This order is opened from the history list, where the row carries a detail button.
        tap(R.id.rl_order_history);
        ConsultantOrderActivity list = follow(main, ConsultantOrderActivity.class);
        click(row(list.findViewById(R.id.rv_list), rowOf(list, aid)).findViewById(R.id.tv_order_detail));
        ConsultantOrderDetailActivity detail = follow(list, ConsultantOrderDetailActivity.class);
        View screen = detail.getWindow().getDecorView();
        // Waiting for 订单待咨询 (awaiting consultation) confirms the order has loaded before the
        // finish button is tapped.
        waitForText(screen, R.id.tv_order_state, "订单待咨询");
        click(detail, R.id.tv_order_finish);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.fw_tv_right));
        // The state reaches 订单已完成 (order completed) only after the confirming tap on the dialog.
        waitForText(screen, R.id.tv_order_state, "订单已完成");
        click(detail, R.id.tv_order_service_remark);
        Dialog remark = ShadowDialog.getLatestDialog();
        ((EditText) remark.findViewById(R.id.et_service)).setText("来访者希望晚上咨询");
        click(remark.findViewById(R.id.tv_agree));
        waitForToast("备注已保存");
        // The remark must show on the detail itself, not only in the toast.
        waitForText(screen, R.id.tv_service_remark, "来访者希望晚上咨询");
        screenshot(detail, "consult-order-detail.png");
    }

    @Test
    public void refundIsAgreedFromTheRefundList() throws IOException {
        String aid = book();
        OrderBilling.payOrder(server, aid);
        // The refund request uses the first reason the server offers for this order, so no fixed
        // reason id is built in.
        JSONArray reasons = call(USER, "5ff677038962c", "aid", aid, "type", "2").getJSONArray("data");
        // The refund request is sent as USER, with a text and an empty img value, before the
        // counselor opens the refund list.
        call(USER, "62399b0c2bd31", "aid", aid, "reason_id", reasons.getJSONObject(0).getString("id"), "content", "临时有事", "img", "");
        mineTab(WU);
        tap(R.id.rl_consult_refund);
        ConsultantOrderActivity list = follow(main, ConsultantOrderActivity.class);
        // Here the whole row opens the after-sale detail, while the other lists use a button
        // inside the row.
        click(row(list.findViewById(R.id.rv_list), rowOf(list, aid)));
        ConsultantOrderAfterSaleDetailActivity refund = follow(list, ConsultantOrderAfterSaleDetailActivity.class);
        waitForText(refund.getWindow().getDecorView(), R.id.tv_system_state, "用户已提交申请，请及时处理");
        click(refund, R.id.tv_order_agree);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.fw_tv_right));
        waitForText(refund.getWindow().getDecorView(), R.id.tv_system_state, "心理师已同意，等待平台审核");
        // refund_status 4 in the user's copy goes with the text 心理师已同意，等待平台审核 (counselor agreed,
        // awaiting platform review).
        assertEquals(4, usersOrder(aid).getIntValue("refund_status"));
        screenshot(refund, "consult-refund.png");
    }
}
