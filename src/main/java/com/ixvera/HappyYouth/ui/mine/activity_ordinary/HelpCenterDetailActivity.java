/*
 * Shows one help center entry. The selected item arrives as a serialized MineHelpCenterBean, and
 * only its id is sent to MineOrdinaryPresenter. The presenter's success callback fills the heading
 * and renders the body as HTML. Errors from the request are only logged, so both text views keep
 * their layout contents.
 */
package com.ixvera.HappyYouth.ui.mine.activity_ordinary;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.ui.mine.bean.MineHelpCenterBean;
import com.ixvera.HappyYouth.ui.mine.bean.MineHelpCenterDetailBean;
import com.ixvera.HappyYouth.ui.mine.presenter.MineOrdinaryPresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.StatusBarUtil;

public class HelpCenterDetailActivity extends BaseActivity {
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_help_title)
    TextView tv_help_title;
    @BindView(R.id.tv_content)
    TextView tv_content;

    /**
     * Taken from the "bean" extra and used here only for its id in the detail request.
     */
    private MineHelpCenterBean centerBean;
    private MineOrdinaryPresenter mPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_help_center_detail;
    }

    @Override
    protected void getIntentData(Intent intent) {
        centerBean = (MineHelpCenterBean) intent.getSerializableExtra("bean");
    }

    @Override
    protected void initViewsAndEvents() {
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        tv_title.setText("详情");

        // The presenter gets this callback object before the request below is made, so any
        // response has a view to report to.
        mPresenter = new MineOrdinaryPresenter(mActivity, new MineOrdinaryPresenter.IMerchantListView() {
            @Override
            public void mError(int errorCode, BaseResponseBean baseBean, Exception exception, String msg) {
                LogUtil.e(errorCode + "     " + exception.toString() + "    " + msg);
            }

            @Override
            public void getHelpCenterDetailSuccess(MineHelpCenterDetailBean bean) {
                // A null bean and a null title both give an empty heading.
                tv_help_title.setText(bean == null || bean.getTitle() == null ? "" : bean.getTitle());
                // The body is parsed as HTML so tags in the content render as styled text instead
                // of appearing literally. A null bean gives empty text.
                tv_content.setText(bean != null?Html.fromHtml(bean.getContent()):"");
            }
        });
        mPresenter.getHelpCenterDetail(centerBean.getId());
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

}
