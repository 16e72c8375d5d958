/*
 * Screen for setting an account password after code login, with two password fields and a confirm
 * button. Each field has an eye icon that toggles plain-text display. The confirm button validates
 * locally before calling LoginPresenter.setPWD. Validation stops at the first failing rule with a
 * toast, so the request goes out only when both trimmed entries are equal, 6 to 12 characters
 * long, and pass InputCheckUtil.isLetterDigit. On setPWDSuccess the main screen is opened.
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
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.ui.MainActivity;
import com.ixvera.HappyYouth.ui.login.presenter.LoginPresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.InputCheckUtil;
import com.example.framwork.utils.StatusBarUtil;

public class SettingPwdActivity extends BaseActivity {
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.iv_back)
    ImageView ivReturn;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_pwd)
    LinearLayoutCompat ll_pwd;
    @BindView(R.id.ll_pwd_again)
    LinearLayoutCompat ll_pwd_again;
    @BindView(R.id.iv_watch)
    ImageView ivWatch;
    @BindView(R.id.iv_watch_again)
    ImageView ivWatchAgain;
    @BindView(R.id.edt_pwd)
    EditText edt_pwd;
    @BindView(R.id.edt_pwd_again)
    EditText edt_pwd_again;

    /**
     * Visibility flag for the first field; it starts false, so the first tap on its eye icon shows
     * the text.
     */
    private boolean canSeen;
    /**
     * Separate flag for the confirmation field, so the two fields toggle independently.
     */
    private boolean canSeenAgain;
    private LoginPresenter loginP;

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login_setting_pwd;
    }

    @Override
    protected void initViewsAndEvents() {
        // Spacer sized to the status bar because the status bar colour is transparent.
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        tvTitle.setText("设置密码");
        // setPWDSuccess opens MainActivity; mError has an empty body, so a failed request shows
        // nothing from this screen.
        loginP = new LoginPresenter(mActivity, new LoginPresenter.IMerchantListView() {

            @Override
            public void setPWDSuccess() {
                AppApplication.openActivity(mActivity, MainActivity.class);
            }

            @Override
            public void mError(int errorCode, BaseResponseBean bean, Exception exception, String error) {

            }
        });
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }


    @OnClick({R.id.iv_back, R.id.iv_watch, R.id.iv_watch_again, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_watch:
                // Each tap flips the flag: going from false to true switches to the
                // visible-password type and the open-eye icon, and going back restores the hidden
                // type and closed-eye icon.
                canSeen = !canSeen;
                if (canSeen) {
                    edt_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivWatch.setImageResource(R.mipmap.ic_login_watch_pwd);
                } else {
                    edt_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivWatch.setImageResource(R.mipmap.ic_login_no_watch_pwd);
                }
                // Changing the input type can reset the cursor, so it is put back at the end of
                // the text; the null check guards getText.
                Spannable text = edt_pwd.getText();
                if (text != null) {
                    Selection.setSelection(text, text.length());
                }
                break;
            case R.id.iv_watch_again:
                // Same toggle for the confirmation field, using its own flag and icon.
                canSeenAgain = !canSeenAgain;
                if (canSeenAgain) {
                    edt_pwd_again.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivWatchAgain.setImageResource(R.mipmap.ic_login_watch_pwd);
                } else {
                    edt_pwd_again.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivWatchAgain.setImageResource(R.mipmap.ic_login_no_watch_pwd);
                }
                Spannable spannableText = edt_pwd_again.getText();
                if (spannableText != null) {
                    Selection.setSelection(spannableText, spannableText.length());
                }
                break;
            case R.id.tv_ok:// 设置密码

                // The value is trimmed, and so is the confirmation, so leading or trailing spaces
                // are ignored; " abc123" and "abc123" count as the same password.
                String pwd = edt_pwd.getText().toString().trim();
                if (TextUtils.isEmpty(pwd)){
                    toast("请输入密码");
                    return;
                }
                // Length must be between 6 and 12 inclusive: "abc12" (5) and "abcdefg123456" (13)
                // are rejected, while "abc123" goes on to the letter-and-digit check.
                if (pwd.length() > 12 || pwd.length() < 6) {
                    toast("请输入密码(6~12位字母+数字)");
                    return;
                }
                if (!InputCheckUtil.isLetterDigit(pwd)) {
                    toast("密码应包含字母+数字");
                    return;
                }
                // The confirmation is read only after the first field passes every check, so its
                // errors appear only once the first entry is valid.
                String pwd_again = edt_pwd_again.getText().toString().trim();
                if (TextUtils.isEmpty(pwd_again)){
                    toast("请再次输入密码");
                    return;
                }
                // Exact, case-sensitive comparison of the two trimmed strings.
                if (!pwd.equals(pwd_again)){
                    toast("两次输入密码不一致，请重试");
                    return;
                }
                // Both values are sent even though they are equal at this point; this is the only
                // network step on this screen.
                loginP.setPWD(pwd,pwd_again);
                break;
        }
    }
}
