/*
 * Shows service review records page by page through MineConsultantPresenter.getServicePing(page).
 * Pull-to-refresh sets mPageNum back to 1 and load-more raises it before each request. Every
 * success response, and every failure on a later page, goes through initData. initData replaces
 * the rows on page 1 and appends them otherwise, then ends paging when a page brings fewer than 10
 * records. Tapping a row does nothing.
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
import com.ixvera.HappyYouth.ui.mine.adapter.ServicePingRecordAdapter;
import com.ixvera.HappyYouth.ui.mine.bean.PingRecordBean;
import com.ixvera.HappyYouth.ui.mine.presenter.MineConsultantPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.LogUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ServicePingActivity extends BaseTitleActivity {


    @BindView(R.id.recyclerView)
    RecyclerView rvList;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.srl)
    SmartRefreshLayout refreshLayout;

    private MineConsultantPresenter mPresenter;

    /**
     * The page sent with each request; it starts at 1 and is reset to 1 on refresh.
     */
    private int mPageNum = 1;
    private ServicePingRecordAdapter mAdapter;


    @Override
    protected String getActionBarTitle() {
        return "服务评价";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_service_ping;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        initRecyclerView();
        // Built after initRecyclerView, so the refresh and load-more listeners only run once the
        // presenter exists.
        mPresenter = new MineConsultantPresenter(mActivity, new MineConsultantPresenter.IMerchantListView() {
            @Override
            public void mError(int code, BaseResponseBean response, Exception e, String msg) {
                LogUtil.e(code + "   " + msg);
                // On the first page an error keeps the rows already shown and only stops the
                // indicators. On a later page it is treated as an empty page, which also ends
                // loading, since 0 < 10.
                if (mPageNum == 1) {
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                    emptyView.setVisibility(mAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
                    return;
                }
                // mPageNum stays at the failed page. For example, a failed load of page 3 leaves
                // it at 3 and appends nothing; the next refresh starts again from 1.
                initData(new ArrayList<>());
            }

            @Override
            public void getServicePing(List<PingRecordBean> dataBeans) {
                initData(dataBeans);
            }


        });
        // The first load asks for page 1.
        mPresenter.getServicePing(mPageNum);
    }

    private void initRecyclerView() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPageNum = 1;
            mPresenter.getServicePing(mPageNum);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPageNum++;
            mPresenter.getServicePing(mPageNum);
        });
        mAdapter = new ServicePingRecordAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(ServicePingActivity.this, RecyclerView.VERTICAL, false));
        rvList.setAdapter(mAdapter);
        // The listener is registered but ignores clicks.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

            }
        });
    }

    /**
     * Stops both indicators, then merges the page into the adapter and updates the empty view.
     */
    private void initData(List<PingRecordBean> dataBeans) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
        if (mPageNum == 1) {
            mAdapter.setNewInstance(dataBeans);
        } else {
            mAdapter.addData(dataBeans);
        }

        // Tests the size of this page only. A page of 10 keeps load-more available; a page of 7
        // marks the end.
        if (dataBeans.size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setNoMoreData(false);
        }

        // The empty view shows only when no rows remain after merging.
        if (mAdapter.getData().size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

}
