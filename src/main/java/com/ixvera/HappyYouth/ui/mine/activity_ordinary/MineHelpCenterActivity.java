/*
 * Lists help-center entries in a pull-to-refresh list and opens a detail screen for a tapped
 * entry. Requests go through the presenter's getHelpCenter with mPageNum. The success callback
 * passes the page and the total to initData. initData collects the entries in helpCenterBeans and
 * hands the whole list to the adapter. The item click handler reads that same list to find the
 * tapped entry.
 */
package com.ixvera.HappyYouth.ui.mine.activity_ordinary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.ui.mine.adapter.MineHelpCenterAdapter;
import com.ixvera.HappyYouth.ui.mine.bean.MineHelpCenterBean;
import com.ixvera.HappyYouth.ui.mine.presenter.MineOrdinaryPresenter;
import com.ixvera.HappyYouth.util.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.ricyclerview.GridSpacingItemDecoration;
import com.example.framwork.utils.StatusBarUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MineHelpCenterActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    private int mPageNum = 1;
    private MineHelpCenterAdapter mAdapter;
    /**
     * Entries gathered across pages; recreated when page 1 arrives and read by the item click
     * handler to pick the tapped entry.
     */
    private List<MineHelpCenterBean> helpCenterBeans;

    private MineOrdinaryPresenter mPresenter;

    @Override
    protected void initViewsAndEvents() {
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        tvTitle.setText("帮助中心");

        initView();

        mPresenter = new MineOrdinaryPresenter(mActivity, new MineOrdinaryPresenter.IMerchantListView() {

            @Override
            public void getHelpCenterSuccess(List<MineHelpCenterBean> helpCenterBeans, int total) {
                initData(helpCenterBeans, total);
            }

            @Override
            public void mError(int what, BaseResponseBean baseBean, Exception exception, String message) {
                // Only stops both indicators so they do not keep spinning after a failed request.
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
            }

        });
        mPresenter.getHelpCenter(mPageNum);
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_home_list_white;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void initView() {
        // Load-more is switched off, so after the first load only pull-to-refresh sends requests.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        // One-column spacing of 10 dp, converted to pixels, around each entry.
        rvList.addItemDecoration(new GridSpacingItemDecoration(1, UIUtils.dip2Px(10), true));
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh resets to page 1 so initData starts a fresh list instead of adding
            // duplicates.
            mPageNum = 1;
            mPresenter.getHelpCenter(1);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPageNum += 1;
            mPresenter.getHelpCenter(mPageNum);
        });

        rvList.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        mAdapter = new MineHelpCenterAdapter();
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The entry at the tapped position is sent as a Serializable extra under the key
                // "bean".
                bundle.putSerializable("bean", helpCenterBeans.get(position));
                AppApplication.openActivity(mActivity, HelpCenterDetailActivity.class, bundle);
            }
        });
    }

    private void initData(List<MineHelpCenterBean> centerBeans, int total) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
        // Starting a new list on page 1 keeps a refresh from stacking the same entries twice.
        if (mPageNum == 1) {
            helpCenterBeans = new ArrayList<>();
        }
        helpCenterBeans.addAll(centerBeans);

        // The adapter always gets the full accumulated list, not just the new page.
        mAdapter.refreshData(helpCenterBeans);

        // Fewer than 10 entries in all ends loading; otherwise loading stops once the callback's
        // total is reached, e.g. total 25 with 20 held keeps it open, while total 20 with 20 held
        // closes it.
        if (helpCenterBeans.size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setNoMoreData(total <= helpCenterBeans.size());
        }

        // Shows the empty view only when the adapter holds no entries at all.
        if (mAdapter.getData().size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }


}
