/*
 * Static status screen for a cancellation request that is in progress; it only supplies the title
 * and the layout, with no data, clicks or presenter calls.
 */
package com.ixvera.HappyYouth.ui.mine.activity;

import android.content.Intent;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseTitleActivity;

/**
 * 注销账号申请中
 * */
public class AccountCancelApplicationApplyingActivity extends BaseTitleActivity {


    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected String getActionBarTitle() {
        return "注销账号";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_account_cancel_application_next_applying;
    }
}
