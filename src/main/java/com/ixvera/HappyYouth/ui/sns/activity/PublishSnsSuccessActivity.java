/*
 * Shows the result screen after a post is published. Tapping the title opens a share popup
 * anchored at the bottom of the screen, and either back button closes the screen.
 */
package com.ixvera.HappyYouth.ui.sns.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.ui.home.popwindow.HomeArticleSharePopWindow;
import com.example.framwork.utils.StatusBarUtil;

/**
 * 描述：发布成功
 */
public class PublishSnsSuccessActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_top)
    View viewTop;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_publish_sns_success;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        tvTitle.setText("结果");
        // Sizes the spacer to the status bar height, as on the publish screen.
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        //打开分享
        tvTitle.setOnClickListener(view -> {
            HomeArticleSharePopWindow sharePopWindow = new HomeArticleSharePopWindow(mActivity);
            sharePopWindow.showAtLocation(viewTop, Gravity.BOTTOM, 0, 0);
            // Whatever share option is chosen, the listener only dismisses the popup.
            sharePopWindow.setMyOnClick(type -> sharePopWindow.dismiss());

        });
    }

    @OnClick({R.id.iv_back, R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
