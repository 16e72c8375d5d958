/*
 * Shows the user's service-time entries in a pull-to-refresh list and opens a one-to-one chat when
 * an entry is tapped. initViewsAndEvents creates a MineOrdinaryPresenter whose callbacks drive the
 * screen: getServiceTimeSuccess feeds initData, mError logs and stops the refresh indicators, and
 * getExplain shows the rules text in a TipDialog. The first fetch runs right after initView wires
 * the refresh listeners. serviceItemBeans is the single list that both the adapter and the click
 * handler index, and onDestroy stops the adapter's timers.
 */
package com.ixvera.HappyYouth.ui.mine.activity_ordinary;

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
import com.ixvera.HappyYouth.tencent.uikit.modules.chat.base.ChatInfo;
import com.ixvera.HappyYouth.ui.chat.ChatActivity;
import com.ixvera.HappyYouth.ui.dialog.TipDialog;
import com.ixvera.HappyYouth.ui.mine.adapter.MineServiceTimeRLAdapter;
import com.ixvera.HappyYouth.ui.mine.bean.MineServiceItemBean;
import com.ixvera.HappyYouth.ui.mine.presenter.MineOrdinaryPresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.StatusBarUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.v2.V2TIMConversation;

import java.util.ArrayList;
import java.util.List;

import razerdp.util.KeyboardUtils;

/**
 * 服务时间
 */

public class ServiceTimeActivity extends BaseActivity {

    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    @BindView(R.id.empty_view)
    LinearLayout emptyView;


    private MineServiceTimeRLAdapter mAdapter;


    private MineOrdinaryPresenter mPresenter;
    /**
     * Page counter read by initData, where 1 means replace the list and anything higher means
     * append; pull-to-refresh resets it and load-more increments it.
     */
    private int mPageNum = 1;

    /**
     * Backing list handed to the adapter; item clicks index into it by position, so it must stay
     * in step with what the adapter shows.
     */
    private List<MineServiceItemBean> serviceItemBeans = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_service_time;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        tv_title.setText("服务时间");
        tv_right.setText("服务规则");
        tv_right.setVisibility(View.VISIBLE);
        mPresenter = new MineOrdinaryPresenter(mActivity,
                new MineOrdinaryPresenter.IMerchantListView() {
                    @Override
                    public void mError(int code, BaseResponseBean baseBean,
                                       Exception e, String msg) {
                        // Stops both indicators on failure too, otherwise a pull-to-refresh
                        // spinner would keep running.
                        LogUtil.e(code + "     " + e.toString() + "    " + msg);
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();
                        }

                    }

                    @Override
                    public void getServiceTimeSuccess(List<MineServiceItemBean> mineServiceItemBeans) {
                        initData(mineServiceItemBeans);

                    }

                    @Override
                    public void getExplain(int type, String explain) {
                        TipDialog tipDialog = new TipDialog(mActivity, "服务规则", explain);
                        tipDialog.show();

                    }
                });

        initView();

        // Initial load; it runs after initView so the list already has its layout manager when
        // data arrives.
        mPresenter.getServiceTime();
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        // Hides the soft keyboard before any click is handled.
        KeyboardUtils.close(mActivity);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // The text comes back asynchronously through getExplain, which opens the rules
                // dialog.
                mPresenter.getExplain(31);
                break;
        }
    }


    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity,
                LinearLayoutManager.VERTICAL, false));
        // Load-more is switched off, so the layout only triggers the refresh listener while this
        // stays false.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPageNum = 1;
            mPresenter.getServiceTime();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPageNum = mPageNum + 1;
            mPresenter.getServiceTime();

        });

    }

    private void initData(List<MineServiceItemBean> mineServiceItemBeans) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
        // Example: after a pull-to-refresh mPageNum is 1, so a response of 5 items replaces the
        // old list and leaves 5; at page 2 the same response would grow the list by 5.
        if (mPageNum == 1) {
            serviceItemBeans.clear();
        }
        serviceItemBeans.addAll(mineServiceItemBeans);
        // The adapter is built once from serviceItemBeans, and later responses only call
        // updateData with that same list.
        if (null == mAdapter) {
            mAdapter = new MineServiceTimeRLAdapter(serviceItemBeans);
            recyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.updateData(serviceItemBeans);

        }

        // The empty view follows the combined list, not the latest response, so an empty later
        // page keeps the earlier rows visible.
        if (serviceItemBeans.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }

        // The listener is set again on every response; it opens a C2C chat whose conversation id
        // is the tapped item's id.
        mAdapter.setOnAdapterStateListener(new MineServiceTimeRLAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                ChatInfo info = new ChatInfo();
                info.setType(V2TIMConversation.V2TIM_C2C);
                info.setId(String.valueOf(serviceItemBeans.get(position).getId()));
                Intent intent = new Intent(mActivity, ChatActivity.class);
                intent.putExtra("chatInfo", info);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter exists only after the first successful response, hence the null check;
        // cancelTimers stops the adapter's timers so they end with the activity.
        if (mAdapter != null) {
            mAdapter.cancelTimers();
        }

    }
}
