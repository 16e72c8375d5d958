/*
 * Binds a new mobile number to the logged-in account in two steps: a code request for the typed
 * number, then a save that sends the number and the code. Both clicks check the number's format
 * first and store it in the phone field. MineInfoPresenter reports back through the listener built
 * in initViewsAndEvents. On a successful bind, the cached user info and the saved "login_phone"
 * preference take the new number, AccountPhoneActivity is closed, and this screen finishes.
 */
package com.ixvera.HappyYouth.ui.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.AccountManger;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.ui.mine.presenter.MineInfoPresenter;
import com.example.framwork.baseapp.AppManager;
import com.example.framwork.utils.InputCheckUtil;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.SPUtils;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.TimerUtil;

/**
 * 绑定新手机
 */

public class AccountBindNewPhoneActivity extends BaseActivity {
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_new_phone)
    EditText et_new_phone;
    @BindView(R.id.edt_code)
    EditText edt_code;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;

    /**
     * Created only after a code request succeeds, and then drives the countdown on the get-code
     * button.
     */
    private TimerUtil timerUtil;
    private MineInfoPresenter infoPresenter;
    /**
     * Holds the number from the most recent get-code or save click; the success callback writes
     * this value into the user info and preferences, not the current text of the input box.
     */
    private String phone;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_account_bind_new_phone;
    }

    @Override
    protected void initViewsAndEvents() {
        // Sizes the top spacer to the status bar height so the title row starts below the status
        // bar.
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        tv_title.setText("绑定新手机");

        infoPresenter = new MineInfoPresenter(mActivity, new MineInfoPresenter.IMerchantListView() {
            @Override
            public void mError(String msg) {
                LogUtil.e("问题：" + msg);
            }

            @Override
            public void getCodeSuccess(String phone, String code) {
                timerUtil = new TimerUtil(tv_get_code);
                timerUtil.timers();
            }

            @Override
            public void setBindNewPhoneSuccess(String msg) {
                toast(msg);
                userInfo.mobile = phone;
                AccountManger.getInstance(mActivity).updateUserInfo(userInfo);
                // AccountBindWXActivity reads this same "login_phone" key when it requests a code,
                // so after this write its requests go to the new number.
                SPUtils.getInstance().put(mActivity, "login_phone", phone);
                // Closing AccountPhoneActivity as well means back navigation skips that screen
                // instead of returning to it.
                AppManager.getAppManager().finishActivity(AccountPhoneActivity.class);
                finish();
            }

        });

    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @OnClick({R.id.iv_back, R.id.tv_get_code, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_code://获取验证码
                // Trimmed so surrounding spaces neither fail the format check nor reach the
                // presenter.
                phone = et_new_phone.getText().toString().trim();
                hideSoftInput(tv_get_code);
                if (!InputCheckUtil.checkPhoneNum(phone)) {
                    toast("请输入正确的手机号");
                    return;
                }

                infoPresenter.getCode(phone, 5);

                break;
            case R.id.tv_save:
                phone = et_new_phone.getText().toString().trim();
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

                infoPresenter.setBindNewPhone(phone, code);


                break;
        }
    }
}
