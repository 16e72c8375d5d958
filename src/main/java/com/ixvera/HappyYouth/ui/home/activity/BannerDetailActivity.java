/*
 * Shows one home banner's detail. getIntentData stores the "id" string extra, and
 * initViewsAndEvents passes it to a HomeIndexPresenter. The presenter's callback then fills the
 * title view and renders the content as HTML.
 */
package com.ixvera.HappyYouth.ui.home.activity;

import android.content.Intent;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseTitleActivity;
import com.ixvera.HappyYouth.ui.home.bean.HomeBannerDetailBean;
import com.ixvera.HappyYouth.ui.home.presenter.HomeIndexPresenter;

/**
 * A home banner's page: its title and text, from the banner "id".
 */
public class BannerDetailActivity extends BaseTitleActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Banner id from the launching intent; it is null if the extra was absent, and goes unchanged
     * to getBannerDetail.
     */
    private String id;

    @Override
    protected void getIntentData(Intent intent) {
        id = intent.getStringExtra("id");
    }

    @Override
    protected String getActionBarTitle() {
        return "详情";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_banner_detail;
    }

    @Override
    protected void initViewsAndEvents() {
        // The presenter is created and used inline, with no field kept. getBannerDetail reads id,
        // so getIntentData must already have run.
        new HomeIndexPresenter(mActivity, new HomeIndexPresenter.IMerchantListView() {
            @Override
            public void getBannerDetailSuccess(HomeBannerDetailBean detailBean) {
                // A null bean leaves both views as the layout set them.
                if (detailBean != null) {
                    tvTitle.setText(detailBean.getTitle());
                    // Null content is swapped for an empty string before it reaches Html.fromHtml,
                    // so a banner without text shows blank.
                    tvContent.setText(Html.fromHtml(detailBean.getContent() == null ? "" : detailBean.getContent()));
                }
            }
        }).getBannerDetail(id);
    }
}
