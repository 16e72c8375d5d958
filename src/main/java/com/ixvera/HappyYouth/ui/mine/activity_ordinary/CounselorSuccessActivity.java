/*
 * Shows the result message passed in under the "tip" extra after a submission. A button closes the
 * screen and a row dials a fixed phone number.
 */
package com.ixvera.HappyYouth.ui.mine.activity_ordinary;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.common.Goto;
import com.example.framwork.utils.StatusBarUtil;

public class CounselorSuccessActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_tips)
    TextView tv_tips;

    /**
     * Null when the starting intent has no "tip" extra; a TextView shows null as empty text.
     */
    private String tip;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_counselor_success;
    }

    @Override
    protected void getIntentData(Intent intent) {
        tip = intent.getStringExtra("tip");
    }

    @Override
    protected void initViewsAndEvents() {
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        // The header back icon is hidden, so the tv_back button in the body is the on-screen way
        // to leave.
        iv_back.setVisibility(View.GONE);
        tv_title.setText("提交结果");

        tv_tips.setText(tip);
    }

    @OnClick({R.id.tv_back, R.id.ll_call})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.ll_call:
                // The number is a constant passed to Goto.toDialMobile; nothing from the intent
                // changes it.
                Goto.toDialMobile(mActivity,"5552220000");
                break;
        }
    }

}
