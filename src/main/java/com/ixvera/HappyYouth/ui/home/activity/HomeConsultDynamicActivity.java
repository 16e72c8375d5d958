/*
 * Shows a paged, two-column grid of social posts for the consult id passed in the launching intent
 * under "index". initViewsAndEvents sizes the top spacer, wires refresh, load-more and clicks
 * through initView, builds the presenter with its callbacks, then asks for page 1. Each successful
 * page goes through initData, which merges it into mDataBeans, the list that the adapter shows and
 * that every click handler indexes by position. A failed load-more rolls the page counter back. A
 * confirmed praise toggle is applied to the local row.
 */
package com.ixvera.HappyYouth.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.ui.home.presenter.HomeConsultDetailPresenter;
import com.ixvera.HappyYouth.ui.sns.activity.SnsDetailActivity;
import com.ixvera.HappyYouth.ui.sns.adapter.SnsAdapter;
import com.ixvera.HappyYouth.ui.sns.bean.SnsListBean;
import com.ixvera.HappyYouth.util.UIUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.StatusBarUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

public class HomeConsultDynamicActivity extends BaseActivity {
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Total reported by the latest page response; initData compares the number of loaded rows with
     * it to decide whether more pages remain.
     */
    private int allTotal;
    private HomeConsultDetailPresenter mPresenter;
    private SnsAdapter mSnsAdapter;
    /**
     * Page to request next; while it is 1, initData replaces the list instead of appending to it.
     */
    private int mPageNum = 1;
    private String mDetailId;
    /**
     * Backing list for the adapter; adapter click positions index into it, so it must match what
     * the grid shows.
     */
    private List<SnsListBean> mDataBeans = new ArrayList<>();

    @Override
    protected void getIntentData(Intent intent) {
        mDetailId = intent.getStringExtra("index");
    }

    @Override
    protected void initViewsAndEvents() {
        //获取状态栏高度
        ViewGroup.LayoutParams layoutParams = viewTop.getLayoutParams();
        // Makes the top spacer as tall as the status bar so the title row sits below it.
        layoutParams.height = StatusBarUtil.getStatusBarHeight(mActivity);

        tvTitle.setText("动态");

        rvList.setPadding(UIUtils.dip2Px(12), UIUtils.dip2Px(12), UIUtils.dip2Px(12), 0);
        // The listeners set here read mPresenter only when they fire, so creating the presenter
        // afterwards is fine, but the adapter must exist before any page arrives in initData.
        initView();

        mPresenter = new HomeConsultDetailPresenter(mActivity, new HomeConsultDetailPresenter.IMerchantListView() {
            @Override
            public void mError(int code, BaseResponseBean baseBean, Exception e, String msg) {
                LogUtil.i(code + "  报错：" + msg);
                if (refreshLayout != null) {
                    // Undoes the increment made by the load-more listener, so the next pull asks
                    // for the same page again: if page 3 fails, mPageNum drops back to 2 and the
                    // next pull requests 3. A failed refresh leaves it at 1.
                    if (refreshLayout.getState() == RefreshState.Loading && mPageNum > 1) {
                        mPageNum--;
                    }
                    // Finishing both with false stops whichever indicator is active and marks it
                    // as failed.
                    refreshLayout.finishLoadMore(false);
                    refreshLayout.finishRefresh(false);
                }
            }

            @Override
            public void getConsultSnsListSuccess(List<SnsListBean> data, int total) {
                allTotal = total;
                initData(data);
            }

            @Override
            public void getDetailPraiseSuccess(String msg, int position) {
                // The flip is based on the local state: "1" becomes "0" with the count minus one,
                // and any other value becomes "1" with the count plus one. For example, "0" with 4
                // becomes "1" with 5.
                if ("1".equals(mDataBeans.get(position).getIs_praise())) {
                    mDataBeans.get(position).setIs_praise("0");
                    int praise_count = mDataBeans.get(position).getPraise_count();
                    mDataBeans.get(position).setPraise_count(praise_count - 1);
                } else {
                    mDataBeans.get(position).setIs_praise("1");
                    int praise_count = mDataBeans.get(position).getPraise_count();
                    mDataBeans.get(position).setPraise_count(praise_count + 1);
                }
                // Redraws only the changed cell, not the whole grid.
                mSnsAdapter.notifyItemChanged(position);
            }
        });

        mPresenter.getConsultSnsList(mPageNum, mDetailId);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_home_list_white;
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    private void initView() {
        // Pull-to-refresh resets to page 1, so initData clears the old rows before adding the new
        // ones.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPageNum = 1;
            mPresenter.getConsultSnsList(mPageNum, mDetailId);
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is incremented before the request; mError decrements it again if the
            // request fails.
            mPageNum++;
            mPresenter.getConsultSnsList(mPageNum, mDetailId);

        });

        rvList.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mSnsAdapter = new SnsAdapter(mActivity);
        rvList.setAdapter(mSnsAdapter);
        mSnsAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The numeric id is turned into a string by concatenation for the detail screen's
            // "index" extra.
            bundle.putString("index", mDataBeans.get(position).getId()+"");
            AppApplication.openActivity(mActivity, SnsDetailActivity.class, bundle);
        });
        mSnsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Any child-view click on a cell sends a praise request for that row's id; the
            // position travels along so getDetailPraiseSuccess updates the same row.
            mPresenter.getDetailPraise(mDataBeans.get(position).getId(), position);
        });
    }


    private void initData(List<SnsListBean> data) {
        if (refreshLayout != null) {
            // Stops both indicators on success, whichever one started the load.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
        if (mPageNum == 1) {
            mDataBeans.clear();
        }
        mDataBeans.addAll(data);
        mSnsAdapter.refreshData(mDataBeans);
        // A page with fewer than 5 items is treated as the last one. Otherwise the loaded count is
        // compared with allTotal: with a total of 23 and 20 rows loaded, more loading is allowed;
        // with 25 rows loaded it is not.
        if (data.size() < 5) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            if (mDataBeans.size() >= allTotal) {
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
            }
        }

        // The empty view appears only when the merged list has no rows, not merely when the latest
        // page was empty.
        if (mDataBeans.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }
}
