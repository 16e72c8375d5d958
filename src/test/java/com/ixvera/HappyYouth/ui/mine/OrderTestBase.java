package com.ixvera.HappyYouth.ui.mine;

import static com.ixvera.HappyYouth.AppTestSupport.nextStarted;
import static com.ixvera.HappyYouth.AppTestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixvera.HappyYouth.AppTestBase;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.MainActivity;
import com.ixvera.HappyYouth.common.AccountManger;
import com.ixvera.HappyYouth.ui.login.activity.LoginActivity;
import com.ixvera.HappyYouth.ui.login.activity.LoginCodeActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.MineOrderActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.MineWalletActivity;
import com.ixvera.HappyYouth.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;

import java.io.IOException;
import java.lang.reflect.Field;

/**
 * What the wallet and order tests share: a logged-in user, screens opened as the app opens them,
 * taps, and a look at a screen.
 */
public abstract class OrderTestBase extends AppTestBase {

    private static int nextPhone = 6100;

    @Before
    public void logToOutput() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
    }

    /** A new phone logs in by its code, as a new user does; returns the user's id. */
    protected String loginNewUser() {
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.llyt_agree);
        type(login, R.id.edt_phone, "1391235" + (nextPhone++));
        click(login, R.id.tv_login);
        nextStarted(open(LoginCodeActivity.class, nextStarted(login)));
        return userId();
    }

    /** The seeded user with seven orders (all unpaid but one cancelled) logs in by password. */
    protected String loginOrderUser() {
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.llyt_agree);
        click(login, R.id.tv_change_pwd_login);
        type(login, R.id.edt_phone, "13800006001");
        type(login, R.id.edt_pwd, "abc123");
        click(login, R.id.tv_pwd_login);
        nextStarted(login);
        return userId();
    }

    /** The wallet, as the 我的 tab's wallet row opens it (the tab is not in the build yet). */
    protected MineWalletActivity openWallet() {
        MainActivity main = mineTab();
        main.findViewById(R.id.ll_mine_money).performClick();
        return follow(main, MineWalletActivity.class);
    }

    /** The 我的 tab's order entries, by the tab each opens (0 all, 1 unpaid, ... 4 after-sale). */
    private static final int[] ORDER_ROWS = {R.id.tv_all_order, R.id.rl_mine_attention, R.id.rl_mine_pending, R.id.rl_have_completed, R.id.rl_after_sale};

    /** The main screen on its 我的 tab, as the logged-in user opens it. */
    protected MainActivity mineTab() {
        MainActivity main = open(MainActivity.class, null);
        main.findViewById(R.id.tv_tab_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** My orders at a tab, as the 我的 tab's order entries open them (0 all, 1 unpaid, ... 4 after-sale). */
    protected MineOrderActivity openOrders(int index) {
        MainActivity main = mineTab();
        main.findViewById(ORDER_ROWS[index]).performClick();
        return follow(main, MineOrderActivity.class);
    }

    /** The phone has the WeChat app, signed as the WeChat SDK expects; the test answers for it. */
    protected void installWeChat() {
        try {
            Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
            signature.setAccessible(true);
            PackageInfo weChat = new PackageInfo();
            weChat.packageName = "com.tencent.mm";
            weChat.signatures = new Signature[]{new Signature((String) signature.get(null))};
            weChat.applicationInfo = new ApplicationInfo();
            weChat.applicationInfo.packageName = weChat.packageName;
            weChat.applicationInfo.metaData = new Bundle();
            weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayScreen");
            shadowOf(app.getPackageManager()).installPackage(weChat);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** What the WeChat app does once the user paid (0) or gave up (-2): it starts the app's pay entry. */
    protected void weChatAnswersPay(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = "com.ixvera.HappyYouth.wxapi.WXPayEntryActivity";
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        open(WXPayEntryActivity.class, shadowOf(app).getNextStartedActivity());
    }

    /** Taps the view that opens the picture picker and picks a small picture made for the test (see the base). */
    protected void pickPicture(Activity activity, View opener) throws IOException {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(opener);
        pickPicture(activity);
    }

    protected String userId() {
        return AccountManger.getInstance(app).getUserInfo().id;
    }

    /** The page of a tabbed screen's pager, as its adapter holds it. */
    protected static View page(ViewPager pager, int position) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void waitForText(Activity activity, int id, String want) {
        waitUntil(want, () -> want.equals(text(activity, id)));
    }
}
