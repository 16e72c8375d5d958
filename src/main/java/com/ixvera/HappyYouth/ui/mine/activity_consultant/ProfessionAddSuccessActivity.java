/*
 * Shows a result screen after a submission. It hides the back arrow, sets a fixed title and
 * displays the tip text passed under the "tip" extra. Two actions are offered: dialing a support
 * number or closing the screen with tv_back.
 */
package com.ixvera.HappyYouth.ui.mine.activity_consultant;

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

/**
 * 成功状态页面
 */

public class ProfessionAddSuccessActivity extends BaseActivity {
    @BindView(R.id.view_top)
    View viewTop;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_tips)
    TextView tv_tips;

    private String tip;


    @Override
    protected void getIntentData(Intent intent) {
        // Null if the caller left out the extra; setText then shows empty text.
        tip = intent.getStringExtra("tip");
    }

    @Override
    protected void initViewsAndEvents() {
        // Sizes the top spacer to the status bar height so the title row starts below it.
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        iv_back.setVisibility(View.GONE);
        tv_title.setText("提交结果");

        tv_tips.setText(tip);

    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_professional_qualification_success;
    }


    @OnClick({R.id.ll_call, R.id.tv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_call:
                //联系客服
                Goto.toDialMobile(mActivity, "5552220000");
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }


}
