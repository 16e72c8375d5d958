/*
 * Lists all reviews for one consultation detail, loaded page by page from
 * HomeConsultDetailPresenter.getPing. The detail id comes from the "index" extra. Pull-to-refresh
 * and load-more both call the presenter with mPageNum, and the presenter's callbacks either pass a
 * page to initData or report an error. initData ends the refresh or load animation, replaces or
 * appends adapter data, decides whether more pages may exist, and toggles the empty view.
 */
package com.ixvera.HappyYouth.ui.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.ui.home.adapter.HomeConsultPingAdapter;
import com.ixvera.HappyYouth.ui.home.presenter.HomeConsultDetailPresenter;
import com.ixvera.HappyYouth.ui.mine.bean.PingRecordBean;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.StatusBarUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public class HomeConsultPingActivity extends BaseActivity {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    private HomeConsultPingAdapter mAdapter;
    /**
     * One-based page counter shared by the refresh, load-more and error paths; its value when a
     * result arrives decides replace versus append.
     */
    private int mPageNum = 1;
    private HomeConsultDetailPresenter mPresenter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_top)
    View viewTop;
    private String mDetailId;

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_home_list_white;
    }

    @Override
    protected void initViewsAndEvents() {
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        tvTitle.setText("全部评价");
        // Read from the launching intent here rather than in getIntentData; every getPing call
        // uses this id.
        mDetailId = getIntent().getStringExtra("index");
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPageNum = 1;
            mPresenter.getPing(mDetailId, mPageNum);
        });

        // The page is advanced before the request, so a failed load must step it back, which the
        // mError callback does.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPageNum++;
            mPresenter.getPing(mDetailId, mPageNum);
        });
        rvList.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mAdapter = new HomeConsultPingAdapter(1);
        rvList.setAdapter(mAdapter);

        // Built after the listeners are registered; the lambdas read mPresenter only when fired,
        // and the first request below runs after it is assigned.
        mPresenter = new HomeConsultDetailPresenter(mActivity, new HomeConsultDetailPresenter.IMerchantListView() {
            @Override
            public void getPing(List<PingRecordBean> list) {
                initData(list);
            }

            @Override
            public void mError(int tag, BaseResponseBean baseResponseBean, Exception e, String msg) {
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
                // Undoes the early increment from load-more, e.g. a failed request for page 3
                // resets the counter to 2 so the next load-more asks for page 3 again; page 1 is
                // never lowered.
                if (mPageNum > 1) {
                    mPageNum--;
                }
            }
        });
        mPresenter.getPing(mDetailId, mPageNum);
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void initData(List<PingRecordBean> list) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
        // Page 1, from the first load or a refresh, replaces the list; later pages are appended.
        if (mPageNum == 1) {
            mAdapter.setNewInstance(list);
        } else {
            mAdapter.addData(list);
        }

        // A page shorter than 10 items is treated as the last one, e.g. 7 results disable
        // load-more, while exactly 10 keep it enabled.
        if (list.size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setNoMoreData(false);
        }

        // The empty view depends on the total items held by the adapter, not on the size of the
        // latest page.
        if (mAdapter.getData().size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }
}
