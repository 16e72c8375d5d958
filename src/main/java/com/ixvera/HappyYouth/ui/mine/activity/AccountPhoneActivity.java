/*
 * Verifies the signed-in user's phone with an SMS code, then opens a follow-up screen chosen by
 * the "type" extra. The number shown comes from userInfo, but both the code request and the
 * verification send the number stored under the "login_phone" preference. Requesting a code
 * disables tvCode. The presenter callbacks then either re-enable it or start a countdown on it and
 * fill the code into pivView. Reaching six characters in pivView submits automatically through its
 * text watcher, tv_submit submits by hand, and a successful verification routes on type.
 */
package com.ixvera.HappyYouth.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseTitleActivity;
import com.ixvera.HappyYouth.ui.mine.presenter.MineInfoPresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.LogPlus;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.SPUtils;
import com.example.framwork.utils.StringUtils;
import com.example.framwork.utils.TimerUtil;
import com.example.framwork.widget.PasswordInputView;

public class AccountPhoneActivity extends BaseTitleActivity {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.piv_view)
    PasswordInputView pivView;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private MineInfoPresenter mPresenter;
    private int type;
    private String title="";

    @Override
    protected String getActionBarTitle() {
        return title;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_account_phone;
    }

    @Override
    protected void getIntentData(Intent intent) {
        // type falls back to 1 when the extra is missing. AccountSafeActivity starts this screen
        // with type 4 and a title, and the value is later passed to both presenter calls.
        type = intent.getIntExtra("type", 1);
        title = intent.getStringExtra("title");
        LogUtil.i("返回的数据："+type+"   "+title);
    }

    @Override
    protected void initViewsAndEvents() {
        tvPhone.setText("" + userInfo.mobile);

        mPresenter = new MineInfoPresenter(mActivity, new MineInfoPresenter.IMerchantListView() {

            @Override
            public void LoginError(int status, BaseResponseBean bean, Exception e, String msg) {
                tvCode.setEnabled(true);
            }

            @Override
            public void mError(String msg) {
                // A failed code request lets the user ask again.
                tvCode.setEnabled(true);
            }

            @Override
            public void getCodeSuccess(String account, String code) {
                // The code argument is JSON text whose "code" field carries the verification code.
                // When it is present, the countdown starts on tvCode and the code is written into
                // pivView, which fires the watcher below; with six characters that submits
                // straight away, so a prefilled code needs no tap. When it is empty, the button is
                // re-enabled for another request.
                JSONObject object = JSONObject.parseObject(code);
                LogUtil.i("验证码：" + object.toString());
                if (!StringUtils.isEmpty(object.getString("code"))) {
                    new TimerUtil(tvCode).timers();
                    pivView.setText(object.getString("code"));
                } else {
                    tvCode.setEnabled(true);
                }
            }

            @Override
            public void accountPhoneNextSuccess(String message) {
                // Routing on type after verification: 6 opens AccountChangePwdByPhoneActivity, 7
                // opens AccountChangTixianByOldActivity with stepType 2, and 4 opens
                // AccountBindNewPhoneActivity. Any other value, including the default 1, opens
                // AccountPhoneNextActivity.
                if(type==6){
                    AppApplication.openActivity(mActivity, AccountChangePwdByPhoneActivity.class);
                }else if (type == 7) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("stepType", 2);
                    AppApplication.openActivity(mActivity, AccountChangTixianByOldActivity.class, bundle);
                } else if (type == 4) {
                    Bundle bundle = new Bundle();
                    AppApplication.openActivity(mActivity, AccountBindNewPhoneActivity.class, bundle);
                } else {
                    AppApplication.openActivity(mActivity, AccountPhoneNextActivity.class);
                }
            }
        });

        pivView.getText();
        pivView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogPlus.e("    " + s);
                // Runs when start equals before, or once the full code is present. For example, the
                // code set into an empty field gives start 0 and before 0.
                if (start == before || s.toString().trim().length() >= 6) {
                    if (s == null) {
                        pivView.setSelection(0);

                    } else {
                        // Keeping the cursor at the end makes further input append rather than
                        // insert.
                        pivView.setSelection(s.length());
                    }

                    String data = s.toString().trim();
                    // Submit automatically once the full code has been entered
                    if (data.length() >= 6) {
                        // The type goes to the server as a string here, while getCode receives it
                        // as an int.
                        mPresenter.accountPhoneNext(String.valueOf(SPUtils.getInstance().get(mActivity, "login_phone", "")), data, String.valueOf(type));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * tv_code asks for a code for the stored phone. tv_submit repeats the watcher's six-character
     * check for users who tap instead of waiting, and shows a toast when the entry is shorter.
     */
    @OnClick({R.id.tv_code, R.id.tv_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_code:
                mPresenter.getCode(String.valueOf(SPUtils.getInstance().get(mActivity, "login_phone", "")), type);
                // Stays disabled after the request; LoginError and mError re-enable it.
                tvCode.setEnabled(false);
                break;
            case R.id.tv_submit:
                String inputData1 = pivView.getText().toString().trim();
                LogUtil.i("数据");
                if (inputData1.length() >= 6) {
                    mPresenter.accountPhoneNext(String.valueOf(SPUtils.getInstance().get(mActivity, "login_phone", "")), inputData1, String.valueOf(type));
                } else {
                    toast("请输入验证码");
                }
                break;
        }

    }
}
