/*
 * Shows the gifts for one detail id, read from the "index" intent extra, as a four-column grid.
 * initViewsAndEvents sets up the list, then creates a presenter whose getAllGift callback feeds
 * initData, and asks it once for all gifts. initData replaces or appends the adapter data
 * depending on mPageNum, closes the refresh spinners and toggles the empty view.
 */
package com.ixvera.HappyYouth.ui.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.ui.home.adapter.HomeConsultGiftAdapter;
import com.ixvera.HappyYouth.ui.home.bean.HomeConsultAllGiftBean;
import com.ixvera.HappyYouth.ui.home.presenter.HomeConsultDetailPresenter;
import com.example.framwork.utils.StatusBarUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public class HomeGiftActivity extends BaseActivity {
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
    private HomeConsultGiftAdapter mAdapter;
    private HomeConsultDetailPresenter mPresenter;
    private String mDetailId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_home_list_white;
    }

    @Override
    protected void getIntentData(Intent intent) {
        mDetailId=intent.getStringExtra("index");
    }

    /**
     * Page counter shared by the refresh and load-more listeners and read by initData; it stays 1
     * unless load-more runs, and at 1 initData replaces the adapter's data.
     */
    private int mPageNum = 1;

    @Override
    protected void initViewsAndEvents() {
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        tvTitle.setText("礼物");
        initView();
        mPresenter = new HomeConsultDetailPresenter(mActivity, new HomeConsultDetailPresenter.IMerchantListView() {

            @Override
            public void getAllGift(List<HomeConsultAllGiftBean.DataBean> dataBeans, int total) {
                initData(dataBeans);
            }
        });
        mPresenter.getAllGift(mDetailId);
    }

    private void initView() {
        // Both pull-to-refresh and load-more are switched off, so user gestures do not fire the
        // listeners below; only the request in initViewsAndEvents fills the list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPageNum = 1;
            mPresenter.getPing(mDetailId,1);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPresenter.getPing(mDetailId, ++mPageNum);
        });
        rvList.setLayoutManager(new GridLayoutManager(mActivity, 4));
        mAdapter = new HomeConsultGiftAdapter(mActivity);
        rvList.setAdapter(mAdapter);
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void initData(List<HomeConsultAllGiftBean.DataBean> dataBeans) {
        if(refreshLayout!=null){
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
        if(mPageNum==1){
            mAdapter.setNewInstance(dataBeans);
        }else {
            mAdapter.addData(dataBeans);
        }
        // A batch of fewer than 10 items counts as the last page: 7 gifts mark no more data, while
        // exactly 10 reopen loading.
        if(dataBeans.size()<10){
            refreshLayout.finishLoadMoreWithNoMoreData();
        }else {
            refreshLayout.setNoMoreData(false);
        }
        // The empty view follows the adapter's total data, not just this batch, so an empty later
        // page does not hide items already shown.
        if(mAdapter.getData().size()>0){
            emptyView.setVisibility(View.GONE);
        }else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

}
