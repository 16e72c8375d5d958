/*
 * Searches within one service category. It shows five tabs with differently sorted results, plus
 * popups for style, city, price and extra filters. getIntentData must run first, because it
 * supplies the keyword, the selected category and the full category list, and both initStyleType
 * and initFragmentData read them. Every filter choice updates mStyleId, mAddress or mPrice, and
 * changeFragmentData then pushes all of them, with key_word, to every HomeSearchFragment. A
 * keyword search instead calls setUpdate on each fragment. The price popup is only built once
 * HomeSearchPresenter returns the price types.
 */
package com.ixvera.HappyYouth.ui.home.activity;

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
import com.ixvera.HappyYouth.ui.home.fragment.HomeSearchFragment;
import com.ixvera.HappyYouth.ui.home.popwindow.HomeSearchAddressPopWindow;
import com.ixvera.HappyYouth.ui.home.popwindow.HomeSearchChoosePopWindow;
import com.ixvera.HappyYouth.ui.home.popwindow.HomeSearchTypePopWindow;
import com.ixvera.HappyYouth.ui.home.popwindow.HomeSearchTypeTextPopWindow;
import com.ixvera.HappyYouth.ui.home.presenter.HomeSearchPresenter;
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
 * 当地金刚位
 */
public class HomeVajraDistrictActivity extends BaseActivity {

    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_style)
    TextView tvStyle;
    @BindView(R.id.tv_choose)
    TextView tvChoose;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tab)
    TabLayout tab_exam;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    //领域咨询下所有二级的菜单
    private ArrayList<IndexJinGangItemBean> serveCategorys;
    //领域咨询小金刚选择的集合
    private IndexJinGangItemBean serveCategorySelected;

    private HomeSearchTypePopWindow mStylePopWindow;
    private HomeSearchAddressPopWindow mAddressPopWindow;
    private HomeSearchTypeTextPopWindow mPriceWindow;
    private HomeSearchChoosePopWindow mChoosePopWindow;
    /**
     * These three fields hold the current filter state sent to the fragments. An empty string or 0
     * means nothing has been picked yet; 0 is also the id of the "不限" style entry.
     */
    private String mPrice = "";
    private int mStyleId = 0;
    private String mAddress = "";
    private HomeSearchPresenter mPresenter;
    private List<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments;
    private List<SnsClassBean> styleTypeBeans = new ArrayList<>();
    /**
     * The latest keyword. It comes from the intent at first and is replaced by each non-empty
     * search, and filter changes resend it.
     */
    private String key_word;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_home_vajra_district;
    }

    @Override
    protected void getIntentData(Intent intent) {
        // The extras are read under the keys "key", "bean" and "allType". "bean" has to be
        // present, because initFragmentData calls getId on it unconditionally.
        key_word = intent.getStringExtra("key");
        serveCategorySelected = (IndexJinGangItemBean) intent.getSerializableExtra("bean");
        serveCategorys = (ArrayList<IndexJinGangItemBean>) intent.getSerializableExtra("allType");
    }

    @Override
    protected void initViewsAndEvents() {
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        if (!TextUtils.isEmpty(key_word))
            etSearch.setText(key_word);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action is consumed (true is returned). Any other
                // action returns false and keeps its default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    LogUtil.i("点击事件   actionId: " + i + "   keyEvent: " + EditorInfo.IME_ACTION_SEARCH);
                    startSearchByKey();
                    return true;
                }
                return false;
            }
        });

        mPresenter = new HomeSearchPresenter(mActivity, new HomeSearchPresenter.IMerchantListView() {
            @Override
            public void getPriceTypeSuccess(List<HomePriceBean> typeBeans) {
                initPriceType(typeBeans);
            }

            @Override
            public void mError(int errorCode, BaseResponseBean bean, Exception e, String json) {

            }
        });
        mPresenter.getPriceType();

        //搜索类别
        initStyleType();
        //地址
        initAddress();
        //筛选
        initChoose();
        initFragmentData();
    }

    /**
     * 按输入的关键字搜索
     */
    private void startSearchByKey() {
        String key_word = etSearch.getText().toString();
        // An empty field only shows a toast. The fragments keep their previous results and
        // key_word is not changed.
        if (TextUtils.isEmpty(key_word)) {
            toast("请输入关键字");
            return;
        }
        //隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        // The keyword is stored so that later filter changes in changeFragmentData repeat the same
        // search text.
        this.key_word = key_word;
        for (int i = 0; i < fragments.size(); i++) {
            ((HomeSearchFragment) fragments.get(i)).setUpdate(key_word);
        }
    }

    private void initChoose() {
        //筛选
        mChoosePopWindow = new HomeSearchChoosePopWindow(mActivity);
        mChoosePopWindow.setMyOnClick((timeType, sexType, ageType) -> {
            mChoosePopWindow.dismiss();
        });
    }

    /**
     * 价格
     *
     * @param priceBeans
     */
    private void initPriceType(List<HomePriceBean> priceBeans) {
        List<SnsClassBean> beans = new ArrayList<>();
        // Each price type is copied into an unchecked SnsClassBean, with its numeric id stored as
        // a string, so the generic text popup can display it.
        for (int i = 0; i < priceBeans.size(); i++) {
            SnsClassBean bean = new SnsClassBean();
            bean.setCategory_name(priceBeans.get(i).getTitle());
            bean.setId(String.valueOf(priceBeans.get(i).getId()));
            bean.setCheck(false);
            beans.add(bean);
        }
        mPriceWindow = new HomeSearchTypeTextPopWindow(mActivity, beans);
        mPriceWindow.setMyOnClick(type -> {
            // mPrice takes the chosen entry's id string, and the label turns green to show that a
            // price filter is active.
            mPrice = type.getId();
            tvPrice.setText(type.getCategory_name());
            tvPrice.setTextColor(UIUtils.getColor(R.color.color_green_3DE41E));
            mPriceWindow.dismiss();
            changeFragmentData();
        });
    }

    /**
     * 擅长类型
     */
    private void initStyleType() {
        // The list is built only on the first call, so that a repeated call does not append a
        // second "不限" entry and duplicate categories to styleTypeBeans.
        if (mStylePopWindow == null) {
            SnsClassBean bean = new SnsClassBean();
            bean.setCategory_name("不限");
            // The "不限" entry carries id 0 in the category_imgId field, and the categories below
            // store their ids in that same field.
            bean.setCategory_imgId(0);
            styleTypeBeans.add(bean);

            if (serveCategorys != null && serveCategorys.size() > 0) {
                for (int i = 0; i < serveCategorys.size(); i++) {
                    SnsClassBean bean1 = new SnsClassBean();
                    bean1.setCategory_name(serveCategorys.get(i).getCategory_name());
                    // Category ids must be numeric strings, because Integer.parseInt throws
                    // NumberFormatException otherwise. For example, an id of "12" is stored as 12
                    // and later sent as "12".
                    bean1.setCategory_imgId(Integer.parseInt(serveCategorys.get(i).getId()));
                    // The category passed in through the intent is pre-checked, and its id and
                    // name become the initial style filter.
                    if (serveCategorySelected.getId().equals(serveCategorys.get(i).getId())) {
                        bean1.setCheck(true);
                        mStyleId = bean1.getCategory_imgId();
                        tvStyle.setText(serveCategorySelected.getCategory_name() == null ? "" : serveCategorySelected.getCategory_name());
                    }
                    styleTypeBeans.add(bean1);
                }
            }
            mStylePopWindow = new HomeSearchTypePopWindow(mActivity, styleTypeBeans);
            mStylePopWindow.setMyOnClick(new HomeSearchTypePopWindow.MyOnClick() {
                @Override
                public void ivConfirm(SnsClassBean typeBean) {

                }
            });
        }
        // This listener is set on every call and replaces the one registered when the popup was
        // created. A pick updates mStyleId, turns the label green and refreshes all tabs.
        mStylePopWindow.setMyOnClick(type -> {
            mStyleId = type.getCategory_imgId();
            tvStyle.setText(type.getCategory_name() == null ? "" : type.getCategory_name());
            tvStyle.setTextColor(UIUtils.getColor(R.color.color_green_3DE41E));
            mStylePopWindow.dismiss();
            changeFragmentData();
        });
    }

    /**
     * 地址
     */
    private void initAddress() {
        try {
            // City data named "brcity" is loaded and parsed into HomeCityBean objects. Any
            // exception is printed, and mAddressPopWindow is then left unassigned.
            String json = Util.getJson(mActivity, "brcity");
            List<HomeCityBean> dataSetting = JSONUtils.jsonString2Beans(json, HomeCityBean.class);

            mAddressPopWindow = new HomeSearchAddressPopWindow(mActivity, dataSetting);
            mAddressPopWindow.setMyOnClick(new HomeSearchAddressPopWindow.MyOnClick() {
                @Override
                public void ivConfirm(String type, String code) {
                    LogUtil.i("数据：" + type);
                    if (!TextUtils.isEmpty(type)) {
                        // Only the last part of the dash-joined selection is displayed; for
                        // example, "A-B" shows "B".
                        String[] city = type.split("-");
                        tvCity.setText(city[city.length - 1]);
                    }
                    // mAddress is read back from the label, so an empty selection keeps the
                    // previously shown city as the filter.
                    mAddress = tvCity.getText().toString().trim();
                    tvCity.setTextColor(UIUtils.getColor(R.color.color_green_3DE41E));
                    changeFragmentData();
                    mAddressPopWindow.dismiss();
                }

                @Override
                public void ivConfirm(String type) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initFragmentData() {
        // The tab titles are in sort order, and the index i passed to getInstant selects that
        // tab's sort mode. Every fragment starts with the same keyword and category id.
        titles = new ArrayList<>();
        titles.add("综合");
        titles.add("咨询数优先");
        titles.add("低价优先");
        titles.add("高价优先");
        titles.add("服务时长优先");

        fragments = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            fragments.add(HomeSearchFragment.getInstant(i, key_word, serveCategorySelected.getId()));
        }

        ViewPagerWhitTitleAdapter adapter = new ViewPagerWhitTitleAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // A limit of size - 1 (4 here) keeps all five fragments alive, so setUpdate and
        // setSearchData also reach the tabs that are not visible.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        tab_exam.addOnTabSelectedListener(new TabBgSelectedListener());
        tab_exam.setupWithViewPager(viewPager);
        // Starting at 1 styles every tab except the first with the grey rounded unselected look.
        // The first tab keeps its default appearance as the initially selected one.
        for (int i = 1; i < titles.size(); i++) {
            if (tab_exam.getTabAt(i).getCustomView() == null) {
                tab_exam.getTabAt(i).setCustomView(R.layout.tab_item_bg);
            }
            TextView textView = tab_exam.getTabAt(i).getCustomView().findViewById(android.R.id.text1);
            textView.setPadding(UIUtils.dip2Px(12), UIUtils.dip2Px(3), UIUtils.dip2Px(12), UIUtils.dip2Px(3));  //左右边距12dp，上下边距3dp
            textView.setTextColor(AppApplication.getContext().getResources().getColor(R.color.color_666666));
            textView.setBackgroundResource(R.drawable.shape_fdfdfd_radius20);
            textView.setTypeface(Typeface.DEFAULT); //取消粗体
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_search, R.id.tv_city, R.id.tv_style, R.id.tv_price, R.id.tv_choose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                startSearchByKey();
                break;
            case R.id.tv_city:
                mAddressPopWindow.showAsDropDown(tvStyle);
                break;
            case R.id.tv_style:
                mStylePopWindow.showAsDropDown(tvStyle);
                break;
            case R.id.tv_price:
                // The price popup exists only after getPriceType succeeds, so taps before that are
                // ignored.
                if (mPriceWindow != null)
                    mPriceWindow.showAsDropDown(tvStyle);
                break;
            case R.id.tv_choose:
                mChoosePopWindow.showAtLocation(viewTop, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    private void changeFragmentData() {
        // Every tab receives the same style id, city, price and keyword; only the sort mode each
        // fragment was created with differs.
        for (int i = 0; i < fragments.size(); i++) {
            ((HomeSearchFragment) fragments.get(i)).setSearchData(String.valueOf(mStyleId), mAddress, mPrice, key_word, 0);
        }
    }
}
