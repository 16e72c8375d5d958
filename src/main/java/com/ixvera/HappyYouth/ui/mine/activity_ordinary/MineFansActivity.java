/*
 * Shows the signed-in user's fans as a paged vertical list with pull-to-refresh and load-more, and
 * lets each row toggle a follow. initViewsAndEvents sets up the list and then creates the
 * presenter, whose callbacks send results back. getFansSuccess records the total and merges the
 * page through initData, mError undoes a failed load-more page, and getFollowUserSuccess flips one
 * row's follow flag. mPageNum and mDataBeans are the paging state that all of these read and
 * change.
 */
package com.ixvera.HappyYouth.ui.mine.activity_ordinary;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseTitleActivity;
import com.ixvera.HappyYouth.ui.mine.adapter.FansItemAdapter;
import com.ixvera.HappyYouth.ui.mine.bean.MineFansListBean;
import com.ixvera.HappyYouth.ui.mine.presenter.MineOrdinaryPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.LogUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 我的粉丝
 */
public class MineFansActivity extends BaseTitleActivity {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    private FansItemAdapter mAdapter;
    private MineOrdinaryPresenter mPresenter;
    /**
     * Page most recently requested. Load-more increments it before the request, and 1 means the
     * next result replaces the list instead of appending to it.
     */
    private int mPageNum = 1;
    /**
     * Rows gathered across loaded pages, replaced by a new list on page 1. The child-click and
     * follow callbacks index into it by adapter position.
     */
    private List<MineFansListBean.DataBean> mDataBeans = new ArrayList<>();
    /**
     * Server-reported total from the last fans response, compared with mDataBeans.size() to decide
     * whether more pages exist.
     */
    private int maxTotal;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_title_list;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected String getActionBarTitle() {
        return "我的粉丝";
    }


    @Override
    protected void initViewsAndEvents() {
        initRecyclerView();
        // The presenter is created after initRecyclerView, but the listeners registered there read
        // mPresenter only when they fire, so they use this instance.
        mPresenter = new MineOrdinaryPresenter(mActivity, new MineOrdinaryPresenter.IMerchantListView() {

            @Override
            public void mError(int code, BaseResponseBean baseBean, Exception e, String msg) {
                LogUtil.e(msg + "   " + code);
                if (refreshLayout != null) {
                    // A failed load-more undoes the increment from the load-more listener, so the
                    // next pull asks for the same page again; e.g. failing on page 3 sets mPageNum
                    // back to 2, and the next pull requests 3 again. The guard keeps it from
                    // dropping below 1.
                    if (refreshLayout.isLoading() && mPageNum > 1) {
                        mPageNum--;
                    }
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void getFansSuccess(List<MineFansListBean.DataBean> dataBeanList, int total) {
                maxTotal = total;
                initData(dataBeanList);
            }

            @Override
            public void getFollowUserSuccess(String msg, int position) {
                toast(msg);
                // Toggles is_attention between 0 and 1 on the row at the position that was passed
                // to followUser, then redraws only that row.
                MineFansListBean.DataBean dataBean = mDataBeans.get(position);
                mDataBeans.get(position).setIs_attention(dataBean.getIs_attention() == 0 ? 1 : 0);
                mAdapter.notifyItemChanged(position);
            }
        });
        mPresenter.getFansList(mPageNum);
    }

    private void initRecyclerView() {
        refreshLayout.setBackgroundResource(R.color.theme_bg);
        // Refresh goes back to page 1, so initData throws away the old rows.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPageNum = 1;
            mPresenter.getFansList(mPageNum);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
                    mPageNum++;
                    mPresenter.getFansList(mPageNum);
                }
        );
        rvList.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mAdapter = new FansItemAdapter();
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter1, view, position) -> {
        });
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Sends the row's user_id as a string together with its position, which comes back
                // in getFollowUserSuccess to find the row to toggle.
                mPresenter.followUser(mDataBeans.get(position).getUser_id() + "", position);

            }
        });
    }

    private void initData(List<MineFansListBean.DataBean> dataBeanList) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }

        // Page 1 starts a new list, so refreshed data is not appended to the rows already shown.
        if (mPageNum == 1) {
            mDataBeans = new ArrayList<>();
        }
        mDataBeans.addAll(dataBeanList);
        mAdapter.refreshData(mDataBeans);
        // Fewer than 10 rows in total counts as a short single page with nothing more to load.
        // Otherwise load-more stays on only while the server total is larger than the rows held;
        // e.g. total 25 with 20 rows keeps it on, and total 20 with 20 rows turns it off.
        if (mDataBeans.size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            boolean bool;
            if (maxTotal > mDataBeans.size()) {
                bool = false;
            } else {
                bool = true;
            }
            refreshLayout.setNoMoreData(bool);
        }
        // The empty view appears only when no rows have been gathered at all.
        if (mDataBeans.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }

    }
}
