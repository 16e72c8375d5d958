/*
 * First screen of account cancellation. It shows a prompt passed in the "prompt" intent extra and,
 * when the cancel button is tapped, opens AccountCancelApplicationActivity to choose a reason. The
 * prompt is rendered as HTML when StringUtils.isHtml detects markup, and as plain text otherwise.
 */
package com.ixvera.HappyYouth.ui.mine.activity;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseTitleActivity;
import com.example.framwork.utils.StringUtils;

/**
 * 注销账号
 * */
public class AccountCancelActivity extends BaseTitleActivity {



    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    private String prompt;

    @Override
    protected void getIntentData(Intent intent) {
        prompt = intent.getStringExtra("prompt");
    }

    @Override
    protected void initViewsAndEvents() {
        // A missing or empty prompt clears the text and skips link handling.
        if(TextUtils.isEmpty(prompt)){
            tvPrompt.setText("");
        }else{
            if(StringUtils.isHtml(prompt)){
                tvPrompt.setText(Html.fromHtml(prompt));
            }else{
                tvPrompt.setText(prompt);
            }
            // Lets links in the prompt respond to taps; it is applied to plain text as well as to
            // HTML.
            tvPrompt.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @OnClick({R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                AppApplication.openActivity(mActivity, AccountCancelApplicationActivity.class);
                break;
        }
    }

    @Override
    protected String getActionBarTitle() {
        return "注销账号";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_account_cancel;
    }
}
