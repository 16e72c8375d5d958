/*
 * Loads one platform message by the id received under "index" and shows its title, time and HTML
 * body. getIntentData stores the id, and initViewsAndEvents then creates a MessagePresenter and
 * requests the detail for that id. The success callback passes the bean to showUI; errors are only
 * logged.
 */
package com.ixvera.HappyYouth.ui.message.activity;

import android.content.Intent;
import android.text.Html;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.ui.message.bean.MessageDetailBean;
import com.ixvera.HappyYouth.ui.message.presenter.MessagePresenter;
import com.ixvera.HappyYouth.widget.richtext.LinkMovementMethodExt;
import com.ixvera.HappyYouth.widget.richtext.MImageGetter;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.StatusBarUtil;

public class MessagePlatformDetailActivity extends BaseActivity {


    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_msg_title)
    TextView tv_msg_title;
    @BindView(R.id.tv_msg_time)
    TextView tv_msg_time;
    @BindView(R.id.tv_msg_content)
    TextView tv_msg_content;

    /**
     * Message id copied from the "index" extra; it stays null if the extra is absent.
     */
    private String id;
    private MessagePresenter messagePresenter;

    @Override
    protected void getIntentData(Intent intent) {
        id = intent.getStringExtra("index");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_message_platform_detail;
    }


    @Override
    protected void initViewsAndEvents() {
        // Sizes the top spacer to the status bar height so the title bar appears below it.
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        tvTitle.setText("消息详情");
        messagePresenter = new MessagePresenter(mActivity, new MessagePresenter.IMerchantListView() {
            @Override
            public void mError(String error) {
                LogUtil.e(error);
            }

            @Override
            public void getMessageDetailSuccess(MessageDetailBean detailBean) {
                showUI(detailBean);
            }
        });
        messagePresenter.getMessageDetail(id);
    }

    private void showUI(MessageDetailBean detailBean) {
        // A null synopsis or update time is shown as empty text instead of being passed to
        // setText.
        tv_msg_title.setText(detailBean.getSynopsis() == null ? "" : detailBean.getSynopsis());
        tv_msg_time.setText(detailBean.getUpdate_time() != null ? detailBean.getUpdate_time() : "");
        // Parses the body as HTML. MImageGetter is given the content TextView and this activity to
        // resolve the img tags, and no tag handler is used.
        tv_msg_content.setText(Html.fromHtml(detailBean.getBody(), new MImageGetter(tv_msg_content, MessagePlatformDetailActivity.this), null));
        // The custom movement method receives the inherited m_Handler and the ImageSpan class, so
        // that touches on the spans in the body text are handled.
        tv_msg_content.setMovementMethod(LinkMovementMethodExt.getInstance(m_Handler, ImageSpan.class));
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
