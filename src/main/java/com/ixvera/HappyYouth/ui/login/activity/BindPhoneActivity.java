/*
 * Binds a WeChat login to a phone number. The user enters a phone, an SMS code and a password, and
 * these are sent to AccountPresenter.bindWechatAccount together with the WeChat login data from
 * the launching Intent. The presenter's callbacks drive the flow. A successful code request starts
 * the countdown on the get-code button. A successful bind stores the returned user info and logs
 * in to TUIKit IM. Only after the IM login succeeds are the phone saved, the account stored and
 * the next screen opened; every failure is only logged.
 */
package com.ixvera.HappyYouth.ui.login.activity;

import android.content.Intent;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.AccountManger;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.model.UserDataInfo;
import com.ixvera.HappyYouth.tencent.uikit.TUIKit;
import com.ixvera.HappyYouth.tencent.uikit.base.IUIKitCallBack;
import com.ixvera.HappyYouth.ui.MainActivity;
import com.ixvera.HappyYouth.ui.login.bean.WeChatLoginBean;
import com.ixvera.HappyYouth.ui.login.presenter.AccountPresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.InputCheckUtil;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.SPUtils;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.TimerUtil;
import com.previewlibrary.utile.DensityUtil;

/*
微信登录绑定手机号
 */
public class BindPhoneActivity extends BaseActivity {

    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_code)
    EditText edt_code;
    @BindView(R.id.edt_pwd)
    EditText edt_pwd;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.iv_watch)
    ImageView iv_watch;
    @BindView(R.id.rl_head)
    RelativeLayout rl_head;

    /**
     * Created only when a code request succeeds, so it stays null if none was made; onDestroy
     * checks for that.
     */
    private TimerUtil timerUtil;

    private AccountPresenter loginP;
    private String phone;
    /**
     * Whether the password is shown in clear text; it starts false so the field begins hidden.
     */
    private boolean canSeen = false;

    /**
     * Passed unchanged to bindWechatAccount; it is null if the launching Intent carried no
     * "weChaBean" extra.
     */
    private WeChatLoginBean weChaBean;

    @Override
    protected void getIntentData(Intent intent) {
        // Used only to prefill the phone field; every click on get-code or OK overwrites it with
        // the field's trimmed text.
        phone = intent.getStringExtra("phone");
        weChaBean = (WeChatLoginBean) intent.getSerializableExtra("weChaBean");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login_bind_phone;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    @Override
    protected void initPUserInfo() {
        AccountManger.getInstance(mActivity).getUserInfo();
        super.initPUserInfo();
    }

    @Override
    protected void initViewsAndEvents() {
        // The spacer takes the status bar's height so the layout starts below the transparent
        // status bar. The header is 220dp plus that height: if 220dp converts to 660px and the
        // status bar is 72px, the header is 732px.
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        rl_head.getLayoutParams().height = DensityUtil.dip2px(mActivity, 220) + StatusBarUtil.getStatusBarHeight(mActivity);
        if (!TextUtils.isEmpty(phone)){
            edtPhone.setText(phone);
        }
        loginP = new AccountPresenter(mActivity, new AccountPresenter.IMerchantListView() {

            // Each successful request builds a new TimerUtil in the field, so only the latest one
            // is destroyed in onDestroy.
            @Override
            public void getCodeSuccess(String account, String code) {
                // 开始倒计时
                timerUtil = new TimerUtil(tv_get_code);
                timerUtil.timers();
            }

            @Override
            public void mError(int code, BaseResponseBean baseBean, Exception e, String error) {
                // Errors are only logged, so the user gets no on-screen message when a request
                // fails.
                LogUtil.e(code + "  " + error);
            }

            @Override
            public void loginByOtherSuccess(UserDataInfo otherBean) {
                // Fills the userInfo field inherited from BaseActivity; loginTUI reads the user id
                // and usersig from it.
                userInfo = otherBean.userInfo;
                loginTUI();
            }

            @Override
            public void LoginError(int code, BaseResponseBean baseBean, Exception e, String error) {
                LogUtil.e(code + "  登录失败：" + error);
            }
        });
    }

    /**
     * TUI登录
     */
    private void loginTUI() {
        LogUtil.i("登录信息：" + userInfo.getUser_id());

        // Any error is only logged, so the activity stays open and the account is not stored.
        TUIKit.login(userInfo.getUser_id(), userInfo.usersig, new IUIKitCallBack() {
            @Override
            public void onError(String module, final int code, final String desc) {
                LogUtil.e("IM登录：" + "errorCode = " + code + ", errorInfo = " + desc);
            }

            @Override
            public void onSuccess(Object data) {
                LogUtil.i("IM登录：" + data);
                toast("登陆成功");
                // Saves the phone last read from the field when OK was clicked.
                SPUtils.getInstance().put(mActivity, "login_phone", phone);
                AccountManger.getInstance(mActivity).setUserInfo(userInfo);
                // A password flag of 0 sends the user to SettingPwdActivity to set a password; any
                // other value opens MainActivity.
                if (userInfo.password == 0) {
                    AppApplication.openActivity(mActivity, SettingPwdActivity.class);
                } else {
                    AppApplication.openActivity(mActivity, MainActivity.class);
                }
                // Closes this screen so Back does not return to the bind form.
                finish();
            }
        });
    }


    @OnClick({R.id.iv_back, R.id.tv_get_code, R.id.iv_watch, R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.iv_watch:
                canSeen = !canSeen;
                if (canSeen) {
                    // VISIBLE_PASSWORD shows the characters and PASSWORD masks them; the icon
                    // changes to match the new state.
                    edt_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    iv_watch.setImageResource(R.mipmap.ic_login_watch_pwd);
                } else {
                    edt_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    iv_watch.setImageResource(R.mipmap.ic_login_no_watch_pwd);
                }
                //切换后将EditText光标置于末尾
                CharSequence charSequence = edt_pwd.getText();
                if (charSequence != null) {
                    // The cast holds because an EditText's text is Editable, which extends
                    // Spannable.
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
                break;
            case R.id.tv_get_code://获取验证码
                // Re-read on each click, so any edit made after the prefill is used.
                phone = edtPhone.getText().toString().trim();
                hideSoftInput(tv_get_code);
                // An invalid number shows a toast and returns before any network request is made.
                if (!InputCheckUtil.checkPhoneNum(phone)) {
                    toast("请输入正确的手机号");
                    return;
                }
                loginP.getCode(phone, 3);
                break;
            case R.id.tv_ok://绑定微信
                phone = edtPhone.getText().toString().trim();
                hideSoftInput(tv_get_code);
                if (!InputCheckUtil.checkPhoneNum(phone)) {
                    toast("请输入正确的手机号");
                    return;
                }
                // The checks run in order (phone, code, password), and the first empty or invalid
                // value shows a toast and stops the bind. No length or character rule is applied
                // to the password here.
                String code = edt_code.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    toast("请输入验证码");
                    return;
                }
                String pwd = edt_pwd.getText().toString().trim();
                if (TextUtils.isEmpty(pwd)) {
                    toast("请输入密码");
                    return;
                }
                loginP.bindWechatAccount(phone, code, pwd, weChaBean);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timerUtil is still null if no code was ever requested successfully.
        if (timerUtil != null) {
            timerUtil.onDestroy();
        }
    }
}
