/*
 * Collects a consultation question's title and content. The save tap sends both, trimmed, to
 * HomeConsultOrderPresenter.setQuestions. The presenter's setQuestions callback packs title,
 * content and the question id into a result intent and closes the screen. Back closes it without
 * setting a result.
 */
package com.ixvera.HappyYouth.ui.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.ui.home.presenter.HomeConsultOrderPresenter;

/**
 * The question to consult about, for the order confirm screen: saved by the server, then handed
 * back with the result code the confirm screen waits for.
 */
public class HomeConsultOrderConfirmConsultQuestionsActivity extends BaseActivity {

    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;

    private HomeConsultOrderPresenter mPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_consult_order_confirm_questions;
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void initViewsAndEvents() {
        // The presenter is built here and kept in mPresenter, which onClick needs; a click before
        // this runs would find it null.
        mPresenter = new HomeConsultOrderPresenter(mActivity, new HomeConsultOrderPresenter.IMerchantListView() {
            @Override
            public void setQuestions(String title, String content, String questionId) {
                Intent data = new Intent();
                data.putExtra("title", title);
                data.putExtra("content", content);
                // The extra keys "title", "content" and "questionsID" must stay in step with what
                // the caller reads from the result.
                data.putExtra("questionsID", questionId);
                setResult(HomeConsultOrderConfirmActivity.FromConsultQuestions, data);
                finish();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_save})
    public void onClick(View view) {
        // Any bound view other than iv_back is tv_save, so the else branch is the save.
        if (view.getId() == R.id.iv_back) {
            finish();
        } else {
            mPresenter.setQuestions(etTitle.getText().toString().trim(), etContent.getText().toString().trim());
        }
    }
}
