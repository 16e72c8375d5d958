/*
 * Shows search results for a keyword in five tabs, each a HomeSearchFragment built from its tab
 * index and the keyword taken from the launching intent. The keyword read by getIntentData seeds
 * both the search box and every fragment. A new search, started from the keyboard's search action
 * or the search icon, pushes the trimmed text to all fragments through setUpdate and records it
 * with HomeSearchPresenter, whose success callback posts a string event on EventBus. The view
 * fields are filled by ButterKnife from the @BindView annotations.
 */
package com.ixvera.HappyYouth.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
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
import com.ixvera.HappyYouth.ui.home.fragment.HomeSearchFragment;
import com.ixvera.HappyYouth.ui.home.presenter.HomeSearchPresenter;
import com.ixvera.HappyYouth.util.UIUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.StatusBarUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索结果
 */
public class HomeSearchResultActivity extends BaseActivity {

    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.iv_back)
    ImageView ivReturn;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;

    @BindView(R.id.tab)
    TabLayout tab_exam;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    //TabLayout 标题
    private List<String> titles = new ArrayList<>();
    /**
     * Holds one HomeSearchFragment per title, in title order; startSearchByKey casts every entry
     * back to that type.
     */
    private ArrayList<Fragment> fragments;

    /**
     * Null or empty when the intent carries no "key" extra; the search box then stays blank and
     * the fragments receive that same value.
     */
    private String key;

    private HomeSearchPresenter searchPresenter;

    @Override
    protected void getIntentData(Intent intent) {
        key = intent.getStringExtra("key");
    }

    @Override
    protected void initViewsAndEvents() {
        // Sizes the top spacer to the status bar height so the content starts below the status
        // bar.
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);

        if (!TextUtils.isEmpty(key)) {
            etSearch.setText(key);
        }

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is consumed; returning false for any other
                // action leaves it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    LogUtil.i("点击事件   actionId: " + actionId + "   keyEvent: " + EditorInfo.IME_ACTION_SEARCH);
                    startSearchByKey();
                    return true;
                }
                return false;
            }
        });

        searchPresenter = new HomeSearchPresenter(mActivity, new HomeSearchPresenter.IMerchantListView() {
            @Override
            public void addSearchHistorySuccess() {
                // Announces the new history entry as a plain string event on the default EventBus.
                EventBus.getDefault().post("添加搜索");
            }

            @Override
            public void mError(int code, BaseResponseBean responseBean, Exception e, String msg) {
                LogUtil.e(code + "   " + msg);
            }
        });
        initFragmentData();
    }

    /**
     * 调用键盘上的搜索按钮触发事件
     */
    private void startSearchByKey() {
        // Whitespace-only input trims to empty, which shows the prompt toast instead of searching.
        String content = etSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            //点击键盘搜索按钮后收起键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // Every tab receives the same keyword, so all five sort orders refresh together.
            for (int i = 0; i < fragments.size(); i++) {
                ((HomeSearchFragment) fragments.get(i)).setUpdate(content);
            }
            //添加搜索
            searchPresenter.addSearchHistory(content);
        } else {
            toast("请输入关键字");
        }
    }

    /**
     * 初始化各个界面
     */
    private void initFragmentData() {
        // Each title's position is the index handed to HomeSearchFragment.getInstant, so index 0
        // is 综合 and index 4 is 服务时长优先; reordering this list changes the index each tab's fragment
        // receives.
        titles = new ArrayList<>();
        titles.add("综合");
        titles.add("咨询数优先");
        titles.add("低价优先");
        titles.add("高价优先");
        titles.add("服务时长优先");

        fragments = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            fragments.add(HomeSearchFragment.getInstant(i, key));
        }

        ViewPagerWhitTitleAdapter exam_viewPager_adapter = new ViewPagerWhitTitleAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(exam_viewPager_adapter);
        // With five fragments the limit is 4, so every page stays alive off screen and can accept
        // setUpdate.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);

        tab_exam.addOnTabSelectedListener(new TabBgSelectedListener());
        // setupWithViewPager creates the tabs from the adapter's titles, so the tab styling below
        // must come after this call.
        tab_exam.setupWithViewPager(viewPager);

        // The loop starts at 1, so the first tab keeps its default look while tabs 1 to 4 get
        // padding, grey text, a rounded background and the default typeface.
        for (int i = 1; i < titles.size(); i++) {
            // The layout is set only when the tab has no custom view yet; the text view is then
            // looked up through android.R.id.text1.
            if (tab_exam.getTabAt(i).getCustomView() == null) {
                tab_exam.getTabAt(i).setCustomView(R.layout.tab_item_bg);
            }
            TextView textView = tab_exam.getTabAt(i).getCustomView().findViewById(android.R.id.text1);
            textView.setPadding(UIUtils.dip2Px(12), UIUtils.dip2Px(3), UIUtils.dip2Px(12), UIUtils.dip2Px(3));
            textView.setTextColor(AppApplication.getContext().getResources().getColor(R.color.color_666666));
            textView.setBackgroundResource(R.drawable.shape_fdfdfd_radius20);
            textView.setTypeface(Typeface.DEFAULT);
        }
    }

    /**
     * ButterKnife attaches this method to both icons; the id selects whether the screen closes or
     * a search runs.
     */
    @OnClick({R.id.iv_back, R.id.iv_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                //执行搜索
                startSearchByKey();
                break;
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_home_search_result;
    }

}
