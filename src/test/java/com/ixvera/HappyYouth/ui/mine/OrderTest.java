/*
 * Drives the user's order screens end to end under Robolectric against the stub server held in
 * `server`. Each test first logs in, either a fresh user or the user with seeded orders, because
 * `call` reads that user's token. It then sets orders up through direct service calls, made either
 * as the user (`call`) or as a counselor (`accept`, `AppTestSupport.call`), and by
 * `OrderBilling.payOrder`. Only then does it open the order list or detail and check rows, states,
 * dialogs, popups and toasts. `ordersTab`, `boundRow` and `shown` read the list pages.
 */
package com.ixvera.HappyYouth.ui.mine;

import static com.ixvera.HappyYouth.AppTestSupport.nextStarted;
import static com.ixvera.HappyYouth.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.HappyYouth.AppTestSupport;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.AccountManger;
import com.ixvera.HappyYouth.ui.MainActivity;
import com.ixvera.HappyYouth.ui.home.activity.HomeConsultDetailActivity;
import com.ixvera.HappyYouth.ui.home.activity.HomeConsultPingActivity;
import com.ixvera.HappyYouth.ui.home.adapter.HomeConsultPingAdapter;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.MineOrderActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.MineOrderAfterSaleActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.MineOrderAfterSaleDetailActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.MineOrderDetailActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.MineOrderPingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;

import stubs.server.OrderBilling;

