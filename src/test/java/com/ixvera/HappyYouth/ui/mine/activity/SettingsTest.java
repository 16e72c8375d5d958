/*
 * Walks the settings, account-safety, blacklist, feedback and about screens for seeded users. Each
 * test logs in with a mobile number and the password abc123 through MineTestBase, then follows the
 * activity each tap starts. Some tests read or seed the server's records directly: the SMS codes
 * sent to a number, and the blacklist table. The logout test registers this instance on the
 * default EventBus just around the logout tap, so that the posted string event lands in the events
 * list.
 */
package com.ixvera.HappyYouth.ui.mine.activity;

import static com.ixvera.HappyYouth.AppTestSupport.nextStarted;
import static com.ixvera.HappyYouth.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.example.framwork.base.WebTextActivity;
import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.MainActivity;
import com.ixvera.HappyYouth.ui.login.activity.LoginActivity;
import com.ixvera.HappyYouth.ui.mine.MineTestBase;
import com.tencent.imsdk.v2.V2TIMManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.HomeRecords;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A1–A10: settings, account and safety, from the 我的 tab of a logged-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends MineTestBase {

    /**
     * Filled only while this test instance is registered on the default bus, which is during the
     * logout tap.
     */
    private final List<String> events = new ArrayList<>();

    @Subscribe
    public void onEvent(String event) {
        events.add(event);
    }

    private SettingActivity settings(String mobile) {
        // Logs in with abc123 and opens settings from the 我的 tab's iv_setting.
        return fromMineTab(logIn(mobile, "abc123"), R.id.iv_setting, SettingActivity.class);
    }

    private AccountSafeActivity accountSafe(String mobile) {
        SettingActivity settings = settings(mobile);
        click(settings, R.id.rl_account);
        return follow(settings, AccountSafeActivity.class);
    }

    private static View row(Activity activity, int listId, int position, int viewId) {
        RecyclerView list = activity.findViewById(listId);
        // Waits until the list has laid out a holder at that position. A viewId of 0 returns the
        // whole row; any other id returns that child.
        waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return viewId == 0 ? item : item.findViewById(viewId);
    }

    /** The code screen: the code is sent, filled in and checked at six digits. */
    private void verifyByCode(AccountPhoneActivity phone) {
        // The screen that follows a successful check is started by the app, so callers follow it
        // right after this call.
        click(phone, R.id.tv_code);
        waitUntil("the code filled in", () -> text(phone, R.id.piv_view).length() == 6);
    }

    @Test
    public void settingsShowVersionAndCacheClearTheCacheAndLogOut() throws IOException {
        MainActivity main = logIn("13850000005", "abc123");
        SettingActivity settings = fromMineTab(main, R.id.iv_setting, SettingActivity.class);
        assertEquals("V1", text(settings, R.id.tv_version));
        // Writes a 3072-byte file into the cache directory so that clearing the cache has
        // something to remove. Afterwards the size reads 0.00KB and the directory is empty.
        try (FileOutputStream out = new FileOutputStream(new File(settings.getCacheDir(), "pictures.bin"))) {
            out.write(new byte[3072]);
        }
        click(settings, R.id.rl_clear);
        assertEquals("0.00KB", text(settings, R.id.tv_size));
        assertEquals(0, settings.getCacheDir().listFiles().length);

        click(settings, R.id.rl_privacy);
        Intent privacy = nextStarted(settings);
        assertEquals(WebTextActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("隐私政策", privacy.getStringExtra("title"));

        // The bus registration is undone in finally, so this instance does not stay subscribed on
        // the default bus if the tap throws.
        EventBus.getDefault().register(this);
        try {
            click(settings, R.id.tv_loginout);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertTrue(events.contains("LOGOUT_SUCCESS"));
        assertEquals(LoginActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
        // Logging out finishes both settings and the main screen, clears the user info, and starts
        // the login screen.
        assertTrue(settings.isFinishing());
        assertTrue(main.isFinishing());
        assertNull(AppApplication.getInstance().getUserInfo());
        // Runs the main-looper work the logout posted before the IM login status is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(V2TIMManager.V2TIM_STATUS_LOGOUT, V2TIMManager.getInstance().getLoginStatus());
    }

    /** A3, then A4 right after: the password is changed by the new phone. */
    @Test
    public void phoneIsChangedWithTheCodesSentToBothPhonesThenThePasswordByTheNewOne() {
        AccountSafeActivity safe = accountSafe("13850000002");
        click(safe, R.id.tv_phone);
        AccountPhoneActivity phone = follow(safe, AccountPhoneActivity.class);
        verifyByCode(phone);
        AccountBindNewPhoneActivity bind = follow(phone, AccountBindNewPhoneActivity.class);
        type(bind, R.id.et_new_phone, "13850000099");
        click(bind, R.id.tv_get_code);
        // Waits until the server has recorded an SMS code for the new number, then tries a wrong
        // code first.
        waitUntil("the SMS", () -> server.lastSmsCode("13850000099", 5) != null);
        type(bind, R.id.edt_code, "000000");
        click(bind, R.id.tv_save);
        waitForToast("验证码错误");
        type(bind, R.id.edt_code, server.lastSmsCode("13850000099", 5));
        click(bind, R.id.tv_save);
        waitForToast("绑定成功");
        click(safe, R.id.tv_change_pwd);
        AccountChangePwdActivity change = follow(safe, AccountChangePwdActivity.class);
        click(change, R.id.rl_phone);
        AccountPhoneActivity byNewPhone = follow(change, AccountPhoneActivity.class);
        // The phone-check screen opened from the password change shows the new number, which shows
        // that the rebind reached the account.
        assertEquals("13850000099", text(byNewPhone, R.id.tv_phone));
        verifyByCode(byNewPhone);
        AccountChangePwdByPhoneActivity byPhone = follow(byNewPhone, AccountChangePwdByPhoneActivity.class);
        type(byPhone, R.id.et_new_pwd, "new789");
        type(byPhone, R.id.et_new_pwd_again, "new789");
        click(byPhone, R.id.tv_save);
        waitUntil("saved", byPhone::isFinishing);
        // Logging in with the new number and the new password checks both changes together.
        logIn("13850000099", "new789");
    }

    @Test
    public void passwordIsChangedByTheOldOneAndTheNewOneLogsIn() {
        AccountSafeActivity safe = accountSafe("13850000003");
        click(safe, R.id.tv_change_pwd);
        AccountChangePwdActivity change = follow(safe, AccountChangePwdActivity.class);
        click(change, R.id.rl_old_pwd);
        AccountChangePwdByOldActivity byOld = follow(change, AccountChangePwdByOldActivity.class);
        type(byOld, R.id.et_old_pwd, "abc999");
        type(byOld, R.id.et_new_pwd, "new456");
        type(byOld, R.id.et_new_pwd_again, "new456");
        click(byOld, R.id.tv_save);
        // A wrong old password is refused with a toast. The same screen is then retried with the
        // right one.
        waitForToast("原密码错误");
        type(byOld, R.id.et_old_pwd, "abc123");
        click(byOld, R.id.tv_save);
        waitUntil("saved", byOld::isFinishing);
        // Saving finishes the chooser screen as well as the old-password screen.
        assertTrue(change.isFinishing());
        logIn("13850000003", "new456");
    }

    @Test
    public void withdrawalPasswordNeedsSixDigitsTwiceThenIsChanged() {
        SettingActivity settings = settings("13850000004");
        click(settings, R.id.rl_account);
        AccountSafeActivity safe = follow(settings, AccountSafeActivity.class);
        waitForText(safe, R.id.tv_change_withdrawal_pwd, "设置提现密码");
        click(safe, R.id.tv_change_withdrawal_pwd);
        AccountSetTiXianPwdActivity set = follow(safe, AccountSetTiXianPwdActivity.class);
        // Five digits leave the first prompt showing; the sixth digit moves the screen on to the
        // confirmation prompt.
        type(set, R.id.piv_view, "12345");
        assertEquals("请设置提现密码", text(set, R.id.tv_step_tip));
        type(set, R.id.piv_view, "123456");
        assertEquals("请再次输入提现密码", text(set, R.id.tv_step_tip));
        // Lets the main looper run 200 ms of delayed work before the confirmation digits are
        // typed.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        type(set, R.id.piv_view, "123456");
        waitUntil("set", set::isFinishing);

        click(settings, R.id.rl_account);
        AccountSafeActivity again = follow(settings, AccountSafeActivity.class);
        // Once a withdrawal password exists, the same row reads as the change option and leads to
        // changing it.
        waitForText(again, R.id.tv_change_withdrawal_pwd, "修改提现密码");
        click(again, R.id.tv_change_withdrawal_pwd);
        AccountChangeTiXianPwdActivity change = follow(again, AccountChangeTiXianPwdActivity.class);
        click(change, R.id.rl_old_pwd);
        AccountChangTixianByOldActivity byOld = follow(change, AccountChangTixianByOldActivity.class);
        // Types the old password, then the new one twice, running 200 ms of looper time after each
        // entry.
        for (String digits : new String[]{"123456", "654321", "654321"}) {
            type(byOld, R.id.piv_view, digits);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        }
        waitUntil("changed", byOld::isFinishing);
        assertTrue(change.isFinishing());
    }

    @Test
    public void cancelRequestIsRecordedAndThenShowsAsApplying() {
        AccountSafeActivity safe = accountSafe("13850000005");
        click(safe, R.id.tv_cancel);
        AccountCancelActivity cancel = follow(safe, AccountCancelActivity.class);
        click(cancel, R.id.tv_cancel);
        AccountCancelApplicationActivity reason = follow(cancel, AccountCancelApplicationActivity.class);
        // Picks the reason row at position 1, adds text, and submits. The confirmation dialog's
        // right button then sends the request.
        row(reason, R.id.rv_list, 1, 0).performClick();
        type(reason, R.id.et_content, "换了新号");
        click(reason, R.id.tv_submit);
        AccountCancelApplicationNextActivity confirm = follow(reason, AccountCancelApplicationNextActivity.class);
        click(confirm, R.id.tv_submit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.fw_tv_right).performClick();
        follow(confirm, AccountCancelApplicationSucceedActivity.class);

        click(safe, R.id.tv_cancel);
        // A second tap on cancel opens the applying screen, which shows that the request was
        // recorded.
        assertEquals(AccountCancelApplicationApplyingActivity.class.getName(), nextStarted(safe).getComponent().getClassName());
    }

    @Test
    public void blockedUserIsListedAndRemoved() {
        SettingActivity settings = settings("13850000001");
        click(settings, R.id.rl_blacklist);
        BlacklistActivity blacklist = follow(settings, BlacklistActivity.class);
        View remove = row(blacklist, R.id.rv_list, 0, R.id.tv_remove);
        // This seeded user has one blocked user in row 0, whose name is checked before removal.
        assertEquals("阿杰", ((android.widget.TextView) row(blacklist, R.id.rv_list, 0, R.id.tv_user_name)).getText().toString());
        remove.performClick();
        // The removal is confirmed in a popup window, not a dialog. The list then empties and
        // shows its empty view.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_ok).performClick();
        waitForToast("移除成功");
        assertEquals(0, ((RecyclerView) blacklist.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, blacklist.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void secondUserIsRemovedWhileTheFirstRemovalIsAnswered() {
        for (String blocked : new String[]{"50021", "50002"}) {
            JSONObject row = new JSONObject();
            // Gives each seeded row the id "5090" plus the blocked id's fifth character: "50021"
            // becomes 50901 and "50002" becomes 50902. Both rows belong to user_id 50004.
            row.put("id", "5090" + blocked.charAt(4));
            row.put("user_id", "50004");
            row.put("black_user_id", blocked);
            HomeRecords.table(server, "blacklist").add(row);
        }
        SettingActivity settings = settings("13850000004");
        click(settings, R.id.rl_blacklist);
        BlacklistActivity blacklist = follow(settings, BlacklistActivity.class);
        RecyclerView list = blacklist.findViewById(R.id.rv_list);
        // Waiting for row 1 means both rows are laid out before any removal starts.
        row(blacklist, R.id.rv_list, 1, R.id.tv_remove);
        row(blacklist, R.id.rv_list, 0, R.id.tv_remove).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_ok).performClick();
        // The second row's popup is opened before the first removal has been answered. The test
        // waits for the count to reach 1 only after that popup exists.
        row(blacklist, R.id.rv_list, 1, R.id.tv_remove).performClick();
        PopupWindow second = shadowOf(app).getLatestPopupWindow();
        waitUntil("the first removal", () -> list.getAdapter().getItemCount() == 1);
        second.getContentView().findViewById(R.id.tv_ok).performClick();
        waitUntil("the second removal", () -> list.getAdapter().getItemCount() == 0);
        // No row with user_id 50004 may remain in the server's table after both removals.
        assertTrue(HomeRecords.table(server, "blacklist").stream().noneMatch(o -> "50004".equals(((JSONObject) o).getString("user_id"))));
    }

    @Test
    public void feedbackWithTypeAndTextIsSentAndListed() {
        SettingActivity settings = settings("13850000001");
        click(settings, R.id.rl_suggestion_feedback);
        FeedbackActivity feedback = follow(settings, FeedbackActivity.class);
        row(feedback, R.id.rv_type, 1, 0).performClick();
        type(feedback, R.id.edt_content, "希望增加夜间模式");
        // A contact of "abc" is refused at once with a toast about the accepted contact formats,
        // so no wait is needed.
        type(feedback, R.id.edt_phone, "abc");
        click(feedback, R.id.tv_submit);
        assertEquals("联系方式为手机号/邮箱/QQ号", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.edt_phone, "13850000001");
        click(feedback, R.id.tv_submit);
        waitForToast("提交成功");

        click(settings, R.id.rl_suggestion_feedback);
        FeedbackActivity again = follow(settings, FeedbackActivity.class);
        again.findViewById(R.id.title_bar_right).performClick();
        FeedbackRecordActivity records = follow(again, FeedbackRecordActivity.class);
        View first = row(records, R.id.rv_list, 0, 0);
        // The first record shows the type chosen at row 1 and the text that was sent.
        assertEquals("反馈类型：使用问题", ((android.widget.TextView) first.findViewById(R.id.tv_feedback_type)).getText().toString());
        assertEquals("希望增加夜间模式", ((android.widget.TextView) first.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void aboutShowsTheVersion() {
        SettingActivity settings = settings("13850000001");
        click(settings, R.id.rl_about_us);
        AboutUSActivity about = follow(settings, AboutUSActivity.class);
        // The about screen shows the same V1 version as settings.
        assertEquals("V1", text(about, R.id.tv_current_version));
    }
}
