/*
 * Binds a new phone number: the user types it, requests a code for it with type 5, and submits
 * number and code with type "5"; success closes the screen. Unlike AccountPhoneActivity, the code
 * from getCodeSuccess is used as plain text rather than parsed as JSON, and it is only filled in
 * when non-empty.
 */
package com.ixvera.HappyYouth.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseTitleActivity;
import com.ixvera.HappyYouth.ui.mine.presenter.MineInfoPresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.InputCheckUtil;
import com.example.framwork.utils.StringUtils;
import com.example.framwork.utils.TimerUtil;

public class AccountPhoneNextActivity extends BaseTitleActivity {

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    private MineInfoPresenter mPresenter;

    @Override
    protected String getActionBarTitle() {
        return "绑定新手机";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_account_phone_next;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        mPresenter = new MineInfoPresenter(mActivity, new MineInfoPresenter.IMerchantListView() {
            @Override
            public void getCodeSuccess(String account, String code) {
                // The countdown starts on any successful reply, even when no code comes back to
                // fill in.
                new TimerUtil(tvCode).timers();
                if (!StringUtils.isEmpty(code)) {
                    etCode.setText(code);
                }
            }

            @Override
            public void accountPhoneNextSuccess(String message) {
                finish();
            }

            @Override
            public void LoginError(int status, BaseResponseBean bean, Exception e, String msg) {

            }

            @Override
            public void mError(String msg) {
                // A failed code request lets the user ask again.
                tvCode.setEnabled(true);
            }
        });
    }

    @OnClick({R.id.tv_cancel, R.id.tv_code})
    public void onClick(View v) {
        switch (v.getId()) {
            // tv_cancel acts as the submit button. The number must pass
            // InputCheckUtil.checkPhoneNum and the code must have at least six characters;
            // otherwise a toast explains and nothing is sent.
            case R.id.tv_cancel:
                String phone = etPhone.getText().toString().trim();
                if (!InputCheckUtil.checkPhoneNum(phone)) {
                    toast("请输入正确的手机号");
                    return;
                }
                String code = etCode.getText().toString().trim();
                if (code.length() >= 6) {
                    mPresenter.accountPhoneNext(phone, code, "5");
                } else {
                    toast("请输入验证码");
                }
                break;
            case R.id.tv_code:
                // The number is read again at tap time, so a code request targets whatever is
                // currently typed.
                String phone1 = etPhone.getText().toString().trim();
                if (!InputCheckUtil.checkPhoneNum(phone1)) {
                    toast("请输入正确的手机号");
                    return;
                }
                mPresenter.getCode(phone1, 5);
                // Only mError re-enables the button after this.
                tvCode.setEnabled(false);
                break;
        }
    }
}
