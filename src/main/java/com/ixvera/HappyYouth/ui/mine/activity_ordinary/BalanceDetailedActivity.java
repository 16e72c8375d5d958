/*
 * Shows a three-tab pager of balance records and lets the user narrow every tab to a date range
 * picked from a calendar dialog. initViewsAndEvents sizes the top spacer to the status bar height,
 * sets the header text, shows the calendar icon and then builds the pages. Each tab holds a
 * BalanceFragment created from its tab index. The right icon opens a single dialog created on
 * first use, and its confirm callback pushes the chosen start and end dates into all three
 * fragments through changeFragmentData.
 */
package com.ixvera.HappyYouth.ui.mine.activity_ordinary;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.common.viewpage.ViewPagerWhitTitleAdapter;
import com.ixvera.HappyYouth.listener.MyTabSelectedListener;
import com.ixvera.HappyYouth.ui.dialog.CalendarPreviousDialog;
import com.ixvera.HappyYouth.ui.mine.bean.CalendarBean;
import com.ixvera.HappyYouth.ui.mine.fragment.BalanceFragment;
import com.example.framwork.utils.StatusBarUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class BalanceDetailedActivity extends BaseActivity {
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Titles and fragments are kept in step: the fragment at index i is built from i and shown
     * under title i.
     */
    private List<String> titles;
    private List<Fragment> fragments;
    /**
     * Created on the first calendar tap and reused afterwards, so its listener is attached only
     * once.
     */
    private CalendarPreviousDialog calendarDialog;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_balance_detailed;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);

        tv_title.setText("余额明细");
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setImageResource(R.mipmap.mine_calendar);

        initViewPage();
    }


    private void initViewPage(){
        titles = new ArrayList<>();
        titles.add("全部");
        titles.add("收入记录");
        titles.add("支出记录");

        fragments = new ArrayList<>();
        // With three titles this test is false, so the tabs use fixed mode. The scrollable branch
        // applies only above four titles, and both branches fill the tab width.
        if (titles.size()>4){
            tab.setTabGravity(TabLayout.GRAVITY_FILL);
            tab.setTabMode(TabLayout.MODE_SCROLLABLE);
        }else {
            tab.setTabGravity(TabLayout.GRAVITY_FILL);
            tab.setTabMode(TabLayout.MODE_FIXED);
        }

        for (int i=0;i<titles.size();i++){
            fragments.add(BalanceFragment.getInstant(i));
        }

        ViewPagerWhitTitleAdapter adapter = new ViewPagerWhitTitleAdapter(
                getSupportFragmentManager(), fragments,titles);
        viewPager.setAdapter(adapter);
        // With three pages the limit is 2. Every page stays alive, so off-screen fragments still
        // hold the latest date range when the user swipes to them.
        viewPager.setOffscreenPageLimit(fragments.size()-1);
        tab.addOnTabSelectedListener(new MyTabSelectedListener());
        // Called after the adapter is set, so the tab strip is populated from the pager's adapter.
        tab.setupWithViewPager(viewPager);
    }


    @OnClick({R.id.iv_back,R.id.iv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                showCalendar();
                break;
        }
    }
    private void showCalendar() {
        if (calendarDialog == null) {
            calendarDialog = new CalendarPreviousDialog(mActivity);
            calendarDialog.setOnClickListener(new CalendarPreviousDialog.OnAgreementListener() {
                @Override
                public void onAgree(CalendarBean startBean, CalendarBean endBean) {
                    // A missing start or end date becomes an empty string, so fragments receive ""
                    // rather than null for an open end of the range.
                    changeFragmentData(startBean == null ? "" : startBean.getYmdStr(), endBean != null ? endBean.getYmdStr() : "");
                }
            });
        }
        calendarDialog.show();
    }

    private void changeFragmentData(String str,String end){
        // The cast holds because initViewPage fills the list only with BalanceFragment instances.
        // This runs only from the dialog callback, after initViewPage has created the list.
        for (int i=0;i< fragments.size();i++){
            ((BalanceFragment)fragments.get(i)).setUpdate(str,end);
        }

    }
}
