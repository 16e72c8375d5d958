package com.ixvera.HappyYouth.ui.mine;

import static com.ixvera.HappyYouth.AppTestSupport.nextStarted;
import static com.ixvera.HappyYouth.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.mine.activity.AccountBindActivity;
import com.ixvera.HappyYouth.ui.mine.activity.AccountBindBankActivity;
import com.ixvera.HappyYouth.ui.mine.activity.AccountBindWXActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.MineWalletChongZhiActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.RechargeRecordDetailedActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.TiXianActivity;
import com.google.android.material.tabs.TabLayout;

import java.io.IOException;

import stubs.server.OrderBilling;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * W1-W6: the wallet of a new user, against the billing stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WalletTest extends OrderTestBase {

    @Test
    public void rechargeSendsWeChatPayAndStaysUnpaid() {
        loginNewUser();
        MineWalletChongZhiActivity recharge = rechargeThroughWeChat(1);
        screenshot(recharge, "wallet-recharge.png");
    }

    /** Recharges the amount at that place of the list through WeChat; the request stays unpaid. */
    private MineWalletChongZhiActivity rechargeThroughWeChat(int place) {
        installWeChat();
        MineWalletChongZhiActivity recharge = open(MineWalletChongZhiActivity.class, null);
        RecyclerView amounts = recharge.findViewById(R.id.recyclerView);
        waitUntil("the amounts", () -> amounts.getAdapter() != null && amounts.getAdapter().getItemCount() == 4);
        click(amounts.findViewHolderForAdapterPosition(place).itemView);
        click(recharge, R.id.tv_recharge);
        Intent toWeChat = nextStarted(recharge);
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        assertTrue(toWeChat.getStringExtra("_wxapi_payreq_prepayid").startsWith("wx"));
        return recharge;
    }

    @Test
    public void historyListsWhatTheStandInRecorded() {
        String me = loginNewUser();
        MineWalletChongZhiActivity recharge = rechargeThroughWeChat(2);
        OrderBilling.payLastRecharge(server, me);
        click(recharge, R.id.tv_right);
        RechargeRecordDetailedActivity history = openNext(recharge, RechargeRecordDetailedActivity.class);
        ViewPager pages = history.findViewById(R.id.viewPager);
        RecyclerView all = page(pages, 0).findViewById(R.id.recyclerView);
        waitUntil("the recharge listed", () -> all.getAdapter().getItemCount() == 1);
        screenshot(history, "wallet-history.png");
        TextView amount = all.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_money);
        assertEquals("+680", amount.getText().toString());
        click(((TabLayout) history.findViewById(R.id.tab)).getTabAt(2).view);
        View spending = page(pages, 2);
        waitUntil("no spending", () -> spending.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
    }

    @Test
    public void bankCardAndWeChatQrAreBoundThenOfferedForWithdrawal() throws IOException {
        loginNewUser();
        AccountBindActivity accounts = open(AccountBindActivity.class, null);
        screenshot(accounts, "wallet-accounts.png");
        click(accounts, R.id.rl_pay_bank);
        AccountBindBankActivity bank = openNext(accounts, AccountBindBankActivity.class);
        type(bank, R.id.et_card_name, "张三");
        type(bank, R.id.et_bank_name, "工商银行");
        type(bank, R.id.et_card_number, "6222020200112233441");
        type(bank, R.id.et_bank_deposit, "北京分行");
        click(bank, R.id.tv_upload);
        waitForToast("银行卡号有误");
        type(bank, R.id.et_card_number, "6222020200112233446");
        click(bank, R.id.tv_upload);
        waitForToast("绑定成功");
        assertTrue(bank.isFinishing());

        click(accounts, R.id.rl_pay_wx);
        AccountBindWXActivity weChat = openNext(accounts, AccountBindWXActivity.class);
        screenshot(weChat, "wallet-bind-wechat.png");
        click(weChat, R.id.tv_get_code);
        waitUntil("the code filled in", () -> text(weChat, R.id.et_code).length() == 6);
        type(weChat, R.id.et_real_name, "张三");
        click(weChat, R.id.tv_upload);
        waitForToast("请上传收款二维码");
        ImageView qrCode = weChat.findViewById(R.id.iv_qcode);
        Drawable placeholder = qrCode.getDrawable();
        pickPicture(weChat, qrCode);
        waitUntil("the QR code uploaded and shown", () -> qrCode.getDrawable() != placeholder);
        click(weChat, R.id.tv_upload);
        waitForToast("绑定成功");

        TiXianActivity withdraw = open(TiXianActivity.class, null);
        waitUntil("both accounts offered", () -> withdraw.findViewById(R.id.rl_pay_wx).isEnabled()
                && withdraw.findViewById(R.id.rl_pay_bank).isEnabled());
        assertFalse(withdraw.findViewById(R.id.rl_pay_ali).isEnabled());
        click(withdraw, R.id.rl_pay_bank);
        assertEquals("(银行卡号：6222020200112233446)", text(withdraw, R.id.tv_bank_num));
    }
}
