/*
 * Books a counselor's time or package from the page the TOP ranking list opens, and follows the
 * order through WeChat payment. openFromTopList logs in, opens the list, picks the counselor by id
 * and waits until the page shows her name and three service types. Each booking test confirms a
 * dialog and checks the pay screen's intent against the order row that order() finds in the
 * server's orders table. The per-minute rates in the tests' comments explain the totals, such as
 * 50 minutes at 2 a minute making 100. The payment test fakes WeChat's answer by starting
 * WXPayEntryActivity the way the WeChat SDK delivers a response.
 */
package com.ixvera.HappyYouth.ui.home;

import static com.ixvera.HappyYouth.AppTestSupport.nextStarted;
import static com.ixvera.HappyYouth.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.HappyYouth.AppTestSupport;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.MainActivity;
import com.ixvera.HappyYouth.ui.dialog.AppointmentConsultationDialog;
import com.ixvera.HappyYouth.ui.dialog.PurchasePackageDialog;
import com.ixvera.HappyYouth.ui.home.adapter.HomeTopConsultAdapter;
import com.ixvera.HappyYouth.ui.home.activity.HomeConsultDetailActivity;
import com.ixvera.HappyYouth.ui.home.activity.HomeConsultOrderPayActivity;
import com.ixvera.HappyYouth.ui.home.activity.HomeConsultOrderPaymentActivity;
import com.ixvera.HappyYouth.ui.home.activity.HomeTopRankActivity;
import com.ixvera.HappyYouth.wxapi.WXPayEntryActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubs.server.HomeRecords;
import stubs.server.OrderBilling;

