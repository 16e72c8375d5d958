/*
 * Account and security menu. On start it asks MineOrdinaryPresenter whether a withdrawal password
 * exists, keeps the answer in falgTiXian and relabels the withdrawal entry. It also hides the
 * account-cancellation entry when the "upload_app" preference equals "1". Clicks route to phone
 * verification with type 4, to a cancellation-status query whose answer picks the next screen, to
 * setting or changing the withdrawal password depending on falgTiXian, or to the login password
 * change.
 */
package com.ixvera.HappyYouth.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseTitleActivity;
import com.ixvera.HappyYouth.ui.mine.bean.AccountCancelBean;
import com.ixvera.HappyYouth.ui.mine.presenter.MineInfoPresenter;
import com.ixvera.HappyYouth.ui.mine.presenter.MineOrdinaryPresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.SpUtil;

public class AccountSafeActivity extends BaseTitleActivity {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_change_withdrawal_pwd)
    TextView tv_change_withdrawal_pwd;
    private MineInfoPresenter mPresenter;
    /**
     * Zero until checkPayPassword answers, so a tap on the withdrawal entry before the reply opens
     * the set-password screen.
     */
    private int falgTiXian;
    private MineOrdinaryPresenter ordinaryPresenter;

    @Override
    protected String getActionBarTitle() {
        return "账号与安全";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_account_safe;
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void initViewsAndEvents() {

        mPresenter = new MineInfoPresenter(mActivity, new MineInfoPresenter.IMerchantListView() {

            @Override
            public void mError(String error) {
                LogUtil.e(error);
            }

            @Override
            public void getAccountCancelStatus(AccountCancelBean bean) {
                // Any status other than -1 opens the screen for an application in progress. -1
                // opens AccountCancelActivity with the server's prompt, carried in the inherited
                // bundle field.
                if (-1 != bean.getStatus()) {
                    AppApplication.openActivity(mActivity, AccountCancelApplicationApplyingActivity.class);
                } else {
                    bundle = new Bundle();
                    bundle.putString("prompt", bean.getPrompt());
                    AppApplication.openActivity(mActivity, AccountCancelActivity.class, bundle);
                }
            }
        });

        ordinaryPresenter=new MineOrdinaryPresenter(mActivity, new MineOrdinaryPresenter.IMerchantListView() {
            @Override
            public void mError(int status, BaseResponseBean bean, Exception e, String msg) {
                LogUtil.e("报错："+msg+"   "+status);
            }

            @Override
            public void checkPayPasswordSuccess(int falg) {
                falgTiXian=falg;
                // 0 means no withdrawal password exists yet, so the entry offers to set one; any
                // other value offers to change it.
                if(falgTiXian==0){
                    tv_change_withdrawal_pwd.setText("设置提现密码");
                }else {
                    tv_change_withdrawal_pwd.setText("修改提现密码");
                }
            }
        });
        ordinaryPresenter.checkPayPassword();
        String app_status = SpUtil.getString("upload_app");
        LogUtil.i("上架状态："+app_status);
        // Only the exact string "1" hides the entry; any other value, null included, keeps it
        // visible.
        if("1".equals(app_status)){
            tvCancel.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_phone, R.id.tv_cancel, R.id.tv_change_withdrawal_pwd, R.id.tv_change_pwd})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_phone:
                bundle = new Bundle();
                // Type 4 makes AccountPhoneActivity continue to AccountBindNewPhoneActivity once
                // the code is verified.
                bundle.putInt("type", 4);
                bundle.putString("title", "修改绑定手机号");
                AppApplication.openActivity(mActivity, AccountPhoneActivity.class, bundle);
                break;
            case R.id.tv_cancel:
                mPresenter.getAccountCancelStatus();
                break;
            case R.id.tv_change_withdrawal_pwd:
                if(falgTiXian==0){
                    // A fresh, empty bundle that shadows the inherited field.
                    Bundle bundle=new Bundle();
                    AppApplication.openActivity(mActivity,AccountSetTiXianPwdActivity.class,bundle);
                }else {
                    AppApplication.openActivity(mActivity,AccountChangeTiXianPwdActivity.class);
                }
                break;
            case R.id.tv_change_pwd:
                AppApplication.openActivity(mActivity, AccountChangePwdActivity.class);
                break;
        }
    }

}
