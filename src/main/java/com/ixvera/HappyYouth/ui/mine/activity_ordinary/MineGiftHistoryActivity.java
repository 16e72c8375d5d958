/*
 * Shows the current user's gift records in a paged list with pull-to-refresh and load-more. The
 * list can be narrowed to a date range picked in a calendar dialog. Every request goes through the
 * presenter's getGiftRecodeList with mPageNum, the user id and the startTime/endTime range. This
 * covers the first load, refresh, load-more and a change of range. Results come back through the
 * anonymous view callback to initData. There, mPageNum decides whether the page replaces or
 * extends the adapter's list, and mError steps it back when a later page fails.
 */
package com.ixvera.HappyYouth.ui.mine.activity_ordinary;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.ui.dialog.CalendarPreviousDialog;
import com.ixvera.HappyYouth.ui.mine.adapter.MineGiftHistoryAdapter;
import com.ixvera.HappyYouth.ui.mine.bean.CalendarBean;
import com.ixvera.HappyYouth.ui.mine.bean.MineGiftHistoryItemBean;
import com.ixvera.HappyYouth.ui.mine.presenter.MineOrdinaryPresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.StatusBarUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public class MineGiftHistoryActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    /**
     * Range bounds in seconds, taken from the dialog's millisecond values divided by 1000; both
     * stay 0 until a range is chosen, and that is what the first request sends.
     */
    private int startTime;
    private int endTime;

    /**
     * Page last requested: 1 means the next successful result replaces the list, and any higher
     * value means it is appended.
     */
    private int mPageNum = 1;
    private MineGiftHistoryAdapter giftHistoryAdapter;

    private MineOrdinaryPresenter mPresenter;

    @Override
    protected void initViewsAndEvents() {
        // Sizes the top spacer to the status bar height so the title bar sits below it.
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        tvTitle.setText("礼物记录");
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setImageResource(R.mipmap.mine_calendar);

        // initView installs listeners that read mPresenter only when they fire, which is after the
        // presenter below has been assigned.
        initView();

        mPresenter = new MineOrdinaryPresenter(mActivity, new MineOrdinaryPresenter.IMerchantListView() {
            @Override
            public void mError(int what, BaseResponseBean baseBean, Exception exception, String message) {
                LogUtil.e("问题：" + what + "   " + exception.toString() + "   " + message);
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore(false);
                    refreshLayout.finishRefresh(false);
                }
                // A failed later page is asked for again on the next load-more.
                if (mPageNum > 1) {
                    mPageNum -= 1;
                }
            }

            @Override
            public void getGiftListSuccess(List<MineGiftHistoryItemBean> giftHistoryBeans, int total) {
                initData(giftHistoryBeans);
            }
        });
        // The first load asks for page 1 with a 0/0 range.
        mPresenter.getGiftRecodeList(mPageNum, userInfo.getUser_id(), startTime, endTime);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_home_list_gray;
    }

    @Override
    protected void getIntentData(Intent intent) {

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

    private void initView() {
        // Refresh always restarts at page 1, so its result replaces whatever pages were loaded.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPageNum = 1;
            mPresenter.getGiftRecodeList(1, userInfo.getUser_id(), startTime, endTime);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is bumped before the request; if it fails, mError lowers it again.
            mPageNum += 1;
            mPresenter.getGiftRecodeList(mPageNum, userInfo.getUser_id(), startTime, endTime);
        });

        rvList.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        giftHistoryAdapter = new MineGiftHistoryAdapter();
        rvList.setAdapter(giftHistoryAdapter);
        giftHistoryAdapter.setOnItemClickListener((adapter, view, position) -> {

        });
    }

    /**
     * Ends both refresh indicators, merges the page into the adapter according to mPageNum,
     * updates the no-more-data state and toggles the empty view.
     */
    private void initData(List<MineGiftHistoryItemBean> giftHistoryBeans) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
        // Page 1 covers the first load, a refresh and a new date range, and replaces the list; any
        // other page is appended.
        if (mPageNum == 1) {
            giftHistoryAdapter.setNewInstance(giftHistoryBeans);
        } else {
            giftHistoryAdapter.addNewData(giftHistoryBeans);
        }

        // A page shorter than 10 items is taken as the last one; for example 7 items ends
        // load-more, while exactly 10 keeps it on, so the next request may return a short or empty
        // page that ends it.
        if (giftHistoryBeans.size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setNoMoreData(false);
        }

        // Checks the adapter's whole list, not just this page, so an empty later page does not
        // show the empty view.
        if (giftHistoryAdapter.getData().size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Created on first use and reused, so its listener is set only once.
     */
    private CalendarPreviousDialog calendarDialog;

    private void showCalendar() {
        if (calendarDialog == null) {
            calendarDialog = new CalendarPreviousDialog(mActivity);
            calendarDialog.setOnClickListener(new CalendarPreviousDialog.OnAgreementListener() {
                @Override
                public void onAgree(CalendarBean startCalendarBean, CalendarBean endCalendarBean) {
                    if (startCalendarBean != null) {
                        // Milliseconds become seconds before the int cast; for example
                        // 1700000000000 ms gives 1700000000.
                        startTime = (int) (startCalendarBean.getYmdLong() / 1000);
                    } else {
                        startTime = 0;
                    }

                    if (endCalendarBean != null) {
                        endTime = (int) (endCalendarBean.getYmdLong() / 1000);
                    } else {
                        endTime = 0;
                    }

                    // A new range restarts at page 1, so the filtered result replaces the current
                    // list.
                    mPageNum = 1;
                    mPresenter.getGiftRecodeList(mPageNum, userInfo.getUser_id(), startTime, endTime);
                }
            });
        }
        calendarDialog.show();
    }
}
