/*
 * Shows a paged list of like messages with pull-to-refresh and load-more. initView sets up the
 * gestures and the adapter first; a MessagePresenter is then created, and its callbacks either add
 * rows through initData or undo a failed page. Tapping a row opens SnsDetailActivity for its
 * dynamic id, and tapping a child view inside a row opens HomeUserMainActivity for the user who
 * liked it.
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
import com.ixvera.HappyYouth.ui.message.adapter.MessagePraiseAdapter;
import com.ixvera.HappyYouth.ui.message.bean.MessageThumbsUpBean;
import com.ixvera.HappyYouth.ui.message.presenter.MessagePresenter;
import com.ixvera.HappyYouth.ui.sns.activity.HomeUserMainActivity;
import com.ixvera.HappyYouth.ui.sns.activity.SnsDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.StatusBarUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 点赞消息
 */
public class MessagePraiseActivity extends BaseActivity {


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

    private MessagePraiseAdapter mAdapter;
    private MessagePresenter messagePresenter;

    /**
     * Page number for the next request, shared by the listeners and callbacks: 1 after refresh,
     * increased on load-more and decreased by one when a request fails.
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
        // Gives the top spacer the status bar height so the title bar is not drawn under the
        // status bar.
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        tvTitle.setText("点赞");
        // The adapter must be built before the presenter's first response reaches initData.
        initView();
        messagePresenter = new MessagePresenter(mApplication, new MessagePresenter.IMerchantListView() {
            @Override
            public void mError(String error) {
                LogUtil.e("" + error);
                if (refreshLayout != null) {
                    // Passing false ends the refresh or load-more animation as a failure rather
                    // than a success, unlike the success path in initData.
                    refreshLayout.finishLoadMore(false);
                    refreshLayout.finishRefresh(false);
                }
                // Takes back the load-more increment so the same page is requested again. For
                // example, a failure on page 4 leaves mPageNum at 3, and the next load-more asks
                // for 4.
                if (mPageNum > 1) {
                    mPageNum--;
                }
            }

            @Override
            public void getPraiseMessageSuccess(List<MessageThumbsUpBean> dataBeans) {
                // Posts a String event on the default EventBus after each successful page, before
                // the rows are bound.
                EventBus.getDefault().post("信息刷新");
                initData(dataBeans);
            }
        });
        messagePresenter.getPraiseMessageList(mPageNum, 11);
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void initData(List<MessageThumbsUpBean> dataBeans) {
        // Both indicators are stopped because this method answers refresh and load-more requests
        // alike.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
        // Page 1 replaces the whole list, and each later page is appended after the existing rows.
        if (mPageNum == 1) {
            mAdapter.setNewInstance(dataBeans);
        } else {
            mAdapter.addData(dataBeans);
        }
        // A page of fewer than 10 items is treated as the last: 3 items shows the no-more-data
        // footer, while 10 items or more keeps load-more enabled and clears any earlier
        // no-more-data state.
        if (dataBeans.size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setNoMoreData(false);
        }

        // Visibility of the empty view depends on all rows the adapter holds, so an empty later
        // page does not bring the placeholder back.
        if (mAdapter.getData().size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }

    }

    private void initView() {
        //刷新
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh always restarts from page 1, so initData will replace the list rather than
            // append to it.
            mPageNum = 1;
            messagePresenter.getPraiseMessageList(mPageNum, 11);
        });
        //加载
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPageNum++;
            messagePresenter.getPraiseMessageList(mPageNum, 11);
        });
        rvList.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        mAdapter = new MessagePraiseAdapter();
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Assigns the bundle field inherited from BaseActivity and sends the row's user_id
                // as a string to HomeUserMainActivity.
                bundle = new Bundle();
                bundle.putString("user_id", mAdapter.getData().get(position).getUser_id() + "");
                AppApplication.openActivity(mActivity, HomeUserMainActivity.class, bundle);
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // Sends the row's dynamic id as a string under "index" to SnsDetailActivity.
            bundle.putString("index", mAdapter.getData().get(position).getDynamic_id() + "");
            AppApplication.openActivity(mActivity, SnsDetailActivity.class, bundle);
        });

    }
}
