/*
 * Confirmation screen that shows the withdrawal amount passed in the "money" extra. Both the back
 * arrow and the done button simply close it.
 */
package com.ixvera.HappyYouth.ui.mine.activity_ordinary;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.example.framwork.utils.StatusBarUtil;

/**
 * 提现成功: the amount just asked for, waiting for the platform's review.
 */
public class TiXianSuccessActivity extends BaseActivity {
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_money)
    TextView tv_money;

    private String money;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_tixian_success;
    }

    @Override
    protected void getIntentData(Intent intent) {
        // This is read before initViewsAndEvents uses it. If the extra is absent, money is null
        // and the concatenation shows "￥null".
        money = intent.getStringExtra("money");
    }

    @Override
    protected void initViewsAndEvents() {
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        tv_title.setText("提现");
        // The amount is shown exactly as passed, with the yuan sign in front, so "50.00" becomes
        // "￥50.00".
        tv_money.setText("￥" + money);
    }

    /**
     * One handler covers both ids because each of them only finishes the screen.
     */
    @OnClick({R.id.iv_back, R.id.tv_done})
    public void onClick(View view) {
        finish();
    }
}
