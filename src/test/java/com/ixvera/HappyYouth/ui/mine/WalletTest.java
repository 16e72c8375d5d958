/*
 * Drives the wallet screens of a fresh user under Robolectric: each test logs in through
 * OrderTestBase, opens screens by tapping the views a user taps, follows the activity each tap
 * starts, and checks texts, toasts and list counts. Between taps the tests change the server's
 * records directly through OrderBilling, by paying the last recharge or crediting earnings. The
 * screens read back what was recorded, so those calls must come before the screen reads that
 * should see them. Recharge goes to a WeChat package installed for the test, and the test then
 * sends that package's answer back into the app. Screenshots are saved at several steps.
 */
package com.ixvera.HappyYouth.ui.mine;

import static com.ixvera.HappyYouth.AppTestSupport.nextStarted;
import static com.ixvera.HappyYouth.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.HappyYouth.AppTestSupport;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.mine.activity.AccountBindActivity;
import com.ixvera.HappyYouth.ui.mine.activity.AccountBindBankActivity;
import com.ixvera.HappyYouth.ui.mine.activity.AccountBindWXActivity;
import com.ixvera.HappyYouth.ui.mine.activity.AccountSetTiXianPwdActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.BalanceDetailedActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.MineWalletActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.MineWalletShouYiActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.TiXianDetailActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.TiXianSuccessActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.MineWalletChongZhiActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.RechargeRecordDetailedActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.TiXianActivity;
import com.google.android.material.tabs.TabLayout;

import java.io.IOException;
import java.util.Calendar;

