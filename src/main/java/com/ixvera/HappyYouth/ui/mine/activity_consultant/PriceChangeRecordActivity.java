/*
 * Shows a paged, pull-to-refresh list of price change records loaded through
 * MineConsultantPresenter. initViewsAndEvents first wires the refresh and load-more listeners and
 * the adapter, then creates the presenter and requests page 1. Each page that loads comes back to
 * initData, which replaces or appends adapter data depending on mPageNum. mPageNum is shared by
 * all paths: load-more raises it before the request, refresh resets it, and an error rolls back a
 * load-more, so a failed page is requested again on the next pull.
 */
package com.ixvera.HappyYouth.ui.mine.activity_consultant;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseTitleActivity;
import com.ixvera.HappyYouth.ui.mine.adapter.PriceChangeRecordAdapter;
import com.ixvera.HappyYouth.ui.mine.bean.PriceChangeRecodeBean;
import com.ixvera.HappyYouth.ui.mine.presenter.MineConsultantPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.LogUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 调价记录
 */

public class PriceChangeRecordActivity extends BaseTitleActivity {


    @BindView(R.id.recyclerView)
    RecyclerView rvList;

    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    @BindView(R.id.srl)
    SmartRefreshLayout refreshLayout;

    /**
     * Current page, 1-based. Load-more increments it before requesting, refresh resets it to 1,
     * and mError decrements it after a failed later page.
     */
    private int mPageNum = 1;

    private MineConsultantPresenter consultantPresenter;

    private PriceChangeRecordAdapter mAdapter;


    @Override
    protected void initViewsAndEvents() {
        // These listeners read consultantPresenter when they fire, not when they are registered,
        // so the presenter must be assigned before any refresh or load-more gesture is handled.
        initRecyclerView();

        consultantPresenter = new MineConsultantPresenter(mActivity, new MineConsultantPresenter.IMerchantListView() {
            @Override
            public void mError(int requstCode, BaseResponseBean baseEntity, Exception exception, String response) {
                LogUtil.e(requstCode + "   " + response);
                // Undoes the load-more increment so the next load-more asks for the same page
                // again. Example: page 3 fails, so mPageNum goes from 3 to 2 and the next pull
                // requests 3. Page 1 is never lowered.
                if (mPageNum > 1) {
                    mPageNum = mPageNum - 1;
                }
                // Stops both spinners, since either gesture may have started the failed request.
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void getPriceChangeRecode(List<PriceChangeRecodeBean> data) {
                initData(data);
            }
        });
        // First load of page 1 with no refresh gesture.
        consultantPresenter.getPriceChangeRecode(mPageNum);
    }

    private void initRecyclerView() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPageNum = 1;
            consultantPresenter.getPriceChangeRecode(mPageNum);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPageNum = mPageNum + 1;
            consultantPresenter.getPriceChangeRecode(mPageNum);
        });
        mAdapter = new PriceChangeRecordAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

            }
        });
    }

    private void initData(List<PriceChangeRecodeBean> dataBeans) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
        // Page 1, from the first load or a pull-to-refresh, replaces the list. Later pages are
        // appended.
        if (mPageNum == 1) {
            mAdapter.setNewInstance(dataBeans);
        } else {
            mAdapter.addData(dataBeans);
        }
        //如果数据不足10条，底部显示为没有更多数据了
        if (dataBeans.size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();  //将不会再次触发加载更多事件
        } else {
            // A full page of 10 or more clears a no-more-data state left by an earlier short page,
            // for example after a refresh.
            refreshLayout.setNoMoreData(false);
        }
        // Depends on the whole adapter content and not on the last page, so an empty later page
        // still leaves the list visible.
        if (mAdapter.getData().size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_price_change_record;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected String getActionBarTitle() {
        return "改价记录";
    }
}
