/*
 * Offers two ways to change the withdrawal password. The phone route opens AccountPhoneActivity
 * with stepType 2, type 7 and a title. The old-password route opens
 * AccountChangTixianByOldActivity with no extras, so that screen's stepType defaults to 1 and it
 * shows all three steps. AccountChangTixianByOldActivity closes this chooser through AppManager
 * after a successful change.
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
import com.ixvera.HappyYouth.common.BaseActivity;
import com.example.framwork.utils.StatusBarUtil;

public class AccountChangeTiXianPwdActivity extends BaseActivity {

    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_account_change_tixian_pwd;
    }

    @Override
    protected void initViewsAndEvents() {
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        tv_title.setText("修改提现密码");

    }

    @OnClick({R.id.iv_back, R.id.rl_phone,R.id.rl_old_pwd})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_phone://手机验证
                Bundle bundle = new Bundle();
                // stepType 2 is the value AccountChangTixianByOldActivity reads to skip its
                // old-password step. Here it goes to the phone screen together with type 7.
                bundle.putInt("stepType", 2);
                bundle.putInt("type", 7);
                bundle.putString("title", "修改提现密码");
                AppApplication.openActivity(mActivity, AccountPhoneActivity.class, bundle);
                break;
            case R.id.rl_old_pwd://输入原密码
                AppApplication.openActivity(mActivity, AccountChangTixianByOldActivity.class);
                break;
        }
    }
}
