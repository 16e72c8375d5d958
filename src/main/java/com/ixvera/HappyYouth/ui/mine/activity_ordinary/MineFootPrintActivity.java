/*
 * Shows the user's browsing footprint as a list grouped under time headings, with a swipe-revealed
 * delete on each row and a clear-all action. The presenter returns groups, each holding a
 * time_name, a date and its rows. getFootprintList flattens these into mListBeans and copies the
 * group's time_name and date onto every row, so the sticky decoration can find each position's
 * group. initData binds or rebinds the adapter and its click handlers after every change. Deletes
 * go through getFootprintDel: type 1 removes one row locally by position, and type 2 (clear all)
 * reloads the list from page 1.
 */
package com.ixvera.HappyYouth.ui.mine.activity_ordinary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.ui.home.activity.HomeConsultDetailActivity;
import com.ixvera.HappyYouth.ui.mine.adapter.FootprintRLAdapter;
import com.ixvera.HappyYouth.ui.mine.bean.FootPrintBean;
import com.ixvera.HappyYouth.ui.mine.presenter.MineOrdinaryPresenter;
import com.ixvera.HappyYouth.util.UIUtils;
import com.ixvera.HappyYouth.widget.SlideRecyclerView;
import com.ixvera.HappyYouth.widget.StickDecoration.PowerfulStickyDecoration;
import com.ixvera.HappyYouth.widget.StickDecoration.listener.OnGroupClickListener;
import com.ixvera.HappyYouth.widget.StickDecoration.listener.PowerGroupListener;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.StatusBarUtil;
import com.previewlibrary.utile.DensityUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 我的足迹
 */
public class MineFootPrintActivity extends BaseActivity {


    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    SlideRecyclerView rvList;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    private MineOrdinaryPresenter mPresenter;
    private FootprintRLAdapter mAdapter;
    /**
     * Reset to 1 on refresh and on clear-all. Page 1 makes getFootprintList replace mListBeans
     * instead of appending to it.
     */
    private int mPageNum = 1;
    /**
     * Flattened rows in display order. The decoration's group lookups and the adapter's click
     * positions both index into this list.
     */
    private List<FootPrintBean.DataBean> mListBeans = new ArrayList<>();


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_foot_print;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        tvTitle.setText("我的足迹");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("清空");

