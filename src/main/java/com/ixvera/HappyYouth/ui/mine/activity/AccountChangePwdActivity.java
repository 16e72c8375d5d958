/*
 * Offers two ways to change the login password. The phone route opens AccountPhoneActivity with
 * type 6 and a title, and the old-password route opens AccountChangePwdByOldActivity with no
 * extras. This screen stays open when either route is taken. AccountChangePwdByOldActivity and
 * AccountChangePwdByPhoneActivity close it through AppManager after a successful change.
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

public class AccountChangePwdActivity extends BaseActivity {

    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_account_change_pwd;
    }

    @Override
    protected void initViewsAndEvents() {
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        tv_title.setText("修改密码");

    }

    @OnClick({ R.id.iv_back, R.id.rl_phone,R.id.rl_old_pwd})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_phone://手机验证
                // The bundle extras are all that AccountPhoneActivity receives from here: type 6
                // and this flow's title. The withdrawal-password chooser passes type 7 instead.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 6);
                bundle.putString("title", "修改密码");
                AppApplication.openActivity(mActivity, AccountPhoneActivity.class, bundle);
                break;
            case R.id.rl_old_pwd://输入原密码
                AppApplication.openActivity(mActivity, AccountChangePwdByOldActivity.class);
                break;
        }
    }
}
