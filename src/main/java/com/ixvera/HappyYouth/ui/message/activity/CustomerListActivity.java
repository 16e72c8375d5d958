/*
 * Shows the platform customer-service contacts in a list and opens a chat with the one that is
 * tapped. initViewsAndEvents first sizes the top spacer, then sets up the list in initView, then
 * creates the presenter. It requests the list last. The presenter's callback hands the fetched
 * list to initData. Running initView first ensures mAdapter exists before any result can reach
 * initData.
 */
package com.ixvera.HappyYouth.ui.message.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.tencent.uikit.modules.chat.base.ChatInfo;
import com.ixvera.HappyYouth.ui.chat.ChatActivity;
import com.ixvera.HappyYouth.ui.message.adapter.CustomerListAdapter;
import com.ixvera.HappyYouth.ui.message.bean.CustomerListBean;
import com.ixvera.HappyYouth.ui.message.presenter.MessagePresenter;
import com.example.framwork.ricyclerview.DividerItemWideDecoration;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.StatusBarUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public class CustomerListActivity extends BaseActivity {

    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    private CustomerListAdapter mAdapter;

    private MessagePresenter messagePresenter;
    private int mPageNum = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_customer_list;
    }

    @Override
    protected void initViewsAndEvents() {
        ViewGroup.LayoutParams layoutParams = viewTop.getLayoutParams();
        // Makes the spacer as tall as the status bar, so the title row sits below it.
        layoutParams.height = StatusBarUtil.getStatusBarHeight(mActivity);
        tvTitle.setText("平台客服");
        initView();

        messagePresenter = new MessagePresenter(mApplication, new MessagePresenter.IMerchantListView() {
            @Override
            public void mError(String msg) {
                // Errors are only logged, so the list, the empty view and the refresh indicators
                // stay as they were.
                LogUtil.e("" + msg);
            }

            @Override
            public void getCustomerList(List<CustomerListBean> dataBeans) {
                initData(dataBeans);
            }
        });
        messagePresenter.getCustomerList();
    }

    private void initView() {
        // Both gestures are switched off, so the user cannot trigger the two listeners below by
        // pulling.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Resetting to page 1 makes initData replace the adapter's data instead of appending
            // to it.
            mPageNum = 1;
            messagePresenter.getOrderMessageList(mPageNum,2);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPageNum++;
            messagePresenter.getOrderMessageList(mPageNum,2);
        });

        rvList.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mAdapter = new CustomerListAdapter();
        rvList.setAdapter(mAdapter);
        rvList.addItemDecoration(new DividerItemWideDecoration(mActivity, LinearLayoutManager.VERTICAL,R.color.line));

        // 设置item点击事件
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ChatInfo chatInfo = new ChatInfo();
            chatInfo.setType(1);
            chatInfo.setId(String.valueOf(mAdapter.getData().get(position).getUser_id()));
            Intent intent = new Intent(mActivity, ChatActivity.class);
            intent.putExtra("chatInfo", chatInfo);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    /**
     * Finishes any pending refresh or load before updating the data. Page 1 replaces the rows and
     * later pages append. dataBeans must be non-null because its size is read.
     */
    private void initData(List<CustomerListBean> dataBeans) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
        if (mPageNum == 1) {
            mAdapter.setNewInstance(dataBeans);
        } else {
            mAdapter.addData(dataBeans);
        }
        // A batch smaller than 10 is read as the last page. For example, 7 rows mark no more data,
        // while a batch of 10 clears that mark so loading can continue.
        if (dataBeans.size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setNoMoreData(false);
        }
        // The empty view depends on the adapter's whole data, not on this batch. An empty later
        // page therefore keeps earlier rows visible.
        if (mAdapter.getData().size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