/**
 * H9, H10, H11: booking a counselor's time or package from the page the TOP list opens, and
 * paying the order with WeChat.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingTest extends HomeTestBase {

    /** Logs in and opens, from the TOP list, the counselor of that id: her page, loaded. */
    private HomeConsultDetailActivity openFromTopList(String mobile, String id, String name) {
        MainActivity main = logIn(mobile);
        click(main.findViewById(R.id.iv_banner_platform_top));
        HomeTopRankActivity top = follow(main, HomeTopRankActivity.class);
        RecyclerView list = top.findViewById(R.id.recyclerView);
        // The list is complete once it holds as many rows as the server has counselors.
        waitUntil("the TOP list", () -> count(list) == HomeRecords.counselors(server, 0));
        // The row is looked up by id in the adapter's data, so the test does not depend on ranking
        // order.
        click(row(list, at(((HomeTopConsultAdapter) list.getAdapter()).getData(), id)));
        HomeConsultDetailActivity page = follow(top, HomeConsultDetailActivity.class);
        waitUntil("the page and its times", () -> name.equals(text(page.getWindow().getDecorView(), R.id.tv_user_name))
                && count(page.findViewById(R.id.recyclerView_service_type)) == 3);
        // Settling lets the rest of the page's requests finish, so the buttons act on loaded data.
        AppTestSupport.settle();
        return page;
    }

    /**
     * Linear scan of the server's orders by order number. Returns null when none matches, and the
     * callers' reads would then throw.
     */
    private JSONObject order(String orderSn) {
        JSONArray orders = HomeRecords.table(server, "orders");
        for (int i = 0; i < orders.size(); i++) {
            if (orderSn.equals(orders.getJSONObject(i).getString("order_sn"))) {
                return orders.getJSONObject(i);
            }
        }
        return null;
    }

    @Test
    public void fiftyMinutesOfTimeMakeAnOrderWithThatTotal() {
        // 吴昊: 2 a minute for words
        HomeConsultDetailActivity page = openFromTopList(USER, "20008", "吴昊老师");
        click(page.findViewById(R.id.tv_order));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AppointmentConsultationDialog);
        // Row 1 of the duration list is 50 minutes. At 2 a minute the total is ￥100.00, matching
        // the order's payable_money and its minute column.
        click(row(dialog.findViewById(R.id.recyclerView), 1));
        assertEquals("￥100.00", ((TextView) dialog.findViewById(R.id.tv_all_money)).getText().toString());
        click(dialog.findViewById(R.id.tv_ok));

        Intent pay = nextStarted(page);
        assertEquals(HomeConsultOrderPayActivity.class.getName(), pay.getComponent().getClassName());
        JSONObject order = order(pay.getStringExtra("index"));
        assertEquals("100", order.getString("payable_money"));
        assertEquals("100", pay.getStringExtra("price"));
        assertEquals("50", order.getString("minute"));
        // Status 0 is a new, unpaid order.
        assertEquals(0, order.getIntValue("status"));
        // time_out is in seconds, so "now" is converted from milliseconds before the two are
        // compared.
        assertTrue(pay.getIntExtra("time_out", 0) > System.currentTimeMillis() / 1000);
    }

    @Test
    public void voiceTimeMakesAnOrderAtTheVoicePrice() {
        // 吴昊: 3 a minute by voice; the 语音 row's button opens the dialog on that type
        HomeConsultDetailActivity page = openFromTopList(USER, "20008", "吴昊老师");
        // Row 1 of the service types is voice. Its button opens the dialog already on that type,
        // and ￥90.00 at 3 a minute is 30 minutes.
        click(row(page.findViewById(R.id.recyclerView_service_type), 1).findViewById(R.id.tv_forward));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("￥90.00", ((TextView) dialog.findViewById(R.id.tv_all_money)).getText().toString());
        click(dialog.findViewById(R.id.tv_ok));
        Intent pay = nextStarted(page);
        assertEquals(HomeConsultOrderPayActivity.class.getName(), pay.getComponent().getClassName());
        JSONObject order = order(pay.getStringExtra("index"));
        assertEquals("90", order.getString("payable_money"));
        // consult_type 2 marks the order as a voice consultation.
        assertEquals(2, order.getIntValue("consult_type"));
    }

    @Test
    public void packageMakesAnOrderWithThePackagePrice() {
        // 王静 sells packages: words at 1 a minute, an hour a day for 3 days at 80 %
        HomeConsultDetailActivity page = openFromTopList(USER, "20001", "王静老师");
        waitUntil("the package button", () -> page.findViewById(R.id.tv_order_menu).isShown());
        click(page.findViewById(R.id.tv_order_menu));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PurchasePackageDialog);
        // An hour a day for 3 days is 180 minutes, which is 180 at 1 a minute, and 80 % of that is
        // 144. This dialog formats the total with one decimal.
        assertEquals("￥144.0", ((TextView) dialog.findViewById(R.id.tv_all_money)).getText().toString());
        click(dialog.findViewById(R.id.tv_ok));
        // Confirming closes the package dialog before the pay screen starts.
        assertFalse(dialog.isShowing());
        Intent pay = nextStarted(page);
        JSONObject order = order(pay.getStringExtra("index"));
        assertEquals("144", order.getString("payable_money"));
        assertEquals(24001, order.getIntValue("set_meal_id"));
    }

    @Test
    public void bookingFollowsWhoMayOrderFromWhom() {
        // A counselor on her own page gets the same refusal toast from both the time and the
        // package buttons.
        HomeConsultDetailActivity own = openFromTopList(COUNSELOR, "20001", "王静老师");
        click(own.findViewById(R.id.tv_order));
        waitForToast("自己不能给自己下单");
        click(own.findViewById(R.id.tv_order_menu));
        waitForToast("自己不能给自己下单");

        HomeConsultDetailActivity other = openFromTopList(COUNSELOR, "20003", "陈晨老师");
        click(other.findViewById(R.id.tv_order));
        // On another counselor's page the refusal is that counselors may only order from
        // supervisors, and no booking dialog opens.
        waitForToast("心理师只能下督导师的订单");
        assertFalse(ShadowDialog.getLatestDialog() instanceof AppointmentConsultationDialog);
    }

    /** What the WeChat app does after the user paid: it starts the app's WXPayEntryActivity. */
    private void weChatAnswersPaid() {
        // errCode 0 is the SDK's success code. The response is packed into a bundle together with
        // the token key the SDK checks.
        PayResp resp = new PayResp();
        resp.errCode = 0;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        // MMessageActV2.send starts WXPayEntryActivity through the application. That started
        // intent is then opened as a real activity so its code runs.
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        open(WXPayEntryActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void weChatPayLeavesTheOrderUnpaidUntilPaidThenShowsTheReceiptAndTellsTheCounselor() {
        HomeConsultDetailActivity page = openFromTopList(USER, "20008", "吴昊老师");
        click(page.findViewById(R.id.tv_order));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        HomeConsultOrderPayActivity pay = follow(page, HomeConsultOrderPayActivity.class);
        JSONObject order = order(pay.getIntent().getStringExtra("index"));
        TextView price = pay.findViewById(R.id.tv_price);
        // The default booking shows 60.00 on the pay screen, 30 minutes at 2 a minute.
        waitUntil("the order on the pay screen", () -> "60.00".equals(price.getText().toString()));

        // Tapping pay alone must leave the order unpaid and the pay screen open.
        click(pay.findViewById(R.id.ll_order_place));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        AppTestSupport.settle();
        assertEquals(0, order.getIntValue("status"));
        assertFalse(pay.isFinishing());

        // The server marks the order paid before WeChat's answer arrives. The pay screen then
        // opens the receipt with the payment type and finishes.
        OrderBilling.payOrder(server, order.getString("aid"));
        weChatAnswersPaid();
        Intent receipt = nextStarted(pay);
        assertEquals(HomeConsultOrderPaymentActivity.class.getName(), receipt.getComponent().getClassName());
        assertEquals("微信支付", receipt.getStringExtra("type"));
        assertTrue(pay.isFinishing());

        List<V2TIMMessage> sent = new ArrayList<>();
        // Reads this account's chat history with the counselor. The callback fills the list
        // asynchronously, hence the wait for it to be non-empty.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList("20008", new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                sent.addAll(messages);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        waitUntil("the message to the counselor", () -> !sent.isEmpty());
        // The first message is a custom one whose JSON data carries im_type "2".
        assertTrue(new String(sent.get(0).getCustomElem().getData()).contains("\"im_type\":\"2\""));
    }
}
