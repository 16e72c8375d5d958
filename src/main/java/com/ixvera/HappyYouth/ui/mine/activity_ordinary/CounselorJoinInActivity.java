/*
 * Offers three application choices. Tapping a card opens CounselorApplyActivity with an integer
 * "type" extra of 1, 2 or 3, depending on the card, and the back icon closes the screen.
 */
package com.ixvera.HappyYouth.ui.mine.activity_ordinary;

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

/**
 *   入驻 - 选择入驻的类型
 */
public class CounselorJoinInActivity extends BaseActivity {
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Replaced with a fresh Bundle on every card tap, so no extra from an earlier tap carries
     * over.
     */
    private Bundle bundle;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_counselor_join_in;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        tv_title.setText("咨询师入驻");
    }

    /**
     * Overrides the base class hook and returns the white color resource for the status bar.
     */
    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    /**
     * CounselorApplyActivity receives only the integer. The mapping from card to number is fixed
     * by the cases below: cv_be_counselor sends 1, cv_be_qingsu sends 2 and cv_be_dudao sends 3.
     */
    @OnClick({R.id.cv_be_counselor, R.id.cv_be_qingsu, R.id.cv_be_dudao,R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.cv_be_counselor: //成为咨询师
                bundle = new Bundle();
                bundle.putInt("type", 1);
                AppApplication.openActivity(mActivity, CounselorApplyActivity.class, bundle);
                break;
            case R.id.cv_be_qingsu:
                bundle = new Bundle();
                bundle.putInt("type", 2);
                AppApplication.openActivity(mActivity, CounselorApplyActivity.class, bundle);
                break;
            case R.id.cv_be_dudao:  //成为督导
                bundle = new Bundle();
                bundle.putInt("type", 3);
                AppApplication.openActivity(mActivity, CounselorApplyActivity.class, bundle);
                break;
        }
    }
}