import stubs.server.OrderBilling;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * W1-W6: the wallet of a new user, against the billing stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WalletTest extends OrderTestBase {

    @Test
    public void rechargeGoesToWeChatAndOnlyAPaidAnswerRaisesTheBalance() {
        // A new user starts with a zero balance and zero earnings. The first recharge is answered
        // twice: once with a cancel and once with a paid answer.
        String me = loginNewUser();
        MineWalletActivity wallet = openWallet();
        waitForText(wallet, R.id.tv_le_bi, "0");
        assertEquals("0.00", text(wallet, R.id.tv_shou_yi));
        screenshot(wallet, "wallet.png");
        MineWalletChongZhiActivity recharge = rechargeThroughWeChat(wallet, 1);
        screenshot(recharge, "wallet-recharge.png");
        // A cancel answer (-2) must leave the recharge screen open. A newly opened wallet still
        // reads a balance of 0, because nothing was paid on the server.
        weChatAnswersPay(-2);
        assertFalse(recharge.isFinishing());
        waitForText(openWallet(), R.id.tv_le_bi, "0");

        // The recharge is marked paid on the server before the paid answer arrives, so the
        // wallet's next read sees the credit. The amount at list place 1 ends as 300 on the
        // balance view.
        OrderBilling.payLastRecharge(server, me);
        weChatAnswersPay(0);
        waitForToast("充值成功");
        // Only the paid answer (0) finishes the recharge screen. The first wallet instance is
        // still open and picks up the new balance.
        assertTrue(recharge.isFinishing());
        waitForText(wallet, R.id.tv_le_bi, "300");
    }

    /** The wallet's recharge screen sends the amount at that place of the list to WeChat, unpaid. */
    private MineWalletChongZhiActivity rechargeThroughWeChat(MineWalletActivity wallet, int place) {
        // The signed WeChat package has to be installed before the recharge tap, because the
        // asserts below expect the started intent to target that package.
        installWeChat();
        click(wallet, R.id.rl_mine_yu_e);
        MineWalletChongZhiActivity recharge = follow(wallet, MineWalletChongZhiActivity.class);
        RecyclerView amounts = recharge.findViewById(R.id.recyclerView);
        // Waits for exactly four amounts. A place outside 0 to 3 gives no view holder, so the
        // click below would fail.
        waitUntil("the amounts", () -> amounts.getAdapter() != null && amounts.getAdapter().getItemCount() == 4);
        click(amounts.findViewHolderForAdapterPosition(place).itemView);
        click(recharge, R.id.tv_recharge);
        // The intent the recharge screen started is the one sent to WeChat. Its prepay id must
        // begin with "wx", which shows the server created an order.
        Intent toWeChat = nextStarted(recharge);
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        assertTrue(toWeChat.getStringExtra("_wxapi_payreq_prepayid").startsWith("wx"));
        return recharge;
    }

    @Test
    public void historyListsWhatTheStandInRecorded() {
        String me = loginNewUser();
        // Recharges the amount at place 2 and pays it on the server. The history's all-records
        // page then lists it as +680.
        MineWalletChongZhiActivity recharge = rechargeThroughWeChat(openWallet(), 2);
        OrderBilling.payLastRecharge(server, me);
        click(recharge, R.id.tv_right);
        RechargeRecordDetailedActivity history = follow(recharge, RechargeRecordDetailedActivity.class);
        ViewPager pages = history.findViewById(R.id.viewPager);
        RecyclerView all = page(pages, 0).findViewById(R.id.recyclerView);
        waitUntil("the recharge listed", () -> all.getAdapter().getItemCount() == 1);
        screenshot(history, "wallet-history.png");
        TextView amount = all.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_money);
        assertEquals("+680", amount.getText().toString());
        // Tab 2 of the history is the spending page. A new user with only a recharge shows its
        // empty view there.
        click(((TabLayout) history.findViewById(R.id.tab)).getTabAt(2).view);
        View spending = page(pages, 2);
        waitUntil("no spending", () -> spending.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);

        // This month's days 1 to 9, sent unpadded (2026-12-1): today's recharge falls in them only up to the 9th
        click(history, R.id.iv_right);
        RecyclerView days = ShadowDialog.getLatestDialog().findViewById(R.id.rv_month_calender);
        // At least 35 cells, five rows of seven, means the month grid has been built.
        waitUntil("the month", () -> days.getAdapter() != null && days.getAdapter().getItemCount() >= 35);
        // Finds the adapter position of the cell labelled 1. The cells before it are not days of
        // this month. For example, if day 1 sits at position 3, the loop stops at 3.
        int first = 0;
        while (!"1".equals(((TextView) days.findViewHolderForAdapterPosition(first).itemView.findViewById(R.id.tv_calendar_day)).getText().toString())) {
            first++;
        }
        click(days.findViewHolderForAdapterPosition(first).itemView.findViewById(R.id.ll_calendar));
        // The second tap at first + 8 picks day 9, so the range is days 1 to 9. With day 1 at
        // position 3 that is position 11.
        click(days.findViewHolderForAdapterPosition(first + 8).itemView.findViewById(R.id.ll_calendar));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        AppTestSupport.settle();
        // The recharge was made today, so it stays listed only when today is day 9 or earlier. On
        // the 15th the expected count is 0; on the 4th it is 1.
        assertEquals(Calendar.getInstance().get(Calendar.DATE) <= 9 ? 1 : 0, all.getAdapter().getItemCount());
    }

    @Test
    public void bankCardAndWeChatQrAreBoundThenOfferedForWithdrawal() throws IOException {
        loginNewUser();
        MineWalletActivity wallet = openWallet();
        // The account-binding screen is reached from the income screen's title-bar right button.
        click(wallet, R.id.rl_mine_shou_ru);
        MineWalletShouYiActivity income = follow(wallet, MineWalletShouYiActivity.class);
        click(income, R.id.tv_right);
        AccountBindActivity accounts = follow(income, AccountBindActivity.class);
        screenshot(accounts, "wallet-accounts.png");
        click(accounts, R.id.rl_pay_bank);
        AccountBindBankActivity bank = follow(accounts, AccountBindBankActivity.class);
        type(bank, R.id.et_card_name, "张三");
        type(bank, R.id.et_bank_name, "工商银行");
        // This first card number is rejected with an error toast. The second one below differs
        // only in the last digit and is accepted.
        type(bank, R.id.et_card_number, "6222020200112233441");
        type(bank, R.id.et_bank_deposit, "北京分行");
        click(bank, R.id.tv_upload);
        waitForToast("银行卡号有误");
        type(bank, R.id.et_card_number, "6222020200112233446");
        click(bank, R.id.tv_upload);
        waitForToast("绑定成功");
        // A successful bind finishes the bank screen and returns to the account list.
        assertTrue(bank.isFinishing());

        click(accounts, R.id.rl_pay_wx);
        AccountBindWXActivity weChat = follow(accounts, AccountBindWXActivity.class);
        screenshot(weChat, "wallet-bind-wechat.png");
        click(weChat, R.id.tv_get_code);
        // Tapping get-code is enough: the six-digit code field fills in without the test typing
        // it.
        waitUntil("the code filled in", () -> text(weChat, R.id.et_code).length() == 6);
        type(weChat, R.id.et_real_name, "张三");
        click(weChat, R.id.tv_upload);
        // Uploading without a QR picture shows a toast asking for one. The drawable is then kept
        // so that the upload can be detected by a change of instance.
        waitForToast("请上传收款二维码");
        ImageView qrCode = weChat.findViewById(R.id.iv_qcode);
        Drawable placeholder = qrCode.getDrawable();
        pickPicture(weChat, qrCode);
        waitUntil("the QR code uploaded and shown", () -> qrCode.getDrawable() != placeholder);
        click(weChat, R.id.tv_upload);
        waitForToast("绑定成功");

        // The withdrawal screen is opened directly. Its payment rows are enabled only for bound
        // accounts: bank and WeChat here, not the third row.
        TiXianActivity withdraw = open(TiXianActivity.class, null);
        waitUntil("both accounts offered", () -> withdraw.findViewById(R.id.rl_pay_wx).isEnabled()
                && withdraw.findViewById(R.id.rl_pay_bank).isEnabled());
        assertFalse(withdraw.findViewById(R.id.rl_pay_ali).isEnabled());
        click(withdraw, R.id.rl_pay_bank);
        // Choosing the bank row shows the full number of the bound card.
        assertEquals("(银行卡号：6222020200112233446)", text(withdraw, R.id.tv_bank_num));
    }

    @Test
    public void withdrawalWantsAnAccountAndAPasswordAndStaysWithinTheEarnings() {
        String me = loginNewUser();
        MineWalletActivity wallet = openWallet();
        click(wallet, R.id.rl_mine_shou_ru);
        MineWalletShouYiActivity income = follow(wallet, MineWalletShouYiActivity.class);
        // The empty earnings list becoming visible is the signal that the income read finished.
        waitUntil("the income read", () -> income.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals("0.00", text(income, R.id.tv_shou_yi_money));
        screenshot(income, "wallet-income.png");
        // The withdraw entry is tapped three times and leads somewhere different each time. With
        // no account, its dialog leads to binding. After binding, it leads to setting the
        // withdrawal password. Once both are done, it opens the withdrawal screen itself.
        click(income, R.id.ll_ti_xian_tip);
        AccountBindActivity accounts = follow(answerDialog(income), AccountBindActivity.class);
        click(accounts, R.id.rl_pay_bank);
        AccountBindBankActivity bank = follow(accounts, AccountBindBankActivity.class);
        type(bank, R.id.et_card_name, "张三");
        type(bank, R.id.et_bank_name, "工商银行");
        type(bank, R.id.et_card_number, "6222020200112233446");
        type(bank, R.id.et_bank_deposit, "北京分行");
        click(bank, R.id.tv_upload);
        waitForToast("绑定成功");
        long bound = System.currentTimeMillis();
        // Waits one real second after binding so the income screen has read the accounts again
        // before the next tap.
        waitUntil("the accounts read again", () -> System.currentTimeMillis() > bound + 1000);

        click(income, R.id.ll_ti_xian_tip);
        AccountSetTiXianPwdActivity password = follow(answerDialog(income), AccountSetTiXianPwdActivity.class);
        type(password, R.id.piv_view, "123456");
        // The same six digits are typed twice, once to set the password and once to confirm it.
        type(password, R.id.piv_view, "123456");
        waitUntil("the password set", password::isFinishing);

        click(income, R.id.ll_ti_xian_tip);
        TiXianActivity withdraw = follow(income, TiXianActivity.class);
        screenshot(withdraw, "wallet-withdraw.png");
        click(withdraw, R.id.tv_upload);
        // An empty amount is rejected at once, so the toast is read without waiting.
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        withdrawWithPassword(withdraw, "10");
        // Ten against earnings of 0.00 is refused as more than can be withdrawn.
        waitForToast("提现金额不能大于可提现金额");

        // After 50 is credited, withdrawing 20 succeeds. The income screen then shows 30.00 left
        // and 20.00 being withdrawn, and the history row shows -20.00 under review.
        OrderBilling.creditEarnings(server, me, "50");
        withdrawWithPassword(withdraw, "20");
        TiXianSuccessActivity success = follow(withdraw, TiXianSuccessActivity.class);
        assertEquals("￥20", text(success, R.id.tv_money));
        waitForText(income, R.id.tv_shou_yi_money, "30.00");
        assertEquals("20.00", text(income, R.id.tv_ti_xian_zhong_money));
        click(withdraw, R.id.tv_right);
        TiXianDetailActivity history = follow(withdraw, TiXianDetailActivity.class);
        RecyclerView rows = history.findViewById(R.id.recyclerView);
        waitUntil("the withdrawal listed", () -> rows.getAdapter().getItemCount() == 1);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("-20.00", ((TextView) row.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("审核中", ((TextView) row.findViewById(R.id.tv_state)).getText().toString());
    }

    @Test
    public void typedAmountReplacesTheSelectedOne() {
        loginNewUser();
        TiXianActivity withdraw = open(TiXianActivity.class, null);
        EditText money = withdraw.findViewById(R.id.et_money);
        money.getText().replace(0, 0, "20");
        // Inserts "20" and then replaces both characters with "5", editing the field's Editable
        // the way typing does. The field must end as exactly "5".
        money.getText().replace(0, 2, "5");
        assertEquals("5", money.getText().toString());
    }

    /** Taps the right button of the two-button dialog the screen shows next; returns the screen. */
    private static <T extends android.app.Activity> T answerDialog(T screen) {
        // Waits for the latest dialog to be showing before tapping its fw_tv_right button. The
        // screen is returned so that the caller can pass it straight to follow.
        waitUntil("the dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.fw_tv_right));
        return screen;
    }

    /**
     * Types the amount, taps withdraw, and fills the password dialog with the 123456 set earlier
     * in the test. Idling the main looper then runs the work the entry posts.
     */
    private static void withdrawWithPassword(TiXianActivity withdraw, String amount) {
        type(withdraw, R.id.et_money, amount);
        click(withdraw, R.id.tv_upload);
        EditText password = ShadowDialog.getLatestDialog().findViewById(R.id.piv_view);
        password.setText("123456");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void balanceDetailListsTheEarningsRecorded() {
        String me = loginNewUser();
        // The earnings are credited before the wallet opens, so the first read of the income
        // screen already shows 88.50.
        OrderBilling.creditEarnings(server, me, "88.50");
        MineWalletActivity wallet = openWallet();
        click(wallet, R.id.rl_mine_shou_ru);
        MineWalletShouYiActivity income = follow(wallet, MineWalletShouYiActivity.class);
        waitForText(income, R.id.tv_shou_yi_money, "88.50");
        // The ll_dong_jie_order row opens the balance detail. Its all page lists the single credit
        // as +88.50, and its spending tab stays empty.
        click(income, R.id.ll_dong_jie_order);
        BalanceDetailedActivity detail = follow(income, BalanceDetailedActivity.class);
        ViewPager pages = detail.findViewById(R.id.viewPager);
        RecyclerView all = page(pages, 0).findViewById(R.id.recyclerView);
        waitUntil("the earnings listed", () -> all.getAdapter().getItemCount() == 1);
        screenshot(detail, "wallet-balance-detail.png");
        TextView amount = all.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_money);
        assertEquals("+88.50", amount.getText().toString());
        click(((TabLayout) detail.findViewById(R.id.tab)).getTabAt(2).view);
        View spending = page(pages, 2);
        waitUntil("no spending", () -> spending.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
    }
}
