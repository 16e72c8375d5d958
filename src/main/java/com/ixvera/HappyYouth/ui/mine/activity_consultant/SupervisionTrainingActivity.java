/*
 * Shows a supervision-training search screen with five sort tabs. Each tab holds a
 * SupervisionTrainingFragment created with its tab index and the value 3. Four filters sit above
 * the tabs (price, style, city and a choose popup) alongside a keyword box that may be pre-filled
 * from the intent extra "key". Whenever the keyword, price, style or city changes,
 * changeFragmentData pushes the full current filter set into every fragment. The price and style
 * popups are built only when HomeSearchPresenter's callbacks arrive, so taps on them are ignored
 * until then.
 */
package com.ixvera.HappyYouth.ui.mine.activity_consultant;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.common.viewpage.ViewPagerWhitTitleAdapter;
import com.ixvera.HappyYouth.listener.TabBgSelectedListener;
import com.ixvera.HappyYouth.ui.home.bean.HomeCityBean;
import com.ixvera.HappyYouth.ui.home.bean.HomePriceBean;
import com.ixvera.HappyYouth.ui.home.bean.IndexJinGangItemBean;
import com.ixvera.HappyYouth.ui.home.popwindow.HomeSearchAddressPopWindow;
import com.ixvera.HappyYouth.ui.home.popwindow.HomeSearchChoosePopWindow;
import com.ixvera.HappyYouth.ui.home.popwindow.HomeSearchTypePopWindow;
import com.ixvera.HappyYouth.ui.home.popwindow.HomeSearchTypeTextPopWindow;
import com.ixvera.HappyYouth.ui.home.presenter.HomeSearchPresenter;
import com.ixvera.HappyYouth.ui.mine.fragment.SupervisionTrainingFragment;
import com.ixvera.HappyYouth.ui.sns.bean.SnsClassBean;
import com.ixvera.HappyYouth.util.UIUtils;
import com.ixvera.HappyYouth.util.Util;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.StatusBarUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 督导培训
 */
