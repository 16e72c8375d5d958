/*
 * Shows a three-tab record list in which each page is a RechargeRecordFragment, plus a calendar
 * button that filters all pages at once. initViewsAndEvents sizes the status-bar spacer, sets the
 * title and calls initViewPage. initViewPage builds the titles and fragments lists that
 * changeFragmentData later walks. Tapping iv_right opens a single reused CalendarPreviousDialog,
 * and its onAgree callback turns the chosen range into date strings and pushes them to every
 * fragment through setUpdate.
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
import com.ixvera.HappyYouth.ui.mine.fragment.RechargeRecordFragment;
import com.example.framwork.utils.StatusBarUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class RechargeRecordDetailedActivity extends BaseActivity {
    /**
     * Created on the first calendar tap and then kept, so later taps reopen the same dialog and
     * its listener is attached only once.
     */
    private CalendarPreviousDialog calendarDialog;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_title)
    TextView tv_title;


    @BindView(R.id.iv_right)
    ImageView iv_right;


    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Filled together with fragments in initViewPage; the fragment at index i is the page labelled
     * by the title at index i, and the adapter relies on that pairing.
     */
    private List<String> titles;
    private List<Fragment> fragments;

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
        tv_title.setText("流水明细");

        iv_right.setVisibility(View.VISIBLE);
        iv_right.setImageResource(R.mipmap.mine_calendar);
        initViewPage();
    }

    private void initViewPage() {
        titles = new ArrayList<>();
        titles.add("全部");
        titles.add("收入记录");
        titles.add("支出记录");

        fragments = new ArrayList<>();
        // With the three titles added above the size is 3, so the else branch runs and the tabs
        // are fixed and fill the width; more than four titles would switch to scrollable tabs.
        if (titles.size() > 4) {
            tab.setTabGravity(TabLayout.GRAVITY_FILL);
            tab.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tab.setTabGravity(TabLayout.GRAVITY_FILL);
            tab.setTabMode(TabLayout.MODE_FIXED);
        }
        for (int i = 0; i < titles.size(); i++) {
            // Each fragment receives its tab index (0, 1, 2) as its argument, in the same order as
            // the titles.
            fragments.add(RechargeRecordFragment.getInstant(i));

        }
        ViewPagerWhitTitleAdapter adapter = new ViewPagerWhitTitleAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        //要留的缓存view的个数 fragments.size() - 1  全部缓存则 fragments.size()
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        tab.addOnTabSelectedListener(new MyTabSelectedListener());
        // The tab labels come from the titles list held by the adapter set just above.
        tab.setupWithViewPager(viewPager);

    }

    @OnClick({R.id.iv_back, R.id.iv_right})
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
        if (null == calendarDialog) {
            calendarDialog = new CalendarPreviousDialog(mActivity);
            calendarDialog.setOnClickListener(new CalendarPreviousDialog.OnAgreementListener() {
                @Override
                public void onAgree(CalendarBean startBean, CalendarBean endBean) {
                    // A missing start or end date becomes an empty string, so fragments never
                    // receive null; for example, choosing only a start gives (start's getYmdStr(),
                    // "").
                    changeFragmentData(null == startBean ? "" : startBean.getYmdStr(), null == endBean ? "" : endBean.getYmdStr());
                }
            });
        }
        calendarDialog.show();
    }

    private void changeFragmentData(String startTime, String endTime) {
        for (int i = 0; i < fragments.size(); i++) {
            // The cast holds because initViewPage fills this list only with RechargeRecordFragment
            // instances.
            RechargeRecordFragment fragment = (RechargeRecordFragment) fragments.get(i);
            fragment.setUpdate(startTime, endTime);
        }
    }


}
