/*
 * Changes the login password after checking the old one. On save it trims the three fields, checks
 * them in a fixed order and stops at the first failure with a toast. Only when every check passes
 * does it call MineInfoPresenter.postNewPwd. The success callback shows the returned message and
 * closes both this screen and the AccountChangePwdActivity chooser, while presenter errors are
 * only logged.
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
 * 修改密码(原密码校验)
 */
public class AccountChangePwdByOldActivity extends BaseActivity {

    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.et_old_pwd)
    EditText et_old_pwd;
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
        return R.layout.activity_account_change_pwd_old;
    }

    @Override
    protected void initViewsAndEvents() {
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        tv_title.setText("修改密码");

        infoPresenter = new MineInfoPresenter(mActivity, new MineInfoPresenter.IMerchantListView() {
            @Override
            public void mError(String msg) {
                LogUtil.e("报错：" + msg);
            }

            @Override
            public void postNewPwdSuccess(String msg) {
                ToastUtil.show(mActivity, msg);
                AppManager.getAppManager().finishActivity(AccountChangePwdActivity.class);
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
                // All three values are trimmed, so leading and trailing spaces are neither counted
                // toward the length nor sent.
                String oldPwd = et_old_pwd.getText().toString().trim();
                String newPwd = et_new_pwd.getText().toString().trim();
                String newPwdAgain = et_new_pwd_again.getText().toString().trim();
                if (TextUtils.isEmpty(oldPwd)) {
                    toast("请输入旧密码");
                    return;
                }
                if (TextUtils.isEmpty(newPwd)) {
                    toast("请输入新密码");
                    return;
                }
                // Only the new password's length is checked, 6 to 12 characters inclusive: "abc12"
                // (5) is rejected and a 12-character value passes. The old password only has to be
                // non-empty.
                if (newPwd.length() > 12 || newPwd.length() < 6) {
                    toast("请输入密码(6~12位字母+数字)");
                    return;
                }
                if (TextUtils.isEmpty(newPwdAgain)) {
                    toast("请再次输入新密码");
                    return;
                }
                // The confirmation is compared only after the length check, so a pair that is too
                // short is reported as a length problem, not as a mismatch.
                if (!newPwdAgain.equals(newPwd)) {
                    toast("新密码两次输入不一致");
                    return;
                }
                infoPresenter.postNewPwd(oldPwd, newPwd, newPwdAgain);
                break;
        }
    }
}