/**
 * D1-D9: a user's orders, from the list by status to cancel, pay, delete, end, refund and evaluate.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrderTest extends OrderTestBase {

    /** A service call as the app sends it, with the user's token; returns its data. */
    private JSONObject call(String code, String form) throws IOException {
        // The token is read when the call is made, so a user must already be logged in. It is
        // URL-encoded because it goes into the form body as it is.
        String token = URLEncoder.encode(AccountManger.getInstance(app).getUserInfo().user_token, "UTF-8");
        // The service code is appended to the stub server's base URL under /api/v1/.
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + "/api/v1/" + code).openConnection();
        // With output enabled, HttpURLConnection sends a POST carrying the body written below.
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            // `form` is appended after '&' unchanged, so callers pass values that are already
            // encoded; call("x", "aid=5") sends "user_token=<token>&aid=5".
            out.write(("user_token=" + token + "&" + form).getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws IOException on an HTTP error status, which fails the test before
        // any parsing.
        try (InputStream in = http.getInputStream()) {
            // The "\\A" delimiter makes the Scanner return the whole body as one token; an empty
            // body throws NoSuchElementException.
            JSONObject answer = JSON.parseObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            // The server's message is the assertion text, so a rejected call fails showing the
            // server's own reason; any code other than 1 fails.
            assertEquals(answer.getString("message"), 1, answer.getIntValue("code"));
            // Only the data object is returned; getJSONObject gives null if the answer has none.
            return answer.getJSONObject("data");
        }
    }

    /** Books 50 minutes of voice consultation with a counselor, as the counselor's page does (H9). */
    private JSONObject bookOrder() throws IOException {
        // Each call creates a new order, so a test that books several times gets separate orders
        // with distinct aid values.
        return call("62344193ba79b", "counselor_id=20001&type=2&time_id=23002&combo_status=0");
    }

    /** Seeded counselors (stubs/server/data/home.json) that the orders go to. */
    private static final String WANG_JING = "13800020001", LIU_YANG = "13800020002";

    /** The counselor accepts the paid order, as the counselor's app sends it (F2). */
    private static void accept(String counselor, String aid) throws IOException {
        // Sent with the counselor's phone through AppTestSupport.call, not with `call`, so the
        // acceptance comes from the counselor's side rather than the logged-in user's.
        AppTestSupport.call(counselor, "623ab9c77d89b", "aid", aid, "status", "1");
    }

    /** My orders at that tab (0 all, 1 unpaid, 2 waiting, 3 done, 4 refunds), and the tab's list. */
    private RecyclerView ordersTab(MineOrderActivity orders, int tab) {
        // The page is selected before it is looked up, so the tab's fragment is shown and its list
        // is the one returned.
        ViewPager pages = orders.findViewById(R.id.viewPager);
        pages.setCurrentItem(tab);
        return page(pages, tab).findViewById(R.id.rv_list);
    }

    private static View boundRow(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not bound, so this
        // throws NullPointerException unless the row is laid out; eachStatusOffersItsOwnActions
        // scrolls first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean shown(View row, int id) {
        // Only VISIBLE counts; both INVISIBLE and GONE give false.
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The user's only order, opened from the 我的 tab's order list. */
    private MineOrderDetailActivity openDetail() {
        MineOrderActivity orders = openOrders(0);
        RecyclerView all = ordersTab(orders, 0);
        // The wait expects exactly one order in the all tab, so this helper fits only tests whose
        // user has a single order.
        waitUntil("the order", () -> all.getAdapter().getItemCount() == 1);
        click(boundRow(all, 0));
        return follow(orders, MineOrderDetailActivity.class);
    }

    private static void confirmDialog() {
        // The dialog is read twice because getLatestDialog is null until one has been created.
        waitUntil("the dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // fw_tv_right is the confirming button of the app's dialogs; the click idles the main
        // looper so the confirmation's work runs.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.fw_tv_right));
    }

    @Test
    public void bookedOrderIsListedUnpaidWithItsCountdownAndItsDetail() throws IOException {
        loginNewUser();
        // The returned data supplies the order_sn and price that the list and detail must show.
        JSONObject booked = bookOrder();
        MineOrderActivity orders = openOrders(1);
        RecyclerView unpaid = ordersTab(orders, 1);
        waitUntil("the booked order", () -> unpaid.getAdapter().getItemCount() == 1);
        screenshot(orders, "orders-unpaid.png");
        View order = boundRow(unpaid, 0);
        // The number is shown with the 订单编号： prefix, so the full label is compared.
        assertEquals("订单编号：" + booked.getString("order_sn"), ((TextView) order.findViewById(R.id.tv_order_num)).getText().toString());
        assertEquals("王静老师", ((TextView) order.findViewById(R.id.tv_user_name)).getText().toString());
        // An unpaid row offers its countdown, cancel and pay together.
        assertTrue(shown(order, R.id.ll_time) && shown(order, R.id.tv_order_cancel) && shown(order, R.id.tv_order_payment));

        click(order);
        MineOrderDetailActivity detail = follow(orders, MineOrderDetailActivity.class);
        waitForText(detail, R.id.tv_user_name, "王静老师");
        screenshot(detail, "order-detail.png");
        // The detail adds ".00" to the booked price, so a price of "300" is shown as "￥300.00".
        assertEquals("￥" + booked.getString("price") + ".00", text(detail, R.id.tv_order_price));
        assertEquals("订单已提交，请支付", text(detail, R.id.tv_order_state));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_surplus_time).getVisibility());
    }

    /**
     * D1: an unpaid order past its deadline counts no more under 待支付, and one whose countdown
     * runs out while listed leaves the list as it is laid out; the list stays.
     */
    @Test
    public void expiredUnpaidOrderLeavesTheList() throws IOException {
        loginNewUser();
        String expired = bookOrder().getString("aid");
        String soon = bookOrder().getString("aid");
        JSONObject valid = bookOrder();
        // The first order's deadline is moved to before now and the second's to after it, so only
        // the second and third still count as payable.
        deadline(expired, -60);
        deadline(soon, 60);
        MainActivity main = mineTab();
        // The badge counts 2, not 3, because the order past its deadline is left out.
        waitUntil("the 待支付 badge", () -> "2".equals(text(main, R.id.tv_waiting_pay_num)));
        MineOrderActivity orders = openOrders(1);
        RecyclerView unpaid = ordersTab(orders, 1);
        waitUntil("the orders still payable", () -> unpaid.getAdapter().getItemCount() == 2);
        // The listed order's deadline now passes; idling the main looper for 61 seconds lets the
        // list's countdown run out so the row leaves while shown.
        deadline(soon, -1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        waitUntil("the valid order alone", () -> unpaid.getAdapter().getItemCount() == 1);
        // Settling after the wait keeps a late rebind from bringing a row back before the final
        // checks.
        AppTestSupport.settle();
        assertEquals(1, unpaid.getAdapter().getItemCount());
        // The one row left must be the third booking, not the one that expired while listed.
        assertEquals("订单编号：" + valid.getString("order_sn"), ((TextView) boundRow(unpaid, 0).findViewById(R.id.tv_order_num)).getText().toString());
    }

    @Test
    public void unpaidOrderIsCancelledWithAReason() throws IOException {
        loginNewUser();
        bookOrder();
        MineOrderActivity orders = openOrders(1);
        RecyclerView unpaid = ordersTab(orders, 1);
        waitUntil("the order", () -> unpaid.getAdapter().getItemCount() == 1);
        click(boundRow(unpaid, 0));
        MineOrderDetailActivity detail = follow(orders, MineOrderDetailActivity.class);
        waitForText(detail, R.id.tv_order_state, "订单已提交，请支付");
        click(detail, R.id.tv_order_cancel);
        // The cancel reasons open in a popup window, not a dialog, so they are read through
        // `popup`.
        View reasons = popup();
        // The first reason is picked; its text is asserted below as the cancel case.
        click(boundRow(reasons.findViewById(R.id.rv_list), 0));
        click(reasons.findViewById(R.id.tv_confirm));
        waitForText(detail, R.id.tv_order_state, "订单已取消");
        assertEquals("不想咨询了", text(detail, R.id.tv_cancel_case));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_order_del).getVisibility());

        // Checked without waiting: by the time the detail shows the cancelled state, the unpaid
        // tab has already dropped the order.
        assertEquals(0, unpaid.getAdapter().getItemCount());
        RecyclerView all = ordersTab(orders, 0);
        waitUntil("the order in all", () -> all.getAdapter().getItemCount() == 1);
        // In the all tab the cancelled order now offers delete.
        assertTrue(shown(boundRow(all, 0), R.id.tv_order_del));
    }

    @Test
    public void cancelledOrderIsDeletedFromTheList() throws IOException {
        loginNewUser();
        String aid = bookOrder().getString("aid");
        // Cancelled directly through the service with a reason id, so the list opens on an order
        // that is already cancelled.
        call("62399406253b9", "aid=" + aid + "&reason_id=60002");
        MineOrderActivity orders = openOrders(0);
        RecyclerView all = ordersTab(orders, 0);
        waitUntil("the order", () -> all.getAdapter().getItemCount() == 1);
        click(boundRow(all, 0).findViewById(R.id.tv_order_del));
        confirmDialog();
        waitUntil("the order gone", () -> all.getAdapter().getItemCount() == 0);
        // Once the last order is deleted, the all page shows its empty view in place of the list.
        assertEquals(View.VISIBLE, page((ViewPager) orders.findViewById(R.id.viewPager), 0).findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void unpaidOrderGoesToThePayScreen() throws IOException {
        loginNewUser();
        JSONObject booked = bookOrder();
        MineOrderActivity orders = openOrders(1);
        RecyclerView unpaid = ordersTab(orders, 1);
        waitUntil("the order", () -> unpaid.getAdapter().getItemCount() == 1);
        click(boundRow(unpaid, 0).findViewById(R.id.tv_order_payment));
        // The pay screen is only checked through the intent started from the list, so it is
        // compared by class name and its extras: index carries order_sn and aid carries aid.
        Intent pay = nextStarted(orders);
        assertEquals("com.ixvera.HappyYouth.ui.home.activity.HomeConsultOrderPayActivity", pay.getComponent().getClassName());
        assertEquals(booked.getString("order_sn"), pay.getStringExtra("index"));
        assertEquals(booked.getString("aid"), pay.getStringExtra("aid"));
    }

    @Test
    public void unpaidOrderIsPaidFromItsDetailAtItsPrice() throws IOException {
        loginNewUser();
        JSONObject booked = bookOrder();
        MineOrderDetailActivity detail = openDetail();
        waitForText(detail, R.id.tv_order_state, "订单已提交，请支付");
        click(detail, R.id.tv_order_payment);
        // The price extra also carries ".00" after the booked price.
        assertEquals(booked.getString("price") + ".00", nextStarted(detail).getStringExtra("price"));
    }

    @Test
    public void acceptedOrderIsEndedByTheUser() throws IOException {
        loginNewUser();
        String aid = bookOrder().getString("aid");
        // Marks the order paid on the stub server without going through the pay screen.
        OrderBilling.payOrder(server, aid);
        accept(WANG_JING, aid);
        MineOrderDetailActivity detail = openDetail();
        // A paid and accepted order waits for the consultation, and the user may end it from the
        // detail.
        waitForText(detail, R.id.tv_order_state, "订单待咨询，请联系心理师");
        click(detail, R.id.tv_order_finish);
        confirmDialog();
        waitForText(detail, R.id.tv_order_state, "订单已完成，请评价");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_order_ping).getVisibility());
        // After ending, evaluate replaces end on the detail.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_order_finish).getVisibility());
    }

    @Test
    public void completedOrderIsEvaluatedOnce() throws IOException {
        loginNewUser();
        String aid = bookOrder().getString("aid");
        OrderBilling.payOrder(server, aid);
        accept(WANG_JING, aid);
        // The counselor's page is opened first to read the order count and service minutes before
        // this order ends.
        HomeConsultDetailActivity page = open(HomeConsultDetailActivity.class, new Intent(app, HomeConsultDetailActivity.class).putExtra("index", "20001"));
        waitUntil("the counselor's figures", () -> !text(page, R.id.tv_service_time).isEmpty());
        int orders = Integer.parseInt(text(page, R.id.tv_order_number)), minutes = Integer.parseInt(text(page, R.id.tv_service_time));
        // The order is ended through the service as the user, so the detail opens already
        // completed.
        call("628eebea4b178", "aid=" + aid);
        MineOrderDetailActivity detail = openDetail();
        waitForText(detail, R.id.tv_order_state, "订单已完成，请评价");
        click(detail, R.id.tv_order_ping);
        MineOrderPingActivity evaluate = follow(detail, MineOrderPingActivity.class);
        // The ended order counts with its 50 minutes among the counselor's figures.
        waitUntil("the figures with the order", () -> text(evaluate, R.id.tv_practice_year).endsWith("咨询" + (orders + 1) + "人次 | 服务" + (minutes + 50) + "分钟"));
        screenshot(evaluate, "order-evaluate.png");
        // The upload checks the grade before the text: with neither set, the grade toast comes
        // first.
        click(evaluate, R.id.tv_upload);
        assertEquals("请选择评价等级", ShadowToast.getTextOfLatestToast());
        // ll_ping_3 is the grade that the review list must show as status 3.
        click(evaluate, R.id.ll_ping_3);
        click(evaluate, R.id.tv_upload);
        assertEquals("请输入您的评价", ShadowToast.getTextOfLatestToast());
        type(evaluate, R.id.et_content, "老师很耐心，帮助很大");
        click(evaluate, R.id.tv_upload);
        waitForToast("评价成功");
        // A successful upload closes the evaluation screen, and the detail then drops its evaluate
        // action.
        assertTrue(evaluate.isFinishing());
        waitForText(detail, R.id.tv_order_state, "订单已完成");
        assertEquals(View.GONE, detail.findViewById(R.id.tv_order_ping).getVisibility());
        // The evaluation is one of the counselor's reviews, rated 满意 (3).
        HomeConsultPingActivity reviews = open(HomeConsultPingActivity.class, new Intent(app, HomeConsultPingActivity.class).putExtra("index", "20001"));
        // The adapter can still be null while the reviews load, so the wait checks for it first.
        RecyclerView list = reviews.findViewById(R.id.rv_list);
        waitUntil("the review", () -> list.getAdapter() != null && ((HomeConsultPingAdapter) list.getAdapter()).getData().stream()
                .anyMatch(r -> "老师很耐心，帮助很大".equals(r.getContent()) && r.getStatus() == 3));
    }

    @Test
    public void paidOrderIsRefundedWithAReasonThenTheRefundIsWithdrawn() throws IOException {
        loginNewUser();
        String aid = bookOrder().getString("aid");
        OrderBilling.payOrder(server, aid);
        MineOrderDetailActivity detail = openDetail();
        waitForText(detail, R.id.tv_order_state, "等待心理师受理");
        click(detail, R.id.tv_order_refund);
        MineOrderAfterSaleActivity refund = follow(detail, MineOrderAfterSaleActivity.class);
        // The submit checks in a fixed order, reason, then picture, then explanation, and each
        // empty one stops it with its own toast.
        click(refund, R.id.tv_submit);
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        click(refund, R.id.tv_reason);
        View reasons = popup();
        // The second reason is picked and must appear as the chosen reason on the refund screen.
        click(boundRow(reasons.findViewById(R.id.rv_list), 1));
        click(reasons.findViewById(R.id.tv_confirm));
        assertEquals("对咨询服务不满意", text(refund, R.id.tv_reason));
        click(refund, R.id.tv_submit);
        assertEquals("请上传相关图片", ShadowToast.getTextOfLatestToast());
        RecyclerView pictures = refund.findViewById(R.id.rv_list_img);
        // The first cell of the picture grid picks a picture; once it uploads the grid goes from
        // one item to two.
        pickPicture(refund, boundRow(pictures, 0).findViewById(R.id.pic));
        waitUntil("the picture uploaded", () -> pictures.getAdapter().getItemCount() == 2);
        click(refund, R.id.tv_submit);
        assertEquals("请填写退款说明", ShadowToast.getTextOfLatestToast());
        type(refund, R.id.et_reason_content, "老师没有按时上线");
        screenshot(refund, "order-refund.png");
        click(refund, R.id.tv_submit);
        // Submitting opens the refund's tracking screen, which repeats the reason, explanation and
        // pictures.
        MineOrderAfterSaleDetailActivity tracked = follow(refund, MineOrderAfterSaleDetailActivity.class);
        waitForText(tracked, R.id.tv_system_state, "请等待心理师处理");
        screenshot(tracked, "order-refund-detail.png");
        assertEquals("对咨询服务不满意", text(tracked, R.id.tv_refund_case));
        assertEquals("老师没有按时上线", text(tracked, R.id.tv_refund_explain));
        RecyclerView shown = tracked.findViewById(R.id.recyclerView);
        // The picture counts as shown only once its ImageView holds a decoded BitmapDrawable, not
        // a placeholder.
        waitUntil("the refund's picture", () -> count(shown) == 1 && ((ImageView) row(shown, 0).findViewById(R.id.pic)).getDrawable() instanceof BitmapDrawable);

        // Withdrawing is confirmed in a dialog, then closes the tracking screen.
        click(tracked, R.id.tv_order_cancel);
        confirmDialog();
        waitForToast("撤销成功");
        assertTrue(tracked.isFinishing());
        MineOrderActivity orders = openOrders(4);
        // With the refund withdrawn, the refunds tab opens on its empty view.
        waitUntil("no refunds", () -> page((ViewPager) orders.findViewById(R.id.viewPager), 4)
                .findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
    }

    @Test
    public void eachStatusOffersItsOwnActions() throws IOException {
        // This user's seven orders start unpaid. Each step below moves one or more of them to the
        // status that its row in `expected` names.
        loginOrderUser();
        for (String aid : new String[]{"69002", "69003", "69004", "69005", "69007"}) {
            OrderBilling.payOrder(server, aid);
        }
        for (String aid : new String[]{"69003", "69004", "69007"}) {
            accept(WANG_JING, aid);
        }
        accept(LIU_YANG, "69005");
        call("628eebea4b178", "aid=69004");
        call("628eebea4b178", "aid=69005");
        // Order 69005 is evaluated with grade 3, so its row offers detail only.
        call("623a8f1077ec3", "aid=69005&status=3&content=ok");
        // A refund with an empty image list is opened for 69007, which then shows no actions in
        // the all tab.
        call("62399b0c2bd31", "aid=69007&reason_id=60011&content=late&img=");
        MineOrderActivity orders = openOrders(0);
        RecyclerView all = ordersTab(orders, 0);
        waitUntil("the seven orders", () -> all.getAdapter().getItemCount() == 7);
        screenshot(orders, "orders-all.png");
        // Rows run from 69007 down to 69001, in the order the list shows them; each entry lists
        // the only actions that row may show.
        int[][] expected = {
                {},                                                   // 69007 refund under way
                {R.id.tv_order_del},                                   // 69006 cancelled
                {R.id.tv_order_detail},                                // 69005 completed, evaluated
                {R.id.tv_order_ping},                                  // 69004 completed
                {R.id.tv_order_detail},                                // 69003 accepted
                {R.id.tv_order_detail, R.id.ll_time},                  // 69002 paid, waiting
                {R.id.tv_order_cancel, R.id.tv_order_payment, R.id.ll_time}, // 69001 unpaid
        };
        // Every row is checked against all seven actions, so an action shown where the table
        // leaves it out fails as well.
        int[] actions = {R.id.tv_order_cancel, R.id.tv_order_del, R.id.tv_order_payment, R.id.tv_order_detail,
                R.id.tv_order_ping, R.id.tv_order_refund, R.id.ll_time};
        for (int i = 0; i < expected.length; i++) {
            // Scrolling and idling binds the row, without which boundRow would find no holder.
            all.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View order = boundRow(all, i);
            for (int action : actions) {
                boolean offered = java.util.Arrays.stream(expected[i]).anyMatch(a -> a == action);
                // The message names the row and the action's resource entry, for example "row 1
                // action tv_order_del".
                assertEquals("row " + i + " action " + order.getResources().getResourceEntryName(action), offered, shown(order, action));
            }
        }
        RecyclerView refunds = ordersTab(orders, 4);
        waitUntil("the refund", () -> refunds.getAdapter().getItemCount() == 1);
        assertTrue(shown(boundRow(refunds, 0), R.id.tv_order_refund));
        // In the refunds tab the refund button is labelled 撤销申请, to withdraw the request.
        assertEquals("撤销申请", ((TextView) boundRow(refunds, 0).findViewById(R.id.tv_order_refund)).getText().toString());
    }

    /** The popup window shown last (the reason lists), as its content view. */
    private View popup() {
        // The latest popup window is read from the application's shadow, and the wait lasts until
        // it is showing.
        waitUntil("the popup", () -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }
}
