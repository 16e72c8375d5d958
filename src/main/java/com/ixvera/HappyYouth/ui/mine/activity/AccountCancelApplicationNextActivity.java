/*
 * Final confirmation step of account cancellation. It takes the reason id and text from the
 * previous screen and, after a second confirmation in a two-button dialog, sends them through
 * MineInfoPresenter. A successful reply opens AccountCancelApplicationSucceedActivity, and errors
 * are only logged. The cancel button simply finishes this screen.
 */
package com.ixvera.HappyYouth.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseTitleActivity;
import com.ixvera.HappyYouth.ui.mine.presenter.MineInfoPresenter;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.utils.LogUtil;

/**
 * 注销账号申请 - 提示页面
 * */
public class AccountCancelApplicationNextActivity extends BaseTitleActivity {


    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    private MineInfoPresenter mPresenter;

    private String mId;
    private String mContent;

    @Override
    protected void initViewsAndEvents() {
        // These keys must match the Bundle built in AccountCancelApplicationActivity; they are
        // read here, while getIntentData is left empty.
        mId = getIntent().getStringExtra("id");
        mContent = getIntent().getStringExtra("content");

        mPresenter = new MineInfoPresenter(mActivity, new MineInfoPresenter.IMerchantListView() {
            @Override
            public void mError(String msg) {
                LogUtil.e(msg);
            }

            @Override
            public void getAccountCancelApplication(String msg) {
                AppApplication.openActivity(mActivity, AccountCancelApplicationSucceedActivity.class);
            }
        });
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @OnClick({R.id.tv_cancel, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_submit:
                showTwoBtnDialog("请再次确认，你已了解注销风险，并要继续执行该操作", new QuickActivity.IDialogListener() {
                    @Override
                    public void rightClick() {
                        // The request goes out only from the confirming button; the other button
                        // just dismisses the dialog.
                        mPresenter.getAccountCancelApplication(mId, mContent);
                    }

                    @Override
                    public void leftClick() {
                        dismissQuickDialog();
                    }
                });
                break;
        }
    }

    @Override
    protected String getActionBarTitle() {
        return "注销账号";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_account_cancel_application_next;
    }
}