        initRecyclerView();
        mPresenter = new MineOrdinaryPresenter(mActivity, new MineOrdinaryPresenter.IMerchantListView() {
            @Override
            public void mError(int code, BaseResponseBean baseBean, Exception e, String msg) {
                // Ends both animations as failed and leaves mListBeans and mPageNum as they were.
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore(false);
                    refreshLayout.finishRefresh(false);
                }
            }

            @Override
            public void getFootprintList(List<FootPrintBean> dataBeans) {
                List<FootPrintBean.DataBean> dataList = new ArrayList<>();
                // E.g. group A with 2 rows and group B with 1 row give 3 rows tagged A, A, B,
                // which the decoration then draws under two headings.
                for (int i = 0; i < dataBeans.size(); i++) {
                    FootPrintBean footPrintBean = dataBeans.get(i);
                    for (int j = 0; j < footPrintBean.getData().size(); j++) {
                        FootPrintBean.DataBean dataBean = footPrintBean.getData().get(j);
                        dataBean.setTime_name(footPrintBean.getTime_name());
                        dataBean.setDate(footPrintBean.getDate());
                        dataList.add(dataBean);
                    }

                }
                if (mPageNum == 1) {
                    mListBeans = new ArrayList<>();
                }
                mListBeans.addAll(dataList);
                initData();
            }

            @Override
            public void getFootprintDelSuccess(int type, int position) {
                // Type 2 comes from the clear-all confirmation, so the list is reloaded from page
                // 1. Any other type removes the row at the position passed to getFootprintDel and
                // redraws locally, without a new request.
                if (type == 2) {
                    mPageNum = 1;
                    mPresenter.getFootprintList();
                } else {
                    mListBeans.remove(mListBeans.get(position));
                    initData();
                }
            }
        });
        mPresenter.getFootprintList();

    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Confirming sends type 2 with id and position both 0; cancelling only closes the
                // dialog.
                showTwoBtnDialog("是否确定全部删除？", new QuickActivity.IDialogListener() {
                    @Override
                    public void rightClick() {
                        mPresenter.getFootprintDel(2, 0, 0);
                    }

                    @Override
                    public void leftClick() {
                        dismissQuickDialog();
                    }
                });
                break;
        }
    }


    private void initRecyclerView() {
        // Load-more starts out disabled, so pull-to-refresh is the gesture that reloads the list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPageNum = 1;
            mPresenter.getFootprintList();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPageNum++;
            mPresenter.getFootprintList();
        });
        PowerfulStickyDecoration decoration = PowerfulStickyDecoration.Builder
                .init(new PowerGroupListener() {
                    @Override
                    public String getGroupName(int position) {
                        //获取组名，用于判断是否是同一组
                        if (mListBeans.size() > position) {
                            return mListBeans.get(position).getTime_name();
                        }
                        return null;
                    }

                    @Override
                    public View getGroupView(int position) {
                        //获取自定义的组View
                        if (mListBeans.size() > position) {
                            View view = getLayoutInflater().inflate(R.layout.item_foot_print_head, null, false);
                            TextView tv_time = view.findViewById(R.id.tv_time);
                            tv_time.setText(mListBeans.get(position).getTime_name());
                            return view;
                        } else {
                            return null;
                        }
                    }
                })
                .setGroupHeight(DensityUtil.dip2px(this, 54))//设置高度
                .setGroupBackground(UIUtils.getColor(R.color.transparent))//背景色
                .setDivideColor(UIUtils.getColor(R.color.transparent))//分割线颜色
                .setDivideHeight(DensityUtil.dip2px(this, 8))//分割线高度
                .setCacheEnable(false)
                .setHeaderCount(0)//头部数量
                .setSticky(false)//标题是否停留
                .setOnClickListener(new OnGroupClickListener() {//标题被点击回调
                    @Override
                    public void onClick(int position, int id) {
                        LogUtil.i("onGroupClick --> " + mListBeans.get(position).getTime_name() + "   id --> " + id);
                    }
                })
                .build();


        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.addItemDecoration(decoration);
    }

    private void initData() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
        // Closes any row whose delete menu is swiped open before the list data is bound again.
        rvList.closeMenu();
        // The adapter is created on the first result. Later results reuse it through updateData
        // with the current mListBeans, which is a new list after a page-1 reload.
        if (mAdapter == null) {
            mAdapter = new FootprintRLAdapter(mListBeans);
            rvList.setAdapter(mAdapter);
        } else {
            mAdapter.updateData(mListBeans);
        }

        // The listener is set again on every call and reads mListBeans when clicked, so positions
        // refer to the current rows. A tap opens the counselor detail page with counselor_id under
        // the key "index". Delete sends type 1 with the row's id and position.
        mAdapter.setOnAdapterStateListener(new FootprintRLAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View v, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("index", mListBeans.get(position).getCounselor_id() + "");
                AppApplication.openActivity(mActivity, HomeConsultDetailActivity.class, bundle);
            }

            @Override
            public void onDeleteClick(View v, int position) {
                LogUtil.i("删除位置：" + position);
                mPresenter.getFootprintDel(1, mListBeans.get(position).getId(), position);
            }
        });

        // Under 10 rows marks the list as having no more data; otherwise load-more is allowed
        // again.
        if (mListBeans.size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setNoMoreData(false);
        }
        // The empty view appears only when no footprint rows remain, for example after clear-all
        // reloads an empty list.
        if (mListBeans.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }


}
