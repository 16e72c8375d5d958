/*
 * Drives the counselor page for counselor 20001 end to end against the stub server. It reaches the
 * page through a hot search word, a scanned card or a shared QR code, then checks the lists, the
 * follow toggle, gift giving with a recharge and the share card. Each test mostly taps views and
 * waits on what they show, then checks the rows the stub server's tables hold through HomeRecords.
 * The gift test reads the stub's recharges and gift_records tables, and the follow test its
 * follows table. Other tests also write to these tables, so expected counts are read from the
 * tables rather than fixed.
 */
package com.ixvera.HappyYouth.ui.home;

import static com.ixvera.HappyYouth.AppTestSupport.nextStarted;
import static com.ixvera.HappyYouth.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.HappyYouth.AppTestSupport;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.MainActivity;
import com.ixvera.HappyYouth.ui.dialog.ConsultShareDialog;
import com.ixvera.HappyYouth.ui.dialog.GivingGiftDialog;
import com.ixvera.HappyYouth.ui.home.activity.HomeConsultDetailActivity;
import com.ixvera.HappyYouth.ui.home.activity.HomeConsultDynamicActivity;
import com.ixvera.HappyYouth.ui.home.activity.HomeConsultPingActivity;
import com.ixvera.HappyYouth.ui.home.activity.HomeGiftActivity;
import com.ixvera.HappyYouth.ui.home.activity.HomeSearchActivity;
import com.ixvera.HappyYouth.ui.home.activity.HomeSearchResultActivity;
import com.ixvera.HappyYouth.ui.home.activity.ScanActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.MineWalletChongZhiActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.RechargeRecordDetailedActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import stubs.server.HomeRecords;
import stubs.server.OrderBilling;

/**
 * H5, H7, H8, H12: a counselor's page found by a hot search word, what it lists and offers.
 */
@RunWith(RobolectricTestRunner.class)
public class CounselorPageTest extends HomeTestBase {

