/*
 * Lists platform messages in pages, with pull-to-refresh and load-more. Setup builds the adapter
 * in initView before creating the MessagePresenter, whose success callback passes each page to
 * initData and whose error callback rolls back the page counter. A tapped row opens
 * MessagePlatformDetailActivity with that row's id.
 */
package com.ixvera.HappyYouth.ui.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.ui.message.adapter.MessagePlatformAdapter;
import com.ixvera.HappyYouth.ui.message.bean.MessagePlatformBean;
import com.ixvera.HappyYouth.ui.message.presenter.MessagePresenter;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.StatusBarUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 平台消息
 */
public class MessagePlatformActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivReturn;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private MessagePlatformAdapter mAdapter;
    private MessagePresenter messagePresenter;

    /**
     * Page number shared by the gesture listeners and the presenter callbacks. It starts at 1,
     * rises on load-more, resets on refresh and drops back by one after a failure.
     */
    private int mPageNum = 1;

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_home_list_gray;
    }

    @Override
    protected void initViewsAndEvents() {
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        tvTitle.setText("平台消息");
        // The adapter created in initView must exist before the first response reaches initData.
        initView();
        messagePresenter = new MessagePresenter(mApplication, new MessagePresenter.IMerchantListView() {
            @Override
            public void mError(String error) {
                LogUtil.e("" + error);
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
                // Rolls back the page that failed so the next load-more retries it. For example, a
                // failed page 2 resets the counter to 1, and the next swipe requests 2 again.
                if (mPageNum > 1) {
                    mPageNum--;
                }
            }

            @Override
            public void getPlatformMessageSuccess(List<MessagePlatformBean.DataBean> dataBeans) {
                // Broadcasts a String event on the default EventBus each time a page loads
                // successfully.
                EventBus.getDefault().post("信息刷新");
                initData(dataBeans);
            }
        });
        messagePresenter.getPlatformMessageList(mPageNum, 1);

    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void initData(List<MessagePlatformBean.DataBean> dataBeans) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
        // Page 1 replaces the list, which covers both the first load and a refresh; any later page
        // is appended to the rows already shown.
        if (mPageNum == 1) {
            mAdapter.setNewInstance(dataBeans);
        } else {
            mAdapter.addData(dataBeans);
        }
        // Fewer than 10 items ends paging with a no-more-data footer. Otherwise
        // setNoMoreData(false) reopens load-more, including after a refresh that follows a short
        // page.
        if (dataBeans.size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setNoMoreData(false);
        }

        // The placeholder is shown only when the adapter holds no rows at all, not merely when
        // this page is empty.
        if (mAdapter.getData().size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }

    }

    private void initView() {
        //刷新
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPageNum = 1;
            messagePresenter.getPlatformMessageList(mPageNum, 1);
        });
        //加载
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPageNum++;
            messagePresenter.getPlatformMessageList(mPageNum, 1);
        });
        rvList.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        mAdapter = new MessagePlatformAdapter();
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The row's id goes out as a string under "index", the key
            // MessagePlatformDetailActivity reads in getIntentData.
            bundle.putString("index", String.valueOf(mAdapter.getData().get(position).getId()));
            AppApplication.openActivity(mActivity, MessagePlatformDetailActivity.class, bundle);
        });

    }

    @Override
    protected int getStatusBarColor() {
        // Overrides the status bar colour with the white colour resource.
        return R.color.white;
    }
}
