/*
 * Robolectric tests that drive each login route through the app's own screens against the stub
 * server: SMS-code login of a new phone followed by setting a password, password login, WeChat
 * authorization followed by phone binding, password reset, and a relaunch that goes straight to
 * the main screen. A tap is made with click, which idles the main looper afterwards. The test then
 * reads the intent the screen started with nextStarted and checks which screen it names. It opens
 * that screen itself with open, passing the same intent, so the next step runs where the app would
 * go. newPhone hands out a fresh number for every registration in the run.
 */
package com.ixvera.HappyYouth.ui.login;

import static com.ixvera.HappyYouth.AppTestSupport.nextStarted;
import static com.ixvera.HappyYouth.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.example.framwork.utils.SPUtils;
import com.ixvera.HappyYouth.AppTestBase;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.AccountManger;
import com.ixvera.HappyYouth.ui.MainActivity;
import com.ixvera.HappyYouth.ui.SplashActivity;
import com.ixvera.HappyYouth.ui.login.activity.BindPhoneActivity;
import com.ixvera.HappyYouth.ui.login.activity.ForgetPwdActivity;
import com.ixvera.HappyYouth.ui.login.activity.LoginActivity;
import com.ixvera.HappyYouth.ui.login.activity.LoginCodeActivity;
import com.ixvera.HappyYouth.ui.login.activity.SettingPwdActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * L1–L5 and M1: each way of logging in, from the login screen to the main screen, against
 * stubs/server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestBase {

    /**
     * Shared by every test in the class and never reset, so no two tests in one run register the
     * same phone.
     */
    private static int nextPhone = 1000;

    /**
     * Seven fixed digits plus the counter give eleven-digit numbers, 13912341000 first, then
     * 13912341001, and so on. They stay eleven digits while the counter is below 10000.
     */
    private static String newPhone() {
        return "1391234" + (nextPhone++);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A tap; ButterKnife takes the next tap only once the main looper ran. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void assertOpens(Class<?> expected, Intent started) {
        // Compares class names because the started intent's component holds names, not classes. An
        // intent with no explicit component fails here with a NullPointerException rather than an
        // assertion message.
        assertEquals(expected.getName(), started.getComponent().getClassName());
    }

    /** L1 up to the code screen, then the code it was sent. */
    private Intent requestCode(LoginActivity login, String phone) {
        type(login, R.id.edt_phone, phone);
        // With a phone typed and the agreement already ticked by the caller, this tap should start
        // the code screen. The phone must come back as the "account" extra.
        click(login, R.id.tv_login);
        Intent codeScreen = nextStarted(login);
        assertOpens(LoginCodeActivity.class, codeScreen);
        assertEquals(phone, codeScreen.getStringExtra("account"));
        return codeScreen;
    }

    /** L1 then L4: a new phone logs in with its code and sets a password. */
    private String registerWithPassword(String password) {
        String phone = newPhone();
        LoginActivity login = open(LoginActivity.class, null);
        // The agreement box must be ticked first, or tv_login only shows a toast, as the first
        // test checks.
        click(login, R.id.llyt_agree);
        Intent codeScreen = requestCode(login, phone);
        // Opening the code screen with the intent the app built is enough to log in, because that
        // intent already carries the sent code under "index". For a new phone the screen moves on
        // to setting a password.
        Activity code = open(LoginCodeActivity.class, codeScreen);
        assertOpens(SettingPwdActivity.class, nextStarted(code));
        // SettingPwdActivity needs no extras here; the intent is null.
        Activity setPwd = open(SettingPwdActivity.class, null);
        type(setPwd, R.id.edt_pwd, password);
        type(setPwd, R.id.edt_pwd_again, password);
        click(setPwd, R.id.tv_ok);
        assertOpens(MainActivity.class, nextStarted(setPwd));
        // The phone is returned so the caller can log in with it again, by password or after a
        // reset.
        return phone;
    }

    @Test
    public void newPhoneLogsInWithItsCodeThenSetsPassword() {
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.tv_login);
        // Tapping login before ticking the agreement only shows a toast asking the user to read
        // and agree to the registration agreement and privacy policy.
        assertEquals("请先阅读并同意《用户注册协议》与《隐私政策》", ShadowToast.getTextOfLatestToast());
        click(login, R.id.llyt_agree);
        click(login, R.id.tv_login);
        // With the agreement ticked but no phone typed, the number is refused with a toast.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        String phone = newPhone();
        Intent codeScreen = requestCode(login, phone);
        // The code screen's "index" extra must equal the code the server last sent to this phone.
        assertEquals(server.lastSmsCode(phone, 3), codeScreen.getStringExtra("index"));

        // The same intent with only the code replaced, so the phone still matches and only the
        // code is wrong.
        Intent wrong = new Intent(codeScreen).putExtra("index", "000000");
        Activity wrongCode = open(LoginCodeActivity.class, wrong);
        // The code is checked by the server after the screen opens, so the test waits for the
        // toast instead of reading it at once.
        waitForToast("验证码错误");
        assertNull(shadowOf(wrongCode).getNextStartedActivity());

        Activity code = open(LoginCodeActivity.class, codeScreen);
        assertOpens(SettingPwdActivity.class, nextStarted(code));
        // A successful code login finishes the code screen. It also stores the phone in
        // preferences, fills the account's user info and logs the user id into the IM SDK, as the
        // next three checks show.
        assertTrue(code.isFinishing());
        assertEquals(phone, SPUtils.getInstance().get(app, "login_phone", ""));
        assertEquals(phone, AccountManger.getInstance(app).getUserInfo().mobile);
        assertEquals(AccountManger.getInstance(app).getUserInfo().id, V2TIMManager.getInstance().getLoginUser());

        Activity setPwd = open(SettingPwdActivity.class, null);
        type(setPwd, R.id.edt_pwd, "abc123");
        // Two different passwords must be refused with a toast before anything is sent.
        type(setPwd, R.id.edt_pwd_again, "abc124");
        click(setPwd, R.id.tv_ok);
        assertEquals("两次输入密码不一致，请重试", ShadowToast.getTextOfLatestToast());
        // Only the second field is retyped; the first still holds abc123 from before.
        type(setPwd, R.id.edt_pwd_again, "abc123");
        click(setPwd, R.id.tv_ok);
        assertOpens(MainActivity.class, nextStarted(setPwd));
    }

    @Test
    public void passwordLoginAcceptsOnlyTheRightPassword() {
        String phone = registerWithPassword("abc123");
        // Logging out first makes the login screen treat the phone as an existing account that
        // must use its password.
        AccountManger.getInstance(app).logout();
        LoginActivity login = open(LoginActivity.class, null);
        // Switches the screen to password mode, where tv_pwd_login is the button that submits.
        click(login, R.id.tv_change_pwd_login);
        type(login, R.id.edt_phone, phone);
        type(login, R.id.edt_pwd, "abc999");
        click(login, R.id.tv_pwd_login);
        // A wrong password is refused by the server, so the test waits for the toast.
        waitForToast("密码错误");
        type(login, R.id.edt_pwd, "abc123");
        click(login, R.id.tv_pwd_login);
        assertOpens(MainActivity.class, nextStarted(login));
        assertEquals(phone, AccountManger.getInstance(app).getUserInfo().mobile);
    }

    /** What the WeChat app does after the user agrees: it starts the app's WXEntryActivity. */
    private Activity weChatAnswers(String code) {
        // A successful authorization answer as WeChat builds it: errCode 0 means success, and the
        // code is what the app exchanges for an account.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.errCode = 0;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = "com.ixvera.HappyYouth.wxapi.WXEntryActivity";
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        // Robolectric records the activity this send starts instead of launching it, so the test
        // takes that intent from the application and opens WXEntryActivity with it.
        MMessageActV2.send(app, args);
        Intent answer = shadowOf(app).getNextStartedActivity();
        return open(com.ixvera.HappyYouth.wxapi.WXEntryActivity.class, answer);
    }

    @Test
    public void weChatLoginOfNewAccountBindsPhoneThenGoesToMain() {
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.llyt_agree);
        click(login, R.id.iv_wx_login);
        Intent toWeChat = nextStarted(login);
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        // The login tap must start the WeChat package asking for the userinfo scope.
        assertEquals("snsapi_userinfo", toWeChat.getStringExtra("_wxapi_sendauth_req_scope"));
        // A fresh code per run makes the server see a WeChat account it has not met, which is why
        // binding a phone follows.
        weChatAnswers("wx-" + newPhone());
        // The bind screen is started from the login screen, not from WXEntryActivity, so it is
        // read from login's started intents.
        Intent bind = nextStarted(login);
        assertOpens(BindPhoneActivity.class, bind);

        Activity bindPhone = open(BindPhoneActivity.class, bind);
        String phone = newPhone();
        type(bindPhone, R.id.edt_phone, phone);
        click(bindPhone, R.id.tv_get_code);
        // Requesting the code is asynchronous, so the test waits until the server holds one for
        // this phone before typing it.
        waitUntil("the SMS", () -> server.lastSmsCode(phone, 3) != null);
        type(bindPhone, R.id.edt_code, server.lastSmsCode(phone, 3));
        type(bindPhone, R.id.edt_pwd, "abc123");
        click(bindPhone, R.id.tv_ok);
        assertOpens(MainActivity.class, nextStarted(bindPhone));
        assertEquals(phone, AccountManger.getInstance(app).getUserInfo().mobile);

    }

    @Test
    public void forgottenPasswordIsResetAndTheNewOneLogsIn() {
        String phone = registerWithPassword("abc123");
        LoginActivity login = open(LoginActivity.class, null);
        // The phone is typed before the tap so it reaches the reset screen through the started
        // intent.
        type(login, R.id.edt_phone, phone);
        click(login, R.id.tv_forget_pwd);
        Intent forgetIntent = nextStarted(login);
        assertOpens(ForgetPwdActivity.class, forgetIntent);

        Activity forget = open(ForgetPwdActivity.class, forgetIntent);
        click(forget, R.id.tv_get_code);
        EditText code = forget.findViewById(R.id.edt_code);
        // The reset screen fills the six-digit code itself after the request; the test never types
        // it.
        waitUntil("the code filled in", () -> code.getText().length() == 6);
        type(forget, R.id.edt_pwd, "xyz789");
        click(forget, R.id.tv_ok);
        waitForToast("密码重置成功");
        // A successful reset shows a toast and finishes the reset screen. The following login then
        // proves the new password took effect.
        assertTrue(forget.isFinishing());

        LoginActivity relogin = open(LoginActivity.class, null);
        click(relogin, R.id.tv_change_pwd_login);
        type(relogin, R.id.edt_phone, phone);
        type(relogin, R.id.edt_pwd, "xyz789");
        click(relogin, R.id.tv_pwd_login);
        assertOpens(MainActivity.class, nextStarted(relogin));
    }

    @Test
    public void loggedInUserRelaunchesStraightToMain() {
        // Registration leaves the account logged in, which the splash screen reads on start.
        registerWithPassword("abc123");
        SplashActivity splash = open(SplashActivity.class, null);
        // Advances the main looper's clock by two seconds so whatever the splash posted with a
        // delay of up to that long runs now.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertOpens(MainActivity.class, nextStarted(splash));
        waitUntil("splash to finish", splash::isFinishing);

        MainActivity main = open(MainActivity.class, null);
        // The home tab starts selected; tapping the mine tab moves the selection to it.
        assertTrue(main.findViewById(R.id.tv_tab_home).isSelected());
        click(main, R.id.tv_tab_mine);
        assertTrue(main.findViewById(R.id.tv_tab_mine).isSelected());
    }
}