    /** Logs in, taps the hot word 王静 and her row in the results: her page, loaded. */
    private HomeConsultDetailActivity openWangJing(String mobile) {
        // Each step hands the screen it started to follow, so this chain has to run in this order:
        // home, search, results, then the page.
        MainActivity main = logIn(mobile);
        click(main.findViewById(R.id.ll_search));
        HomeSearchActivity search = follow(main, HomeSearchActivity.class);
        com.donkingliang.labels.LabelsView hot = search.findViewById(R.id.labels_find);
        // The hot words load asynchronously, so the tap waits until all three labels exist before
        // taking the third one (index 2).
        waitUntil("the hot words", () -> hot.getChildCount() == 3);
        click(hot.getChildAt(2));
        HomeSearchResultActivity found = follow(search, HomeSearchResultActivity.class);
        androidx.viewpager.widget.ViewPager pager = found.findViewById(R.id.viewPager);
        // The pager keeps no direct handle on its pages, so the adapter's instantiateItem for tab
        // 0 yields the first result fragment, whose view holds the result list.
        RecyclerView list = ((androidx.fragment.app.Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView().findViewById(R.id.recyclerView);
        waitUntil("the search result", () -> count(list) == 1);
        click(row(list, 0));
        HomeConsultDetailActivity page = follow(found, HomeConsultDetailActivity.class);
        // The name only fills in once the profile request answers, so waiting for it stands in for
        // waiting for the whole page to load.
        waitUntil("the profile", () -> "王静老师".equals(text(page.getWindow().getDecorView(), R.id.tv_user_name)));
        return page;
    }

    /**
     * Taps one of the page's "more" links, takes the screen of the given type that it started, and
     * returns that screen's rv_list; the lists it returns fill in later, so callers still wait on
     * them.
     */
    private <T extends android.app.Activity> RecyclerView moreList(HomeConsultDetailActivity page, int link, Class<T> screen) {
        click(page.findViewById(link));
        T more = follow(page, screen);
        return more.findViewById(R.id.rv_list);
    }

    @Test
    public void pageShowsProfilePricesReviewsGiftsAndPostsAndTheirFullLists() {
        HomeConsultDetailActivity page = openWangJing(USER);
        RecyclerView reviews = page.findViewById(R.id.rv_list_ping);
        RecyclerView gifts = page.findViewById(R.id.rv_list_gift);
        RecyclerView posts = page.findViewById(R.id.rv_list_dynamic);
        RecyclerView prices = page.findViewById(R.id.recyclerView_service_type);
        // The four lists load independently, so all four counts are polled together instead of
        // asserting each right away.
        waitUntil("the lists", () -> count(reviews) == 3 && count(gifts) == 4 && count(posts) == 2 && count(prices) == 3);
        assertEquals("文字咨询", text(row(prices, 0), R.id.tv_type_name));
        assertEquals("北京市", text(page.getWindow().getDecorView(), R.id.tv_address));
        // Her approved qualifications and her training, as 资质证书 and 培训经历 keep them.
        assertEquals("国家二级心理咨询师丨注册心理师", text(page.getWindow().getDecorView(), R.id.tv_domain));
        // Read once without waiting, because the wait just above for the profile name already
        // covers the request that fills this list.
        assertEquals(1, count(page.findViewById(R.id.rv_list_trained_record)));
        waitUntil("the booking rules", () -> text(page.getWindow().getDecorView(), R.id.tv_explain).contains("预约成功后"));

        RecyclerView allReviews = moreList(page, R.id.tv_ping_more, HomeConsultPingActivity.class);
        // 王静's five seeded reviews, and those that evaluated orders (OrderTest) added.
        long kept = HomeRecords.table(server, "reviews").stream().filter(r -> "20001".equals(((JSONObject) r).getString("counselor_id"))).count();
        // count returns a whole number and kept is a long; the comparison widens the count, so it
        // works for any realistic size.
        waitUntil("all reviews", () -> count(allReviews) == kept);
        RecyclerView allGifts = moreList(page, R.id.tv_gift_more, HomeGiftActivity.class);
        // The page shows four gifts, but the full list shows six.
        waitUntil("all gifts", () -> count(allGifts) == 6);
        RecyclerView allPosts = moreList(page, R.id.tv_dynamic_more, HomeConsultDynamicActivity.class);
        // The page shows two posts, but the full list shows three.
        waitUntil("all posts", () -> count(allPosts) == 3);
    }

    @Test
    public void followTurnsIntoUnfollowAndBack() {
        HomeConsultDetailActivity page = openWangJing(USER);
        TextView focus = page.findViewById(R.id.tv_focus);
        // A new page starts unfollowed; the label flips only after the server answers, hence the
        // wait after each tap.
        assertEquals("关注ta", focus.getText().toString());
        click(page.findViewById(R.id.ll_follow));
        waitUntil("followed", () -> "已关注".equals(focus.getText().toString()));
        // Exactly one row after following and none after unfollowing shows that one tap adds a
        // single row and the next tap removes it, with no duplicate left behind.
        assertEquals(1, follows("20100", "20001"));
        click(page.findViewById(R.id.ll_follow));
        waitUntil("unfollowed", () -> "关注ta".equals(focus.getText().toString()));
        assertEquals(0, follows("20100", "20001"));
    }

    /**
     * Scans the whole follows table and counts every matching row, so a duplicate follow would
     * show up as 2 instead of 1.
     */
    private int follows(String user, String counselor) {
        int n = 0;
        JSONArray rows = HomeRecords.table(server, "follows");
        for (int i = 0; i < rows.size(); i++) {
            if (user.equals(rows.getJSONObject(i).getString("user_id")) && counselor.equals(rows.getJSONObject(i).getString("attention_user_id"))) {
                n++;
            }
        }
        return n;
    }

    /** Opens the gift dialog, picks the third gift (咖啡, 5 a piece), asks for two and gives; returns the dialog. */
    private Dialog giveTwoCoffees(HomeConsultDetailActivity page) {
        // Keeps the dialog that was latest before the tap, so the wait can tell a newly opened
        // gift dialog from one left over from an earlier call.
        Dialog before = ShadowDialog.getLatestDialog();
        click(page.findViewById(R.id.iv_giving_gift));
        waitUntil("the gift dialog", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof GivingGiftDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Banner banner = dialog.findViewById(R.id.banner_gift);
        // A Banner renders its pages through a ViewPager2, whose child 0 is the paging
        // RecyclerView; each page's item view is itself the grid of gifts.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        waitUntil("the gifts", () -> pages.findViewHolderForAdapterPosition(banner.getCurrentItem()) != null);
        RecyclerView grid = (RecyclerView) pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView;
        // Checks the price before buying, so the later balance of 680 less 2 × 5 can be traced
        // back to this row.
        assertEquals("5乐币", text(row(grid, 2), R.id.tv_gift_number));
        click(row(grid, 2).findViewById(R.id.ll_body));
        click(dialog.findViewById(R.id.iv_add_sign));
        click(dialog.findViewById(R.id.ll_give_gift));
        return dialog;
    }

    @Test
    public void giftIsRefusedWithoutBalanceAndGivenAfterAPaidRecharge() {
        // OTHER_USER starts with no balance, so this first attempt does not give the gift; instead
        // it starts the recharge screen that the next line follows.
        HomeConsultDetailActivity page = openWangJing(OTHER_USER);
        giveTwoCoffees(page);
        MineWalletChongZhiActivity recharge = follow(page, MineWalletChongZhiActivity.class);
        RecyclerView amounts = recharge.findViewById(R.id.recyclerView);
        waitUntil("the amounts", () -> count(amounts) == 4);
        click(row(amounts, 2));
        // Records the table size before ordering, so the wait below can detect exactly one new
        // recharge row.
        int recharges = HomeRecords.table(server, "recharges").size();
        click(recharge.findViewById(R.id.tv_recharge));
        waitUntil("the recharge ordered", () -> HomeRecords.table(server, "recharges").size() == recharges + 1);
        // Marks the newest recharge of user 20101 as paid directly on the stub server, standing in
        // for the payment step the test skips.
        OrderBilling.payLastRecharge(server, "20101");
        // The new gift row is expected at this index, because the table only grows by appending.
        int before = HomeRecords.table(server, "gift_records").size();

        // The second call opens a fresh dialog showing the recharged balance of 680; giving two
        // coffees at 5 each then takes 10 off it.
        assertEquals("余额:680", ((TextView) giveTwoCoffees(page).findViewById(R.id.tv_money)).getText().toString());
        waitUntil("the gift recorded", () -> HomeRecords.table(server, "gift_records").size() == before + 1);
        // Reads the row at the old size, which is the one this gift appended.
        JSONObject record = HomeRecords.table(server, "gift_records").getJSONObject(before);
        assertEquals(26003, record.getIntValue("gift_id"));
        assertEquals("20001", record.getString("to_user_id"));
        assertEquals(2, record.getIntValue("number"));
        // 680 − 2 × 5 = 670, stored on the server as a string.
        assertEquals("670", HomeRecords.user(server, "20101").getString("user_virtual_money"));
        RecyclerView gifts = page.findViewById(R.id.rv_list_gift);
        // The page reloads after the gift, and its short gift list still shows four entries.
        waitUntil("the page reloaded", () -> count(gifts) == 4);
        RecyclerView allGifts = moreList(page, R.id.tv_gift_more, HomeGiftActivity.class);
        // The row's text is reduced to its digits before comparing, so only the number 5 is
        // checked, whatever unit or label surrounds it.
        waitUntil("the coffee among all gifts", () -> count(allGifts) == 6 && "5".equals(text(row(allGifts, 2), R.id.tv_gift_number).replaceAll("\\D", "")));
        // The recharge screen from earlier is still around and its right button opens the history;
        // tab 2 of that history lists spending.
        click(recharge.findViewById(R.id.tv_right));
        RechargeRecordDetailedActivity history = follow(recharge, RechargeRecordDetailedActivity.class);
        click(((com.google.android.material.tabs.TabLayout) history.findViewById(R.id.tab)).getTabAt(2).view);
        ViewPager tabs = history.findViewById(R.id.viewPager);
        // Takes the fragment for tab 2 from the pager's adapter to reach the list that the tab
        // shows.
        RecyclerView spent = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(2).getView().findViewById(R.id.recyclerView);
        // The one spending row is −10, the two coffees at 5 each.
        waitUntil("the gift under 支出", () -> count(spent) == 1 && "-10".equals(text(row(spent, 0), R.id.tv_money)));
    }

    /** A card of a counselor the server no longer has opens a page without a profile; its buttons only say so. */
    @Test
    public void pageOfAnUnknownCounselorRefusesItsButtons() throws IOException {
        // Grants the camera and storage permissions up front, so the scan flow can pick a picture
        // without a permission prompt in between.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        logIn(USER);
        // Opens the scan screen directly, since this test starts from a card rather than from the
        // home tab.
        ScanActivity scan = open(ScanActivity.class, null);
        click(scan.findViewById(R.id.iv_right));
        // Uses up the picker's start, so the next started screen that follow sees is the counselor
        // page.
        nextStarted(scan);
        // 29999 is an id the stub server has no counselor for, so the page opens without a
        // profile.
        ScanTest.pickQrPicture("{\"counselor_id\":29999,\"user_identity\":1}");
        HomeConsultDetailActivity page = follow(scan, HomeConsultDetailActivity.class);
        // Lets the page's pending requests finish, so the tap below meets a page whose profile
        // load has already failed.
        AppTestSupport.settle();
        click(page.findViewById(R.id.ll_follow));
        // The follow tap reaches the server no further than this toast.
        assertEquals("未查询到数据", ShadowToast.getTextOfLatestToast());
    }

    /** Native graphics: the card's QR code is drawn for real, so that the scanner can read it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareCardShowsAQrCodeThatTheScannerReadsBack() throws IOException {
        // The same permissions as in the unknown-counselor test, because this one also ends in the
        // scan screen's picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        HomeConsultDetailActivity page = openWangJing(USER);
        click(page.findViewById(R.id.iv_right));
        // Tapping iv_right on the page shows the share dialog right away, so the latest dialog is
        // read without waiting.
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ConsultShareDialog);
        ImageView qr = share.findViewById(R.id.iv_qcode_share);
        // The QR image is set after it is generated, so the wait lasts until a bitmap drawable is
        // in place.
        waitUntil("the QR code", () -> qr.getDrawable() instanceof BitmapDrawable);
        assertEquals("王静老师", ((TextView) share.findViewById(R.id.tv_user_name)).getText().toString());

        ScanActivity scan = open(ScanActivity.class, null);
        click(scan.findViewById(R.id.iv_right));
        // Uses up the picker's start, so the intent read after the pick is the one the decoded
        // code started.
        nextStarted(scan);
        // Feeds the very bitmap the share card drew back through the gallery path, so a code the
        // app renders must also decode.
        ScanTest.pickPicture(((BitmapDrawable) qr.getDrawable()).getBitmap());
        Intent opened = nextStarted(scan);
        assertEquals(HomeConsultDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The page's intent carries the counselor id in its index extra.
        assertEquals("20001", opened.getStringExtra("index"));
    }
}
