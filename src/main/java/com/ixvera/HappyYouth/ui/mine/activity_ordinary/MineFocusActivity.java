/*
 * Hosts a two-tab pager of MineFocusFragment instances, one for counselors and one for users. Each
 * fragment learns its tab from the "indexType" argument, 0 or 1. Per-tab counts arrive over the
 * event bus as strings made of a marker, a colon and a number. onEventMainThread stores each
 * count, and changeUI shows the shared empty view only when the two counts add up to zero.
 * isUseEventBus returns true, which lets those messages reach this activity.
 */
package com.ixvera.HappyYouth.ui.mine.activity_ordinary;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.common.viewpage.ViewPagerWhitTitleAdapter;
import com.ixvera.HappyYouth.listener.TabOrderSelectedListener;
import com.ixvera.HappyYouth.ui.mine.fragment.MineFocusFragment;
import com.example.framwork.utils.StatusBarUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MineFocusActivity extends BaseActivity {


    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab)
    TabLayout tab_exam;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.empty_view)
    LinearLayout empty_view;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    private List<String> mTabNames = new ArrayList<>();
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Latest count reported for each tab, starting at 0. changeUI runs only when a message
     * arrives, so until then the empty view keeps the visibility set in the layout.
     */
    private int consultNum = 0;
    private int userNum = 0;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_focus;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        // Stretches the top spacer to the status bar height so the title sits below the status
        // bar.
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        tvTitle.setText("我的关注");
        initViewPage();

    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:

                break;

        }
    }


    private void initViewPage() {
        mTabNames.add("心理师");
        mTabNames.add("用户");

        // Tab names and fragments line up by index i, and the fragment also receives i as its
        // indexType.
        for (int i = 0; i < mTabNames.size(); i++) {
            MineFocusFragment fragment = new MineFocusFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("indexType", i);
            fragment.setArguments(bundle);
            mFragmentList.add(fragment);
        }
        /*创建适配器*/
        ViewPagerWhitTitleAdapter pagerAdapter = new ViewPagerWhitTitleAdapter(getSupportFragmentManager(), mFragmentList, mTabNames);
        viewPager.setAdapter(pagerAdapter);
        // With two fragments the limit is 1, which keeps the other tab's fragment alive while one
        // tab is shown.
        viewPager.setOffscreenPageLimit(mFragmentList.size() - 1); // 缓存fragment
        tab_exam.addOnTabSelectedListener(new TabOrderSelectedListener());//选中状态下的颜色变化
        tab_exam.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);

    }

    @Override
    public void onEventMainThread(String message) {
        super.onEventMainThread(message);
        // The markers are checked in order, so a message that contains both updates only the
        // counselor count.
        if (message.contains("关注心理师")) {
            // The text after the first colon is parsed as the count. A message with no value there
            // keeps the previous count, and a non-numeric value makes parseInt throw.
            String[] split_id = message.split(":");
            if (split_id.length >= 2 && !TextUtils.isEmpty(split_id[1])) {
                consultNum = Integer.parseInt(split_id[1]);
            }
            changeUI();
        } else if (message.contains("关注用户")) {
            String[] split_id = message.split(":");
            if (split_id.length >= 2 && !TextUtils.isEmpty(split_id[1])) {
                userNum = Integer.parseInt(split_id[1]);
            }
            changeUI();
        }
    }

    private void changeUI() {
        empty_view.setBackgroundResource(R.color.theme_bg);
        // E.g. 0 counselors and 3 users hides the empty view; 0 and 0 shows it with the no-follows
        // text.
        if (consultNum + userNum > 0) {
            empty_view.setVisibility(View.GONE);
        } else {
            empty_view.setVisibility(View.VISIBLE);
            tv_no_data.setText("您还未关注其他人哦");
        }


    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

}
