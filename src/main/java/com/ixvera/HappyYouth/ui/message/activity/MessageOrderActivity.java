/*
 * Shows order messages as a paged, pull-to-refresh list, asking the presenter for message category
 * 2 on every request. Each successful page posts a string event on the default EventBus and then
 * updates the list. Tapping an item opens the order detail screen, chosen by the item's
 * order_to_user flag. Paging, rollback on error and the 10-item end-of-data rule match the other
 * message lists.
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
import com.ixvera.HappyYouth.ui.message.adapter.MessageOrderAdapter;
import com.ixvera.HappyYouth.ui.message.bean.MessageOrderBean;
import com.ixvera.HappyYouth.ui.message.presenter.MessagePresenter;
import com.ixvera.HappyYouth.ui.mine.activity_consultant.ConsultantOrderDetailActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.MineOrderDetailActivity;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.StatusBarUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageOrderActivity extends BaseActivity {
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
     * The page last requested. It goes up before load-more and is undone by mError when the
     * request fails.
     */
    private int mPageNum = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_home_list_gray;
    }

    @Override
    protected void initViewsAndEvents() {
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        tvTitle.setText("订单消息");
        // initView runs before messagePresenter is assigned. Its listeners only read the field
        // when they fire, and the first request below follows both steps.
        initView();

        // This presenter gets mApplication rather than mActivity as its first argument.
        messagePresenter = new MessagePresenter(mApplication, new MessagePresenter.IMerchantListView() {
            @Override
            public void mError(String msg) {
                LogUtil.e("" + msg);
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
                // A failed load-more returns to the previous page; page 1 is never decremented.
                if (mPageNum > 1) {
                    mPageNum--;
                }
            }

            @Override
            public void getOrderMessageSuccess(List<MessageOrderBean.DataBean> datas) {
                // The event is posted for every successful page, including load-more pages, before
                // the list changes.
                EventBus.getDefault().post("信息刷新");

                initData(datas);
            }
        });

        // The second argument, 2, is passed unchanged on initial load, refresh and load-more, so
        // this screen only ever asks for that category.
        messagePresenter.getOrderMessageList(mPageNum, 2);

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
            messagePresenter.getOrderMessageList(mPageNum, 2);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPageNum++;
            messagePresenter.getOrderMessageList(mPageNum, 2);
        });

        rvList.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        mAdapter = new MessageOrderAdapter();
        rvList.setAdapter(mAdapter);

        //跳转订单详情
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            MessageOrderBean.DataBean itemBean = mAdapter.getData().get(position);
            LogUtil.i("订单信息：");
            // Only items with a positive order_aid navigate. order_to_user 0 opens
            // MineOrderDetailActivity, 1 opens ConsultantOrderDetailActivity, and any other value
            // does nothing; the id travels as a string under "index".
            if (itemBean.getOrder_aid() > 0) {
                if (itemBean.getOrder_to_user() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("index", itemBean.getOrder_aid() + "");
                    AppApplication.openActivity(mActivity, MineOrderDetailActivity.class, bundle);
                } else if (itemBean.getOrder_to_user() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("index", itemBean.getOrder_aid() + "");
                    AppApplication.openActivity(mActivity, ConsultantOrderDetailActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Page 1 replaces the adapter data and later pages append. The empty view follows the total
     * item count.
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
        // Fewer than 10 items, for example 4, ends load-more; exactly 10 keeps it enabled for
        // another request.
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
}
