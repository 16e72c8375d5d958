/*
 * Confirmation page shown after the cancellation request succeeds; it sets the title and layout
 * and handles the back press itself.
 */
package com.ixvera.HappyYouth.ui.mine.activity;

import android.content.Intent;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseTitleActivity;
import com.example.framwork.baseapp.AppManager;

/**
 * 注销账号申请成功
 * */
public class AccountCancelApplicationSucceedActivity extends BaseTitleActivity {


    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected void getIntentData(Intent intent) {

    }


    @Override
    public void onBackPressed() {
        // Closes the three earlier cancellation screens before finishing itself, so back leaves
        // the whole flow instead of returning to the pages that submitted the request.
        AppManager.getAppManager().finishActivity(AccountCancelApplicationNextActivity.class);
        AppManager.getAppManager().finishActivity(AccountCancelApplicationActivity.class);
        AppManager.getAppManager().finishActivity(AccountCancelActivity.class);
        super.onBackPressed();
    }

    @Override
    protected String getActionBarTitle() {
        return "注销账号";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_account_cancel_application_next_succeed;
    }
}
