/*
 * Second step of phone-code login. It receives the account and an optional prefilled code, counts
 * down the resend button, and submits the code through LoginPresenter once six characters are
 * entered. On LoginSuccess the returned user info goes into the inherited userInfo field, and
 * loginTUI signs into TUIKit with it. Only after that IM login succeeds is the phone saved and the
 * account stored, and the user is sent on to password setup or the main screen.
 */
package com.ixvera.HappyYouth.ui.login.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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
import com.ixvera.HappyYouth.ui.login.presenter.LoginPresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.LogPlus;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.SPUtils;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.StringUtils;
import com.example.framwork.utils.TimerUtil;
import com.example.framwork.widget.PasswordInputView;
import com.previewlibrary.utile.DensityUtil;

public class LoginCodeActivity extends BaseActivity {
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.piv_view)
    PasswordInputView pivView;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.rl_head)
    RelativeLayout rl_head;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;

    /**
     * Bound to tvCode; timers() is called once when the screen opens and again after each resend
     * tap.
     */
    private TimerUtil timerUtil;
    private String mAccount;
    private LoginPresenter loginP;
    /**
     * Optional code passed as the "index" extra; when non-empty it is written into the input box
     * at the end of initViewsAndEvents.
     */
    private String index;

    @Override
    protected void getIntentData(Intent intent) {
        // Both extras are read from getIntent(), not from the intent parameter; a missing extra
        // leaves the field null.
        index = getIntent().getStringExtra("index");
        // The same account is used for the login call, for resending a code and for the saved
        // login_phone value.
        mAccount = getIntent().getStringExtra("account");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login_code;
    }

    @Override
    protected void initViewsAndEvents() {
        // The status bar colour is transparent, so this spacer takes the status bar height to keep
        // content from starting underneath it.
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        // Header height is 220 dp plus the status bar; for example, if dip2px gives 660 px and the
        // status bar is 72 px, the header is 732 px.
        rl_head.getLayoutParams().height = DensityUtil.dip2px(mActivity, 220) + StatusBarUtil.getStatusBarHeight(mActivity);
        loginP = new LoginPresenter(mActivity, new LoginPresenter.IMerchantListView() {
            @Override
            public void LoginSuccess(UserDataInfo userDataInfo) {
                // userInfo is inherited, not declared here; loginTUI reads it, so it must be
                // assigned before that call.
                userInfo = userDataInfo.userInfo;
                loginTUI();
            }

            @Override
            public void LoginError(int errorCode, BaseResponseBean bean, Exception exception, String error) {
                // A failed login is only logged; the entered code stays in the box and the
                // countdown is not touched.
                LogUtil.e(errorCode + "  \nexception:" + exception.getMessage() + "   \nerror:" + error);
            }
        });
        timerUtil = new TimerUtil(tvCode);
        timerUtil.timers();
        pivView.getText();
        pivView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                LogPlus.e("    " + charSequence);
                // When start equals before (for example both 0 on the first insertion), the cursor
                // is forced to the end so the next digit lands after the last one.
                if (start == before) {
                    if (charSequence == null) {
                        pivView.setSelection(0);
                    } else {
                        pivView.setSelection(charSequence.length());
                    }
                }
                //当输入够6位 提交请求，校验验证码接口
                if (charSequence.toString().trim().length() >= 6) {
                    loginP.login(mAccount,charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //有传入的内容时预先填入输入框
        if (!StringUtils.isEmpty(index)) {
            // The listener is attached before this setText, so a prefilled value of six or more
            // characters starts the login call at once.
            pivView.setText(index);
        }
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }


    @OnClick({R.id.iv_back, R.id.tv_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_code:
                // Requests a fresh code for the same account with type 3 and restarts the
                // countdown; the code already typed is left in place.
                loginP.getCodeNoLogin(mAccount, 3);
                timerUtil.timers();
                break;
        }
    }

    /**
     * Signs into TUIKit with the user id and usersig from the login response; all persistence and
     * navigation wait for its onSuccess.
     */
    private void loginTUI() {
        LogUtil.i("登录信息：" +
                userInfo.getUser_id() + "     " +
                userInfo.usersig);
        TUIKit.login(userInfo.getUser_id(), userInfo.usersig, new IUIKitCallBack() {
            @Override
            public void onError(String module, final int code, final String desc) {
                // An IM login error is only logged, so nothing is saved and the user stays on this
                // screen.
                LogUtil.e("IM登录：errorCode = " + code + ", errorInfo = " + desc);
            }

            @Override
            public void onSuccess(Object data) {
                LogUtil.i("IM登录："+data);
                // The phone number and user info are stored only here, after both the code login
                // and the IM login have succeeded.
                SPUtils.getInstance().put(mActivity, "login_phone", mAccount);
                AccountManger.getInstance(mActivity).setUserInfo(userInfo);
                // A password value of 0 routes to SettingPwdActivity and any other value to
                // MainActivity; in both cases this screen then finishes.
                if(userInfo.password==0){
                    AppApplication.openActivity(mActivity, SettingPwdActivity.class);
                }else {
                    AppApplication.openActivity(mActivity, MainActivity.class);
                }
                finish();
            }
        });
    }

}
