/*
 * Shows the first-launch guide: it requests banner data, fills a paged banner with the result, and
 * then shows the platform agreement dialog. Tapping any guide page stores isAppFirst as false and
 * opens the dialog, and a failed request skips the pages and opens the dialog at once. Agreeing
 * initialises the SDK, stores isFirst as the string "true" that SplashActivity checks, and opens
 * LoginActivity. Refusing finishes this activity.
 */
package com.ixvera.HappyYouth.ui;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.db.StringData;
import com.ixvera.HappyYouth.ui.dialog.AgreementDialog;
import com.ixvera.HappyYouth.ui.home.adapter.BannerGuideAdapter;
import com.ixvera.HappyYouth.ui.home.bean.HomeBannerBean;
import com.ixvera.HappyYouth.ui.home.presenter.HomeIndexPresenter;
import com.ixvera.HappyYouth.ui.login.activity.LoginActivity;
import com.ixvera.HappyYouth.util.UIUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.SPUtils;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.banner)
    Banner banner;
    private HomeIndexPresenter mPresenter;

    private AgreementDialog dialog;

    @Override
    protected void initViewsAndEvents() {

        Window window = getWindow();
        // 设置沉浸式状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect.
        // Together with the transparent colour and the layout-fullscreen flags, the banner is
        // drawn under the status bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        mPresenter = new HomeIndexPresenter(mActivity, new HomeIndexPresenter.IMerchantListView() {
            @Override
            public void mError(int REQUEST, BaseResponseBean baseResponseBean, Exception e, String msg) {
                LogUtil.i("错误：" + msg + "   " + REQUEST);
                // On this path isAppFirst is not written, so it keeps its stored value, and
                // SplashActivity will route to this guide again on the next launch.
                showTipAgreement();
            }

            @Override
            public void getBannerSuccess(List<HomeBannerBean> mBannerList) {
                initBanner(mBannerList);
            }
        });

        // The banner is built only when this request succeeds. On error the result is logged and
        // the agreement dialog is shown directly.
        mPresenter.getBanner(2);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_guide;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }


    // 初始化轮播图
    private void initBanner(List<HomeBannerBean> mDatas) {
        BannerGuideAdapter adapter = new BannerGuideAdapter(mDatas);
        // The false argument turns off infinite looping, so the pages stop at the last one, and
        // isAutoLoop(false) below keeps them from turning on their own.
        banner.setAdapter(adapter, false);
        banner.setIndicator(new CircleIndicator(mActivity));
        banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        // The indicator dots are 10 dp wide with a 10 dp radius and 20 dp apart, centred 30 dp
        // above the bottom, green for the current page and white otherwise. dp2px converts each
        // size to pixels for the screen density.
        banner.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, 0, BannerUtils.dp2px(30)));
        banner.setIndicatorNormalWidth(BannerUtils.dp2px(10));
        banner.setIndicatorSelectedWidth(BannerUtils.dp2px(10));
        banner.setIndicatorSelectedColor(UIUtils.getColor(R.color.color_green_3DE41E));
        banner.setIndicatorNormalColor(UIUtils.getColor(R.color.white));
        banner.setIndicatorRadius(BannerUtils.dp2px(10));
        banner.setIndicatorSpace(BannerUtils.dp2px(20));
        banner.isAutoLoop(false);
        banner.setIntercept(false);
        adapter.setOnAdapterStateListener(new BannerGuideAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                // A tap on any page counts as finishing the guide, not only a tap on the last
                // page. isAppFirst is saved before the dialog opens, so the guide is skipped next
                // time even if the agreement is refused.
                SPUtils.getInstance().put(mActivity, "isAppFirst", false);
                showTipAgreement();
            }
        });
    }


    /**
     * Builds a new dialog on every call. The text is plain StringData.agreement, without the red
     * clickable phrases that SplashActivity adds.
     */
    private void showTipAgreement() {
        SpannableString subtitle = new SpannableString(StringData.agreement);
        dialog = new AgreementDialog(mActivity, "平台使用规则", subtitle, "同意", "取消");
        dialog.setOnClickListener(new AgreementDialog.OnAgreementListener() {
            @Override
            public void onAgree() {
                // 同意协议
                AppApplication.getInstance().initSDK();
                SPUtils.getInstance().put(mActivity, "isFirst", "true");
                Intent intent = new Intent(mActivity, LoginActivity.class);
                startActivity(intent);
            }

            @Override
            public void onNotAgree() {
                finish();
            }
        });
        dialog.show();
    }
}
