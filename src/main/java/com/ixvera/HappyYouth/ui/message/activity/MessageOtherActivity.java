/*
 * Shows "other" messages as a paged, pull-to-refresh list, asking the presenter for message
 * category 4. Each success posts a string event on the default EventBus before filling the list.
 * Items have no click handling. Paging, error rollback and the 10-item end rule match the order
 * message screen.
 */
package com.ixvera.HappyYouth.ui.message.activity;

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
import com.ixvera.HappyYouth.ui.message.adapter.MessageOrderAdapter;
import com.ixvera.HappyYouth.ui.message.bean.MessageOrderBean;
import com.ixvera.HappyYouth.ui.message.presenter.MessagePresenter;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.StatusBarUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageOtherActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    private MessagePresenter messagePresenter;
    private MessageOrderAdapter mAdapter;
    /**
     * The page last requested. Load-more raises it first, and a failed request lowers it again.
     */
    private int mPageNum = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_home_list_gray;
    }

    @Override
    protected void initViewsAndEvents() {
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        tvTitle.setText("其他消息");
        initView();

        messagePresenter = new MessagePresenter(mApplication, new MessagePresenter.IMerchantListView() {
            @Override
            public void mError(String msg) {
                LogUtil.e("" + msg);
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                // Example: load-more from page 2 requests 3, which fails, and the counter returns
                // to 2. Page 1 stays at 1.
                if (mPageNum > 1) {
                    mPageNum--;
                }
            }

            @Override
            public void getOrderMessageSuccess(List<MessageOrderBean.DataBean> datas) {
                // Posted on every successful page, including load-more, before initData runs.
                EventBus.getDefault().post("信息刷新");
                initData(datas);
            }
        });

        // Category 4 is used for the first load, refresh and load-more alike.
        messagePresenter.getOrderMessageList(mPageNum, 4);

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
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPageNum = 1;
            messagePresenter.getOrderMessageList(mPageNum, 4);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPageNum++;
            messagePresenter.getOrderMessageList(mPageNum, 4);
        });

        rvList.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        mAdapter = new MessageOrderAdapter();
        // No item click listener is set, so tapping an item does nothing.
        rvList.setAdapter(mAdapter);
    }


    /**
     * Page 1 replaces the adapter data and later pages append to it.
     */
    private void initData(List<MessageOrderBean.DataBean> dataBeans) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
        if (mPageNum == 1) {
            mAdapter.setNewInstance(dataBeans);
        } else {
            mAdapter.addData(dataBeans);
        }
        // A page shorter than 10 ends paging; a full page of 10 leaves load-more enabled.
        if (dataBeans.size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setNoMoreData(false);
        }

        // The empty view reflects the whole adapter list, so an empty later page does not show it
        // while earlier items remain.
        if (mAdapter.getData().size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void getIntentData(Intent intent) {

    }
}
