/*
 * Resets a forgotten password by phone verification. The "get code" button calls
 * LoginPresenter.getCodeNoLogin. On success, a countdown starts on the button, and the code field
 * is filled in when the response yields a "code" value. The OK button checks the phone, the code
 * and the new password, then calls forgetSettingPwd. A successful reset shows the server's message
 * and closes the screen, while errors are only logged.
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

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.AccountManger;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.ui.login.presenter.LoginPresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.InputCheckUtil;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.TimerUtil;
import com.example.framwork.utils.ToastUtil;
import com.previewlibrary.utile.DensityUtil;

public class ForgetPwdActivity extends BaseActivity {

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
    ImageView ivWatch;
    @BindView(R.id.rl_head)
    RelativeLayout rl_head;

    /**
     * Set only after a successful code request; each new request replaces it, and onDestroy stops
     * only the current one.
     */
    private TimerUtil timerUtil;

    private LoginPresenter loginP;
    private String phone;
    /**
     * Whether the password is shown in clear text; it starts false so the field begins hidden.
     */
    private boolean canSeenAgain = false;

    @Override
    protected void getIntentData(Intent intent) {
        // Used only to prefill the phone field; clicks overwrite it with the field's trimmed text.
        phone = intent.getStringExtra("phone");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login_forget_pwd;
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
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        // Like viewTop, the header height includes the status bar height, so on a transparent
        // status bar the 220dp of content sits below it.
        rl_head.getLayoutParams().height = DensityUtil.dip2px(mActivity, 220) + StatusBarUtil.getStatusBarHeight(mActivity);
        if (!TextUtils.isEmpty(phone)) {
            edtPhone.setText(phone);
        }
        loginP = new LoginPresenter(mActivity, new LoginPresenter.IMerchantListView() {

            @Override
            public void getCodeSuccess(String account, String code) {
                // 开始倒计时
                timerUtil = new TimerUtil(tv_get_code);
                timerUtil.timers();
                // Looks up the "code" entry in the string the presenter passes back; if the result
                // is empty, the code field is left for the user to type.
                String str = JSONUtils.getNoteJson(code, "code");
                if(!TextUtils.isEmpty(str)){
                    edt_code.setText(str);
                }
            }

            @Override
            public void mError(int code, BaseResponseBean baseBean, Exception e, String error) {
                // Failures are only logged, so no message appears on screen.
                LogUtil.e(code + "  请求失败：" + error);
            }

            @Override
            public void getSettingPwdSuccess(String msg) {
                // Shows the server's message and closes the screen, returning to whatever screen
                // opened it.
                ToastUtil.show(mActivity, msg);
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
                // Flips the visibility state; the branch then sets the matching input type and eye
                // icon.
                canSeenAgain = !canSeenAgain;
                if (canSeenAgain) {
                    edt_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivWatch.setImageResource(R.mipmap.ic_login_watch_pwd);
                } else {
                    edt_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivWatch.setImageResource(R.mipmap.ic_login_no_watch_pwd);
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
                phone = edtPhone.getText().toString().trim();
                hideSoftInput(tv_get_code);
                if (!InputCheckUtil.checkPhoneNum(phone)) {
                    toast("请输入正确的手机号");
                    return;
                }
                // Invalid numbers return before this call, so no request is sent for them.
                loginP.getCodeNoLogin(phone, 2);
                break;
            case R.id.tv_ok://设置密码
                phone = edtPhone.getText().toString().trim();
                hideSoftInput(tv_get_code);
                if (!InputCheckUtil.checkPhoneNum(phone)) {
                    toast("请输入正确的手机号");
                    return;
                }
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

                // The length is measured after trim, so surrounding spaces don't count. For
                // example, "abc12" has 5 characters and is rejected, and a 13-character value is
                // rejected too. "abc123" passes the length check and then must pass isLetterDigit.
                if (pwd.length() > 12 || pwd.length() < 6) {
                    toast("请输入密码(6~12位字母+数字)");
                    return;
                } else if (!InputCheckUtil.isLetterDigit(pwd)) {
                    toast("密码应包含字母+数字");
                    return;
                }
                // Reached only after the phone, code, length and letter-plus-digit checks have all
                // passed.
                loginP.forgetSettingPwd(phone, code, pwd);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null when no code was ever requested successfully.
        if (timerUtil != null) {
            timerUtil.onDestroy();
        }
    }
}
