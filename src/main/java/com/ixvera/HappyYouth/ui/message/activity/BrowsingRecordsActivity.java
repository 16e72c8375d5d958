/*
 * Shows the user's browsing records as a paged, pull-to-refresh list. A MessagePresenter callback
 * either fills the list or, on error, rolls back the page counter. Pull-to-refresh restarts at
 * page 1, and load-more asks for the next page. A page with fewer than 10 records ends paging.
 * Tapping an item child opens HomeUserMainActivity for that record's user_id.
 */
package com.ixvera.HappyYouth.ui.message.activity;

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
import com.ixvera.HappyYouth.ui.message.adapter.BrowsingRecordAdapter;
import com.ixvera.HappyYouth.ui.message.bean.BrowsingRecordsItemBean;
import com.ixvera.HappyYouth.ui.message.presenter.MessagePresenter;
import com.ixvera.HappyYouth.ui.sns.activity.HomeUserMainActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.StatusBarUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import razerdp.util.KeyboardUtils;

public class BrowsingRecordsActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.view_top)
    View viewTop;
    private MessagePresenter mPresenter;
    private BrowsingRecordAdapter mAdapter;
    /**
     * The page last requested. Load-more raises it before the request, and mError lowers it again,
     * so after a failure it points back at the last page that loaded.
     */
    private int mPageNum = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_browsing_records;
    }

    @Override
    protected void initViewsAndEvents() {
        // Sizes the top spacer to the status bar height, so the title sits below the status bar.
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        tv_title.setText("浏览记录");
        mPresenter = new MessagePresenter(mActivity, new MessagePresenter.IMerchantListView() {

            @Override
            public void mError(String msg) {
                LogUtil.e("记录报错："+msg);
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
                // Rollback example: on page 3, load-more requests page 4, which fails, and the
                // counter returns to 3. A failure on page 1 is left alone, so the counter never
                // drops below 1.
                if (mPageNum > 1) {
                    mPageNum--;
                }
            }

            @Override
            public void getBrowsingRecordsSuccess(List<BrowsingRecordsItemBean> datas) {
                initData(datas);
            }
        });
        // initView must run before the first request, because initData uses mAdapter, which
        // initView creates.
        initView();
        mPageNum = 1;
        mPresenter.getBrowsingRecords(mPageNum);
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        // The keyboard closes on any bound click; tv_right has no case in the switch, so clicking
        // it only closes the keyboard.
        KeyboardUtils.close(mActivity);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        refreshLayout.setEnableLoadMore(true);
        // Refresh resets to page 1, so initData replaces the list instead of appending to it.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPageNum = 1;
            mPresenter.getBrowsingRecords( mPageNum);
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPageNum++;
                mPresenter.getBrowsingRecords( mPageNum);
            }
        });

        mAdapter = new BrowsingRecordAdapter();
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //查看用户详情
                bundle = new Bundle();
                // position indexes the adapter's current data, and user_id is turned into a string
                // by concatenation whatever its type.
                bundle.putString("user_id",mAdapter.getData().get(position).getUser_id() + "");
                AppApplication.openActivity(mActivity, HomeUserMainActivity.class,bundle);
            }
        });
    }

    /**
     * Page 1 replaces the adapter contents and later pages append. Whether the empty view shows
     * depends on the total list, not on this page.
     */
    private void initData(List<BrowsingRecordsItemBean> dataBeans) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
        if (mPageNum == 1) {
            mAdapter.setList(dataBeans);
        } else {
            mAdapter.addData(dataBeans);
        }
        // A short page means the end: a page of 7 marks no more data, while a page of 10
        // re-enables load-more. An exact final page of 10 therefore costs one more request before
        // paging stops.
        if (dataBeans.size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setNoMoreData(false);
        }
        if (mAdapter.getData().size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
