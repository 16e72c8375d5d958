/*
 * Checks the 我的 tab of ordinary users through Robolectric against a server. Each test logs in a
 * seeded account, opens one entry from the tab and acts on the screen it starts. It then checks
 * the texts shown and, where it matters, the rows stored on the server, read through HomeRecords
 * or SnsRecords. The helpers wait for adapters and view holders to appear instead of assuming
 * lists are already filled, and they find the confirming button of either kind of dialog. They
 * also answer the picture picker with a small file written to the cache directory.
 */
package com.ixvera.HappyYouth.ui.mine;

import static com.ixvera.HappyYouth.AppTestSupport.nextStarted;
import static com.ixvera.HappyYouth.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.HappyYouth.AppTestSupport;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.MainActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.CounselorApplyActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.ServiceTimeActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.MinePublishActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.MineFootPrintActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.MineFocusActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.MineOrderActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.CounselorJoinInActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.CounselorSuccessActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.HelpCenterDetailActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.MineFansActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.MineGiftActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.MineGiftHistoryActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.MineHelpCenterActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.MineInfoActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.MineInfoChangeActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import stubs.server.HomeRecords;
import stubs.server.OrderBilling;
import stubs.server.SnsRecords;

/**
 * O1–O10: the 我的 tab of a user and what it opens, against stubs/server.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest extends MineTestBase {

    private static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** The list on a page of a pager of fragments. */
    private static RecyclerView page(ViewPager pager, int position) {
        // The cast assumes the pager's adapter is a FragmentPagerAdapter, and the fragment's view
        // must already exist, since getView() is null before that.
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        return pages.getItem(position).getView().findViewById(R.id.rv_list);
    }

    private static View waitForRow(RecyclerView list, int position) {
        // A view holder exists only once its row is laid out, so the wait covers both the data
        // arriving and the layout; the holder is looked up again after the wait.
        waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) waitForRow(list, position).findViewById(id)).getText().toString();
    }

    private static void waitForRows(RecyclerView list, int count) {
        // The count comes from the adapter, not from the laid-out children, so rows off screen
        // count too; a null adapter counts as not ready.
        waitUntil(count + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
    }

    /** 确定 on the open dialog: the two-button dialog, or the date picker. */
    private static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The two-button dialog has fw_tv_right; other dialogs, such as the date picker, are
        // searched for a view whose text is 确定 (confirm).
        View right = dialog.findViewById(R.id.fw_tv_right);
        click(right != null ? right : find((ViewGroup) dialog.getWindow().getDecorView(), "确定"));
    }

    private static View find(ViewGroup group, String text) {
        // Depth-first search that checks each child before going into it; it returns the first
        // TextView whose text equals the string, or null when none matches.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                return child;
            }
            if (child instanceof ViewGroup && find((ViewGroup) child, text) != null) {
                return find((ViewGroup) child, text);
            }
        }
        return null;
    }

    private PopupWindow popup() {
        // The latest popup the shadow application tracks is the one opened by the tap just before.
        return shadowOf(app).getLatestPopupWindow();
    }

    @Test
    public void newNicknameGenderAndBirthdayAreSavedAndShownOnTheTab() {
        MainActivity main = logIn("13850000006", "abc123");
        MineInfoActivity info = fromMineTab(main, R.id.ll_mine_msg, MineInfoActivity.class);
        waitForText(info, R.id.tv_gender, "女");
        click(info, R.id.tv_change);
        MineInfoChangeActivity change = follow(info, MineInfoChangeActivity.class);
        // An empty nickname makes the save fail with the empty-nickname toast before the valid
        // edits are made.
        type(change, R.id.et_nick_name, "");
        click(change, R.id.tv_save);
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        type(change, R.id.et_nick_name, "周周");
        click(change, R.id.tv_gender);
        // The gender popup is confirmed with its preset choice, which turns the 女 shown at first
        // into 男.
        click(popup().getContentView().findViewById(R.id.tv_confirm));
        assertEquals("男", text(change, R.id.tv_gender));
        click(change, R.id.tv_birthday);
        confirmDialog();
        // The date is read back after confirming, so no birthday is fixed in the test, and the
        // server must store the same text.
        String birthday = text(change, R.id.tv_birthday);
        click(change, R.id.tv_save);
        waitForToast("修改成功");
        // A successful save closes the edit screen.
        assertTrue(change.isFinishing());
        waitUntil("the new nickname on the tab", () -> "周周".equals(mineText(main, R.id.tv_user_name)));
        
        JSONObject row = HomeRecords.user(server, "50006");
        // sex is stored as 1 for the 男 chosen on screen.
        assertEquals("1", row.getString("sex"));
        assertEquals(birthday, row.getString("birthday"));
    }

    @Test
    public void fansShowWhoIsFollowedBackAndFollowBack() {
        MainActivity main = logIn("13850000007", "abc123");
        MineFansActivity fans = fromMineTab(main, R.id.ll_mine_fans, MineFansActivity.class);
        RecyclerView rows = list(fans, R.id.rv_list);
        waitForRows(rows, 2);
        // Row 0 already follows back; row 1 shows 关注 (follow) until its button is tapped and then
        // turns to 相互关注 (mutual follow).
        assertEquals("相互关注", rowText(rows, 0, R.id.tv_follow));
        assertEquals("吴老师", rowText(rows, 1, R.id.tv_user_name));
        assertEquals("关注", rowText(rows, 1, R.id.tv_follow));
        click(waitForRow(rows, 1).findViewById(R.id.tv_follow));
        waitForToast("关注成功");
        assertEquals("相互关注", rowText(rows, 1, R.id.tv_follow));
    }

    @Test
    public void receivedGiftsAndTheirHistory() {
        MainActivity main = logIn("13850000001", "abc123");
        MineGiftActivity gifts = fromMineTab(main, R.id.ll_gift, MineGiftActivity.class);
        RecyclerView kinds = list(gifts, R.id.rv_list);
        waitForRows(kinds, 2);
        assertEquals("鲜花", rowText(kinds, 0, R.id.tv_gift_name));
        // The same gift count shows as x2 in the kinds list and as +2 in the history record.
        assertEquals("x2", rowText(kinds, 0, R.id.tv_gift_number));
        click(gifts, R.id.tv_right);
        MineGiftHistoryActivity history = follow(gifts, MineGiftHistoryActivity.class);
        RecyclerView records = list(history, R.id.rv_list);
        waitForRows(records, 2);
        assertEquals("周老师", rowText(records, 0, R.id.tv_giver_name));
        assertEquals("+2", rowText(records, 0, R.id.tv_gift_money));
    }

    @Test
    public void helpArticlesAreListedAndRead() {
        MainActivity main = logIn("13850000001", "abc123");
        MineHelpCenterActivity help = fromMineTab(main, R.id.ll_help, MineHelpCenterActivity.class);
        RecyclerView rows = list(help, R.id.rv_list);
        waitForRows(rows, 2);
        // Row 1 is tapped, and the detail's title and the start of its content show which article
        // opened.
        click(waitForRow(rows, 1));
        HelpCenterDetailActivity detail = follow(help, HelpCenterDetailActivity.class);
        waitForText(detail, R.id.tv_help_title, "订单可以退款吗？");
        assertTrue(text(detail, R.id.tv_content).startsWith("未开始的订单"));
    }

    private File picture(String name) throws IOException {
        // Writes four bytes into the app cache under the given name and returns the file; the
        // picker result below carries its path and the image/png type.
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        return file;
    }

    /** Taps a picture slot and answers the picker with one picture. */
    private void pick(Activity activity, View slot, String name) throws IOException, InterruptedException {
        Thread.sleep(850); // the picker takes no second tap within 800 ms of the wall clock
        click(slot);
        // The picker's intent is taken off the queue of started activities so the result can be
        // answered against it.
        Intent picker = nextStarted(activity);
        LocalMedia media = new LocalMedia();
        media.setPath(picture(name).getPath());
        media.setMimeType("image/png");
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        chosen.add(media);
        // Answers with RESULT_OK and a one-element list under
        // PictureConfig.EXTRA_RESULT_SELECTION.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, chosen));
    }

    @Test
    public void listenerApplicationIsCheckedThenRecorded() throws IOException, InterruptedException {
        // Granted up front so the picture slots do not stop at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = logIn("13850000007", "abc123");
        CounselorJoinInActivity join = fromMineTab(main, R.id.ll_counselor_join_in, CounselorJoinInActivity.class);
        click(join, R.id.cv_be_qingsu);
        CounselorApplyActivity apply = follow(join, CounselorApplyActivity.class);
        // The contact field is already filled with the logged-in mobile, which also shows the form
        // has loaded.
        waitForText(apply, R.id.et_contact_type, "13850000007");
        click(apply, R.id.tv_upload);
        // Uploading an empty form is refused, and the name is the field checked first.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());

        type(apply, R.id.et_name, "吴小明");
        type(apply, R.id.et_id_card, "11010519491231002X");
        click(apply, R.id.tv_birthday);
        confirmDialog();
        type(apply, R.id.et_email, "wu@example.com");
        type(apply, R.id.et_zhi_fu_bao, "13850000007");
        click(apply, R.id.ll_location);
        click(popup().getContentView().findViewById(R.id.tv_confirm));
        click(apply, R.id.ll_service_type);
        Dialog types = ShadowDialog.getLatestDialog();
        RecyclerView typeRows = types.findViewById(R.id.recyclerView_dialog);
        // The service type dialog lists three kinds; the first is ticked and confirmed with tv_ok.
        waitForRows(typeRows, 3);
        click(waitForRow(typeRows, 0).findViewById(R.id.ll_body));
        click(types.findViewById(R.id.tv_ok));
        pick(apply, apply.findViewById(R.id.ll_id_card_positive), "front.png");
        pick(apply, apply.findViewById(R.id.ll_id_card_back), "back.png");
        click(apply, R.id.tv_qualifications);
        click(popup().getContentView().findViewById(R.id.tv_confirm));
        click(apply, R.id.tv_qualifications_time);
        confirmDialog();
        pick(apply, waitForRow(list(apply, R.id.rv_qualifications_prove), 0).findViewById(R.id.pic), "proof.png");
        // As with the studio form, one picked proof must bring the list to two rows.
        waitUntil("the proof", () -> list(apply, R.id.rv_qualifications_prove).getAdapter().getItemCount() == 2);
        click(apply, R.id.tv_upload);
        follow(apply, CounselorSuccessActivity.class);
        // The stored application is found by name; auth_type 2 goes with the cv_be_qingsu entry
        // tapped, and status 0 is that of a new application.
        JSONObject recorded = SnsRecords.rows(server, "counselor_applies", "name", "吴小明").getJSONObject(0);
        assertEquals("2", recorded.getString("auth_type"));
        assertEquals(0, recorded.getIntValue("status"));
    }

    @Test
    public void tabShowsTheUserAndOrderCountsAndOpensOrders() throws IOException {
        // 小林's three seeded orders are unpaid; one is paid, and a refund asked for it.
        OrderBilling.payOrder(server, "50103");
        AppTestSupport.call("13850000001", "62399b0c2bd31", "aid", "50103", "reason_id", "60011", "content", "临时有事", "img", "");
        MainActivity main = mineTab(logIn("13850000001", "abc123"));
        assertEquals("小林", mineText(main, R.id.tv_user_name));
        // Three unpaid orders less the one paid leave 2 waiting, the refund request gives 1
        // after-sale, and with no completed order that badge is hidden.
        waitUntil("the badges", () -> "2".equals(mineText(main, R.id.tv_waiting_pay_num)));
        assertEquals("1", mineText(main, R.id.tv_after_sale_num));
        assertEquals(View.GONE, mineView(main, R.id.tv_have_completed_num).getVisibility());
        click(mineView(main, R.id.rl_have_completed));
        // The completed entry is checked only through the intent it starts, which must target
        // MineOrderActivity with index 3.
        Intent orders = nextStarted(main);
        assertEquals(MineOrderActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(3, orders.getIntExtra("index", 0));
    }

    @Test
    public void followsListCounselorsAndUsersAndUnfollowRemovesOne() {
        MainActivity main = logIn("13850000001", "abc123");
        MineFocusActivity focus = fromMineTab(main, R.id.ll_mine_attention, MineFocusActivity.class);
        ViewPager pager = focus.findViewById(R.id.viewPager);
        RecyclerView counselors = page(pager, 0);
        waitForRows(counselors, 1);
        assertEquals("周老师", rowText(counselors, 0, R.id.tv_user_name));
        // The practice line joins gender and age, years, a count and a rating with these exact
        // separators.
        assertEquals("女,38岁 | 10年 | 120 | 100%好评率", rowText(counselors, 0, R.id.tv_practice_year));
        click(waitForRow(counselors, 0).findViewById(R.id.tv_remove));
        confirmDialog();
        waitForToast("取消关注成功");
        // Unfollowing removes the row itself, not only its label.
        waitForRows(counselors, 0);
        // The second page is shown before its list is read, since its fragment's view may not
        // exist until then.
        pager.setCurrentItem(1);
        RecyclerView users = page(pager, 1);
        waitForRows(users, 1);
        assertEquals("阿杰", rowText(users, 0, R.id.tv_user_name));
    }

    @Test
    public void footprintsAreGroupedByDayDeletedOneByOneAndCleared() {
        MainActivity main = logIn("13850000001", "abc123");
        MineFootPrintActivity foot = fromMineTab(main, R.id.ll_mine_foot, MineFootPrintActivity.class);
        RecyclerView rows = list(foot, R.id.recyclerView);
        waitForRows(rows, 3);
        // Deleting through row 2 leaves two rows; clearing all then empties the list and shows
        // empty_view.
        click(waitForRow(rows, 2).findViewById(R.id.rl_delete));
        waitForRows(rows, 2);
        click(foot, R.id.tv_right);
        confirmDialog();
        waitForRows(rows, 0);
        assertEquals(View.VISIBLE, foot.findViewById(R.id.empty_view).getVisibility());
        // Clearing also removes every stored footprint of user 50001 on the server.
        assertTrue(SnsRecords.rows(server, "footprints", "user_id", "50001").isEmpty());
    }

    @Test
    public void myPostsAreListedLikedAndDeleted() {
        MainActivity main = logIn("13850000007", "abc123");
        MinePublishActivity posts = fromMineTab(main, R.id.ll_publish, MinePublishActivity.class);
        RecyclerView rows = list(posts, R.id.rv_list);
        waitForRows(rows, 1);
        assertEquals("想和大家聊聊失眠", rowText(rows, 0, R.id.tv_title));
        click(waitForRow(rows, 0).findViewById(R.id.ll_praise));
        // One tap on the like area must bring the count to 1.
        waitUntil("liked", () -> "1".equals(rowText(rows, 0, R.id.tv_praise)));
        click(waitForRow(rows, 0).findViewById(R.id.iv_publish_more));
        // tv_tips in the more popup deletes the post, and that still needs the confirming tap.
        click(popup().getContentView().findViewById(R.id.tv_tips));
        confirmDialog();
        waitForRows(rows, 0);
    }

    @Test
    public void serviceTimeListsMinutesLeftAndTheRules() {
        MainActivity main = logIn("13850000001", "abc123");
        ServiceTimeActivity time = fromMineTab(main, R.id.ll_serve_time, ServiceTimeActivity.class);
        RecyclerView rows = list(time, R.id.recyclerView);
        waitForRows(rows, 1);
        assertEquals("周老师", rowText(rows, 0, R.id.tv_user_name));
        // This counselor's row shows 0分钟 (0 minutes) left.
        assertEquals("0分钟", rowText(rows, 0, R.id.tv_zixun_audio));
        click(time, R.id.tv_right);
        // The rules dialog is checked for existence and showing before its text is read.
        waitUntil("the rules", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Only checks that the rules mention 有效期 (validity period).
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString().contains("有效期"));
    }
}
