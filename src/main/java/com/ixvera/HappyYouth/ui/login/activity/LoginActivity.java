/*
 * Runs the login screen. Each login action first checks the agreement checkbox and the input, then
 * asks LoginPresenter for a verification code, a password login, a WeChat login or agreement text;
 * the presenter answers through the anonymous callbacks built in initViewsAndEvents. The login
 * success callbacks store the inherited userInfo field and call loginTUI, which signs into TUIKit,
 * saves the user and opens the next screen. WeChat login takes several steps: loginByWeChat sends
 * the SDK auth request, onEvent gets the result message from the event bus and passes it to
 * hoistWX, and hoistWXSucceed passes the unionid to loginByOther. The weChaBean and userInfo
 * fields carry state between these asynchronous steps.
 */
package com.ixvera.HappyYouth.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.AccountManger;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.common.EventBusBean;
import com.ixvera.HappyYouth.common.Goto;
import com.ixvera.HappyYouth.manager.EventTypes;
import com.ixvera.HappyYouth.model.UserDataInfo;
import com.ixvera.HappyYouth.tencent.uikit.TUIKit;
import com.ixvera.HappyYouth.tencent.uikit.base.IUIKitCallBack;
import com.ixvera.HappyYouth.ui.MainActivity;
import com.ixvera.HappyYouth.ui.login.bean.WeChatLoginBean;
import com.ixvera.HappyYouth.ui.login.presenter.LoginPresenter;
import com.ixvera.HappyYouth.ui.mine.bean.AgreementBean;
import com.example.framwork.base.BaseGoto;
import com.example.framwork.baseapp.AppManager;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.InputCheckUtil;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.SPUtils;
import com.example.framwork.utils.StatusBarUtil;
import com.previewlibrary.utile.DensityUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity {

    /**
     * Checkbox image whose drawable always changes together with the agreed flag, both at startup
     * and on each llyt_agree tap.
     */
    @BindView(R.id.iv_agree)
    ImageView iv_agree;
    @BindView(R.id.rl_head)
    RelativeLayout rl_head;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.iv_watch)
    ImageView ivWatch;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.ll_pwd)
    LinearLayoutCompat llPwd;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_change_pwd_login)
    TextView tvChangePwdLogin;
    @BindView(R.id.iv_ali_login)
    ImageView ivAliLogin;
    @BindView(R.id.iv_wx_login)
    ImageView ivWxLogin;
    @BindView(R.id.iv_tiktok_login)
    ImageView ivTiktokLogin;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.ll_bottom_agreement)
    LinearLayoutCompat ll_bottom_agreement;
    @BindView(R.id.ll_pwd_login_bottom)
    LinearLayout ll_pwd_login_bottom;
    @BindView(R.id.tv_pwd_login)
    TextView tv_pwd_login;

    /**
     * Whether the password is shown as plain text; it starts hidden and each iv_watch tap flips
     * it.
     */
    private boolean canSeen = false;
    private LoginPresenter loginP;

    /**
     * Gate for the WeChat, code and password login actions. It starts false and becomes true by
     * tapping llyt_agree, or at startup when a non-empty login_phone is saved.
     */
    private boolean agreed = false;
    /**
     * WeChat profile kept from hoistWXSucceed, so that a later loginByOtherFail with code -999 can
     * pass it to BindPhoneActivity.
     */
    private WeChatLoginBean weChaBean;
    /**
     * Trimmed phone text, read again at each click that uses it and not kept in sync with the
     * field otherwise.
     */
    private String phone;

    /**
     * Returning true opts into event bus use, which onEvent depends on to receive the WeChat auth
     * result.
     */
    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void getIntentData(Intent intent) {


    }

    @Override
    protected void initViewsAndEvents() {
        // Sets the spacer to the status bar height and makes the header 220dp plus that same
        // height, so the header stays 220dp tall beneath the transparent status bar.
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        rl_head.getLayoutParams().height = DensityUtil.dip2px(mActivity, 220) + StatusBarUtil.getStatusBarHeight(mActivity);

        AppManager.getAppManager().finishAllActivity(LoginActivity.class);

        // Every success path below sets userInfo before calling loginTUI, because loginTUI reads
        // the user id and usersig from it.
        loginP = new LoginPresenter(mActivity, new LoginPresenter.IMerchantListView() {
            @Override
            public void LoginSuccess(UserDataInfo userDataInfo) {
                LogUtil.i("登录成功：" + userDataInfo.userInfo.id);
                userInfo = userDataInfo.userInfo;
                loginTUI();
            }

            @Override
            public void LoginError(int what, BaseResponseBean bean, Exception e, String error) {
                LogUtil.e(what + "  登录失败：" + error);
            }

            @Override
            public void getCodeSuccess(String account, String index) {
                LogUtil.i("获取验证码：" + account);
                // The code value is pulled out of the index JSON string and sent to
                // LoginCodeActivity under the key index, together with the account.
                String code = JSONUtils.getNoteJson(index, "code");
                Bundle bundle = new Bundle();
                bundle.putString("account", account);
                bundle.putString("index", code);
                AppApplication.openActivity(mActivity, LoginCodeActivity.class, bundle);
            }

            @Override
            public void mError(int what, BaseResponseBean bean, Exception e, String error) {
                LogUtil.e(what + "  请求失败：" + error);
            }

            @Override
            public void getAgreementSuccess(AgreementBean bean) {
                // Opens a web view page that uses the agreement's name and content, as fetched by
                // getAgreement.
                BaseGoto.toWebView(mActivity, bean.getName(), bean.getContent());
            }

            @Override
            public void hoistWXFail(int type, String error) {
                toast(error);
            }

            @Override
            public void hoistWXSucceed(WeChatLoginBean wechatInfo) {
                // The bean is saved first, so it is still there if loginByOther then fails with
                // code -999.
                weChaBean = wechatInfo;
                loginP.loginByOther(1, wechatInfo.getUnionid());//授权成功 请求登录接口
            }

            @Override
            public void loginByOtherSuccess(UserDataInfo otherBean) {

                userInfo = otherBean.userInfo;

                loginTUI();
            }

            @Override
            public void loginByOtherFail(int code, String msg) {
                // Code -999 does not count as an error: the saved WeChat bean goes to
                // BindPhoneActivity and nothing is logged. Any other code is only logged.
                if (code == -999) {
                    bundle = new Bundle();
                    bundle.putSerializable("weChaBean", weChaBean);
                    AppApplication.openActivity(mActivity, BindPhoneActivity.class, bundle);
                    return;
                }
                LogUtil.e(code + "  登录失败：" + msg);
            }
        });

        // Prefills the phone field from the login_phone preference. A non-empty saved phone also
        // ticks the agreement, so returning users don't have to tap the checkbox again.
        String login_phone = String.valueOf(SPUtils.getInstance().get(mActivity, "login_phone", ""));
        edtPhone.setText(login_phone);
        if (!TextUtils.isEmpty(login_phone)) {
            agreed = true;
            iv_agree.setImageResource(R.drawable.check_box_selected);
        }

        // This check runs after the views and presenter are set up, and sends an already logged-in
        // user straight to the main screen.
        if (isLogin(false)) {
            Goto.goMain(mActivity);
            finish();
        }

    }

    /**
     * Signs into TUIKit with userInfo's user id and usersig, so a login callback must set userInfo
     * first. The user is saved through AccountManger and the next screen opened only after the IM
     * login succeeds; on an IM error the activity stays open and only logs it.
     */
    private void loginTUI() {

        LogUtil.i("登录信息：" + userInfo.getUser_id());
        TUIKit.login(userInfo.getUser_id(), userInfo.usersig, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                LogUtil.i("IM登录：" + data);

                AccountManger.getInstance(mActivity).setUserInfo(userInfo);
                // A password value of 0 opens SettingPwdActivity and any other value opens
                // MainActivity; in both cases this screen finishes.
                if (userInfo.password == 0) {
                    AppApplication.openActivity(mActivity, SettingPwdActivity.class);
                } else {
                    AppApplication.openActivity(mActivity, MainActivity.class);
                }
                finish();
            }

            @Override
            public void onError(String module, final int code, final String desc) {
                LogUtil.e("IM登录：errorCode = " + code + ", errorInfo = " + desc);
            }
        });
    }

    /**
     * One handler for every bound click. The WeChat, code and password login cases all return with
     * the same toast while agreed is false.
     */
    @OnClick({R.id.iv_watch, R.id.tv_login, R.id.tv_change_pwd_login, R.id.iv_wx_login, R.id.tv_pwd_login, R.id.tv_change_phone_quick,
            R.id.tv_forget_pwd, R.id.llyt_agree, R.id.tv_agreement_user, R.id.tv_agreement_private})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_watch:
                // Only the input type and icon change; the typed text stays, and the cursor is
                // moved to its end below.
                canSeen = !canSeen;
                if (canSeen) {
                    // Both states combine TYPE_CLASS_TEXT with a password variation, visible
                    // here and hidden below.
                    edtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

                    ivWatch.setImageResource(R.mipmap.ic_login_watch_pwd);
                } else {
                    edtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

                    ivWatch.setImageResource(R.mipmap.ic_login_no_watch_pwd);
                }
                // 切换后将EditText光标置于末尾
                Spannable text = edtPwd.getText();
                if (text != null) {
                    Selection.setSelection(text, text.length());
                }
                break;
            // Code mode hides the password row, the password login button and its bottom bar, and
            // shows the code login button and the link back to password mode.
            case R.id.tv_change_phone_quick://切换验证码登录
                llPwd.setVisibility(View.GONE);
                tv_pwd_login.setVisibility(View.GONE);
                ll_pwd_login_bottom.setVisibility(View.GONE);
                ll_bottom_agreement.setVisibility(View.VISIBLE);

                tvLogin.setVisibility(View.VISIBLE);
                tvChangePwdLogin.setVisibility(View.VISIBLE);
                break;
            // Password mode is the reverse of code mode; the agreement bar stays visible in both.
            case R.id.tv_change_pwd_login://切换密码登录
                llPwd.setVisibility(View.VISIBLE);
                tv_pwd_login.setVisibility(View.VISIBLE);
                ll_pwd_login_bottom.setVisibility(View.VISIBLE);
                ll_bottom_agreement.setVisibility(View.VISIBLE);

                tvLogin.setVisibility(View.GONE);
                tvChangePwdLogin.setVisibility(View.GONE);

                break;
            case R.id.iv_wx_login://微信登录
                if (!agreed) {
                    toast("请先阅读并同意《用户注册协议》与《隐私政策》");
                    return;
                }
                loginByWeChat();
                break;
            case R.id.tv_login://验证码登录
                if (!agreed) {
                    toast("请先阅读并同意《用户注册协议》与《隐私政策》");
                    return;
                }
                phone = edtPhone.getText().toString().trim();

                hideSoftInput(tvLogin);
                // The keyboard is hidden before the phone check, so a failed check still leaves it
                // closed.
                if (!InputCheckUtil.checkPhoneNum(phone)) {
                    toast("请输入正确的手机号");
                    return;
                }
                // On success, getCodeSuccess opens LoginCodeActivity with the account and the
                // code.
                loginP.getCodeNoLogin(phone, 3);
                break;
            case R.id.tv_pwd_login://password 密码登录

                if (!agreed) {
                    toast("请先阅读并同意《用户注册协议》与《隐私政策》");
                    return;
                }

                phone = edtPhone.getText().toString().trim();

                hideSoftInput(tv_pwd_login);
                if (!InputCheckUtil.checkPhoneNum(phone)) {
                    toast("请输入正确的手机号");
                    return;
                }

                // The password must be non-empty, 6 to 12 characters after trimming, and pass
                // isLetterDigit; for example "abc12" fails on length 5 before the letter-digit
                // check runs.
                String edtpwd = edtPwd.getText().toString().trim();

                if (TextUtils.isEmpty(edtpwd)) {
                    toast("请输入密码");
                    return;
                }

                if (edtpwd.length() > 12 || edtpwd.length() < 6) {
                    toast("请输入密码(6~12位字母+数字)");
                    return;
                }

                if (!InputCheckUtil.isLetterDigit(edtpwd)) {
                    toast("密码应包含字母+数字");
                    return;
                }

                loginP.loginByPwd(phone, edtpwd);
                break;
            case R.id.tv_forget_pwd://password 忘记密码
                // This case skips both the agreed gate and the phone check, so the trimmed text
                // goes to ForgetPwdActivity as typed, empty or not.
                phone = edtPhone.getText().toString().trim();
                Bundle bundle = new Bundle();
                bundle.putString("phone", phone);

                AppApplication.openActivity(mActivity, ForgetPwdActivity.class, bundle);
                break;
            case R.id.llyt_agree://同意协议
                // Unticking clears the gate again, so later login taps are refused until the box
                // is ticked once more.
                agreed = !agreed;
                if (agreed) {
                    iv_agree.setImageResource(R.drawable.check_box_selected);
                } else {
                    iv_agree.setImageResource(R.drawable.check_box_unselected);
                }
                break;
            case R.id.tv_agreement_user://用户协议
                // Both agreement links use the same request with a different id;
                // getAgreementSuccess shows the result.
                loginP.getAgreement(15);
                break;
            case R.id.tv_agreement_private://隐私政策
                loginP.getAgreement(23);
                break;
        }
    }

    /**
     * Sends a WeChat auth request with the snsapi_userinfo scope and returns without waiting. The
     * result reaches this activity in onEvent as a WE_CHAT_LOGIN_SUCCESS event.
     */
    private void loginByWeChat() {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(LoginActivity.this, "YOUR_WECHAT_APP_ID", false);
        final SendAuth.Req req = new SendAuth.Req();
        req.openId = "YOUR_WECHAT_APP_ID";
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_login_state";
        wxapi.sendReq(req);
    }

    /**
     * EventBus allows cancelEventDelivery only in the POSTING thread mode. Cancelling stops
     * lower-priority subscribers from getting the same event. Events with an empty message are not
     * cancelled and still reach other subscribers.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(EventBusBean event) {
        switch (event.getId()) {
            case EventTypes.WE_CHAT_LOGIN_SUCCESS:
                LogUtil.i("微信登录");
                if (!TextUtils.isEmpty(event.getMessage())) {
                    loginP.hoistWX(event.getMessage());
                    EventBus.getDefault().cancelEventDelivery(event);
                }
                break;
        }
    }
}