public class SupervisionTrainingActivity extends BaseActivity {

    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tab)
    TabLayout tab_exam;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private HomeSearchTypeTextPopWindow mPriceWindow;
    private HomeSearchTypePopWindow mStylePopWindow;
    private HomeSearchAddressPopWindow mAddressPopWindow;
    private HomeSearchChoosePopWindow mChoosePopWindow;

    private HomeSearchPresenter mPresenter;

    /**
     * Empty string means no price filter; it is set to the id of the chosen price option.
     */
    private String mPrice = "";
    /**
     * 0 is the id given to the "不限" style entry, so a new screen starts with no style restriction.
     */
    private Integer mStyleId = 0;
    private String mAddress = "";

    private List<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments;
    private List<IndexJinGangItemBean> serveCategorys;
    private List<SnsClassBean> styleTypeBeans = new ArrayList<>();

    @BindView(R.id.tv_choose)
    TextView tvChoose;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_style)
    TextView tvStyle;

    private String key;
    /**
     * Keyword sent to the fragments; it starts as the intent's "key" extra and is replaced by each
     * non-empty search.
     */
    private String key_word;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_supervision_training;
    }

    @Override
    protected void getIntentData(Intent intent) {
        // May be null when the extra is absent; initViewsAndEvents checks it before filling the
        // search box.
        key_word = intent.getStringExtra("key");
    }

    @Override
    protected void initViewsAndEvents() {
        tv_title.setText("督导培训");
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        if (!TextUtils.isEmpty(key_word)) {
            etSearch.setText(key_word);
        }
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    LogUtil.i("点击事件   actionId: " + actionId + "   keyEvent: " + EditorInfo.IME_ACTION_SEARCH);
                    startSearchByKey();
                    return true;
                }
                return false;
            }
        });
        mPresenter = new HomeSearchPresenter(mActivity, new HomeSearchPresenter.IMerchantListView() {
            @Override
            public void getPriceTypeSuccess(List<HomePriceBean> beans) {
                initPriceType(beans);
            }

            @Override
            public void getJinGangSuccess(List<IndexJinGangItemBean> data) {
                serveCategorys = data;
                initStyleType();
            }

            @Override
            public void mError(int errorCode, BaseResponseBean bean, Exception exception, String error) {

            }
        });
        // Both requests run asynchronously; the price and style popups are created only inside
        // their success callbacks.
        mPresenter.getPriceType();
        mPresenter.getIndexJinGang(1);
        initAddress();
        initChoose();
        // Must run last in this method because changeFragmentData iterates over fragments, which
        // only exists once this has run.
        initFragmentData();
    }

    /**
     * 搜索
     */
    private void startSearchByKey() {
        String key = etSearch.getText().toString();

        // An empty keyword leaves key_word unchanged and only shows a toast.
        if (!TextUtils.isEmpty(key)) {
            //隐藏键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(SupervisionTrainingActivity.this.getCurrentFocus().getApplicationWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);

            //按关键字刷新各列表
            key_word = key;
            changeFragmentData();
        } else {
            toast("请输入关键字");
        }
    }

    private void initChoose() {
        mChoosePopWindow = new HomeSearchChoosePopWindow(mActivity);
        // The three values reported by the choose popup are not stored, so this popup only
        // dismisses and never changes the fragments' search.
        mChoosePopWindow.setMyOnClick((timeType, sexType, ageType) -> mChoosePopWindow.dismiss());
    }

    /**
     * Converts price options into SnsClassBean entries, carrying the title as the name and the
     * numeric id as a string, all initially unchecked.
     */
    private void initPriceType(List<HomePriceBean> beans) {
        List<SnsClassBean> priceTypeBeans = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            SnsClassBean bean = new SnsClassBean();
            bean.setCategory_name(beans.get(i).getTitle());
            bean.setId(String.valueOf(beans.get(i).getId()));
            bean.setCheck(false);
            priceTypeBeans.add(bean);
        }
        mPriceWindow = new HomeSearchTypeTextPopWindow(mActivity, priceTypeBeans);

        mPriceWindow.setMyOnClick(type -> {
            // The chosen option's id becomes mPrice, and all tabs are then refreshed with it.
            mPrice = type.getId();
            tvPrice.setText(type.getCategory_name());
            mPriceWindow.dismiss();
            changeFragmentData();
        });
    }

    private void initStyleType() {
        // Builds the list only once, so a repeated success callback does not add a second "不限"
        // entry or rebuild the popup. The click listener is still set again on every call.
        if (mStylePopWindow == null) {
            SnsClassBean beanNo = new SnsClassBean();
            beanNo.setCategory_name("不限");
            beanNo.setCategory_imgId(0);
            styleTypeBeans.add(beanNo);

            if (serveCategorys != null && serveCategorys.size() > 0) {
                for (int i = 0; i < serveCategorys.size(); i++) {
                    SnsClassBean bean = new SnsClassBean();
                    bean.setCategory_name(serveCategorys.get(i).getCategory_name());
                    // Each category id is parsed as an integer and stored in the image-id slot,
                    // which the click handler later reads back as the style id.
                    bean.setCategory_imgId(Integer.parseInt(serveCategorys.get(i).getId()));
                    // Pre-selects the category matching the current mStyleId. For example, with
                    // mStyleId 5, a category whose id is "5" is checked and its name shown in
                    // tvStyle.
                    if (String.valueOf(mStyleId).equals(serveCategorys.get(i).getId())) {
                        bean.setCheck(true);
                        mStyleId = bean.getCategory_imgId();
                        tvStyle.setText(bean.getCategory_name() == null ? "" : bean.getCategory_name());
                    }
                    styleTypeBeans.add(bean);
                }
            }
            mStylePopWindow = new HomeSearchTypePopWindow(mActivity, styleTypeBeans);
        }

        mStylePopWindow.setMyOnClick(type -> {
            mStyleId = type.getCategory_imgId();
            tvStyle.setText(type.getCategory_name() == null ? "" : type.getCategory_name());
            mStylePopWindow.dismiss();
            changeFragmentData();
        });

    }

    private void initAddress() {
        try {

            // The city list is parsed from the "brcity" JSON. Any exception is only printed, which
            // leaves mAddressPopWindow unset.
            List<HomeCityBean> homeCityBeans = JSONUtils.jsonString2Beans(Util.getJson(mActivity, "brcity"), HomeCityBean.class);
            mAddressPopWindow = new HomeSearchAddressPopWindow(mActivity, homeCityBeans);

            mAddressPopWindow.setMyOnClick(new HomeSearchAddressPopWindow.MyOnClick() {

                @Override
                public void ivConfirm(String type, String id) {
                    LogUtil.i("数据：" + type);
                    if (!TextUtils.isEmpty(type)) {
                        // Only the last "-"-separated segment is shown. For example, "广东-深圳"
                        // displays "深圳".
                        String[] split = type.split("-");
                        tvCity.setText(split[split.length - 1]);
                    }
                    // Read back from tvCity, so an empty selection keeps the previously shown city
                    // as the filter.
                    mAddress = tvCity.getText().toString().trim();
                    changeFragmentData();
                    mAddressPopWindow.dismiss();
                }

                @Override
                public void ivConfirm(String s) {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initFragmentData() {
        titles = new ArrayList<>();
        titles.add("综合");
        titles.add("咨询数优先");
        titles.add("低价优先");
        titles.add("高价优先");
        titles.add("服务时长优先");

        fragments = new ArrayList<Fragment>();
        for (int i = 0; i < titles.size(); i++) {
            // The tab index becomes the fragment's sort position, matching the order of the titles
            // above.
            fragments.add(SupervisionTrainingFragment.getInstant(i, 3));
        }
        ViewPagerWhitTitleAdapter adapter = new ViewPagerWhitTitleAdapter(getSupportFragmentManager(),
                fragments, titles);
        viewPager.setAdapter(adapter);
        // With five pages the limit is 4, so every tab's page is kept alive rather than destroyed
        // when off screen.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        tab_exam.addOnTabSelectedListener(new TabBgSelectedListener());
        // Creates the tabs from the adapter's titles; the loop below relies on this, because
        // getTabAt returns tabs only after this call.
        tab_exam.setupWithViewPager(viewPager);

        // Starts at index 1, so the first tab keeps its default look while the other four get a
        // padded, grey, rounded custom view.
        for (int i = 1; i < titles.size(); i++) {
            if (tab_exam.getTabAt(i).getCustomView() == null) {
                tab_exam.getTabAt(i).setCustomView(R.layout.tab_item_bg);
            }

            View customView = tab_exam.getTabAt(i).getCustomView();
            TextView tv = customView.findViewById(android.R.id.text1);
            tv.setPadding(UIUtils.dip2Px(12), UIUtils.dip2Px(3), UIUtils.dip2Px(12), UIUtils.dip2Px(3));
            tv.setTextColor(AppApplication.getContext().getResources().getColor(R.color.color_666666));
            tv.setBackgroundResource(R.drawable.shape_fdfdfd_radius20);
            tv.setTypeface(Typeface.DEFAULT);
        }

    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.iv_back, R.id.iv_search, R.id.tv_style, R.id.tv_price, R.id.tv_city, R.id.tv_choose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                startSearchByKey();
                break;
            case R.id.tv_city:
                // All three dropdown filters are anchored below tvStyle so they open in the same
                // place.
                mAddressPopWindow.showAsDropDown(tvStyle);
                break;
            case R.id.tv_price:
                if (mPriceWindow != null) {
                    mPriceWindow.showAsDropDown(tvStyle);
                }
                break;
            case R.id.tv_style:
                if (mStylePopWindow != null) {
                    mStylePopWindow.showAsDropDown(tvStyle);
                }
                break;
            case R.id.tv_choose:
                // The choose popup is shown at the bottom of the window rather than as a dropdown.
                mChoosePopWindow.showAtLocation(viewTop, Gravity.BOTTOM, 0, 0);
                break;
            default:
                break;
        }
    }

    private void changeFragmentData() {

        // Each entry is a SupervisionTrainingFragment, because initFragmentData adds nothing else.
        // The style id goes out as a string, so "0" means no style limit, and the value 3 matches
        // what getInstant was given.
        for (int i = 0; i < fragments.size(); i++) {
            SupervisionTrainingFragment fragment = (SupervisionTrainingFragment) fragments.get(i);
            fragment.setSearchData(String.valueOf(mStyleId), mAddress, mPrice, key_word, 3);
        }

    }

}
