/*
 * Sets a new login password after phone verification. It trims and checks the fields in the same
 * order as the old-password screen but has no old-password field. On success it shows the returned
 * message and closes the AccountChangePwdActivity chooser, the AccountPhoneActivity screen and
 * itself through AppManager.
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
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.ui.mine.presenter.MineInfoPresenter;
import com.example.framwork.baseapp.AppManager;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.ToastUtil;

/**
 * 修改密码(手机校验)
 */
public class AccountChangePwdByPhoneActivity extends BaseActivity {

    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.et_new_pwd)
    EditText et_new_pwd;
    @BindView(R.id.et_new_pwd_again)
    EditText et_new_pwd_again;


    private MineInfoPresenter infoPresenter;

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_account_change_pwd_phone;
    }

    @Override
    protected void initViewsAndEvents() {
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        tv_title.setText("修改密码");

        infoPresenter = new MineInfoPresenter(mActivity, new MineInfoPresenter.IMerchantListView() {
            @Override
            public void mError(String msg) {
                LogUtil.e(msg);
            }

            @Override
            public void postNewPwdSuccess(String msg) {
                ToastUtil.show(mActivity, msg);
                AppManager.getAppManager().finishActivity(AccountChangePwdActivity.class);
                AppManager.getAppManager().finishActivity(AccountPhoneActivity.class);
                finish();
            }
        });

    }

    @OnClick({R.id.iv_back, R.id.tv_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // Both values are trimmed before checking; for example, " 123456 " becomes
                // "123456" and meets the length rule.
                String newPwd = et_new_pwd.getText().toString().trim();
                String newPwdAgain = et_new_pwd_again.getText().toString().trim();
                if (TextUtils.isEmpty(newPwd)) {
                    toast("请输入新密码");
                    return;
                }
                // Length must be 6 to 12 characters inclusive, and the confirmation is compared
                // only after this passes.
                if (newPwd.length() > 12 || newPwd.length() < 6) {
                    toast("请输入密码(6~12位字母+数字)");
                    return;
                }
                if (TextUtils.isEmpty(newPwdAgain)) {
                    toast("请再次输入新密码");
                    return;
                }
                if (!newPwdAgain.equals(newPwd)) {
                    toast("新密码两次输入不一致");
                    return;
                }
                // The old-password argument is an empty string because this screen has no
                // old-password field.
                infoPresenter.postNewPwd("", newPwd, newPwdAgain);
                break;
        }
    }


}
