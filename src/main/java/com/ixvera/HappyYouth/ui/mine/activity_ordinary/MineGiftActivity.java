/*
 * Shows the signed-in user's gifts in a four-column grid, and the title bar's right button opens
 * the gift history page. initViewsAndEvents calls the presenter's getAllGift once with the user's
 * id. The matching callback passes the list to initData, which fills the adapter and shows or
 * hides the empty view. Refresh and load-more are both turned off, so the first request is what
 * fills the grid.
 */
package com.ixvera.HappyYouth.ui.mine.activity_ordinary;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.ui.home.adapter.HomeConsultGiftAdapter;
import com.ixvera.HappyYouth.ui.home.bean.HomeConsultAllGiftBean;
import com.ixvera.HappyYouth.ui.mine.presenter.MineOrdinaryPresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.StatusBarUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * @Description 我的礼物
 */
public class MineGiftActivity extends BaseActivity {
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    private HomeConsultGiftAdapter mAdapter;
    private MineOrdinaryPresenter mPresenter;
    /**
     * Tells initData whether a result replaces the grid's contents (1) or is appended to it. The
     * refresh listener sets it back to 1 and the load-more listener increments it.
     */
    private int mPageNum = 1;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_home_list_white;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        tvTitle.setText("我的礼物");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("礼物记录");
        initView();
        mPresenter = new MineOrdinaryPresenter(mActivity, new MineOrdinaryPresenter.IMerchantListView() {
            @Override
            public void mError(int code, BaseResponseBean baseBean, Exception e, String msg) {
                // Errors are only logged; the refresh state, the grid and the empty view stay as
                // they were.
                LogUtil.e("问题：" + code + "   " + e.toString() + "   " + msg);
            }

            @Override
            public void getAllGift(List<HomeConsultAllGiftBean.DataBean> dataBeanList, int total) {
                initData(dataBeanList);
            }

        });
        // userInfo is a base-class field and must be non-null by this point, since its user id is
        // read here.
        mPresenter.getAllGift(userInfo.getUser_id());
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                AppApplication.openActivity(mActivity, MineGiftHistoryActivity.class);
                break;
        }
    }


    private void initView() {
        // Both pull gestures are turned off, so the grid is filled by the request sent from
        // initViewsAndEvents.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPageNum = 1;
            mPresenter.getAllGift(userInfo.getUser_id());
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPageNum++;
            mPresenter.getAllGift(userInfo.getUser_id());
        });
        rvList.setLayoutManager(new GridLayoutManager(mActivity, 4));
        mAdapter = new HomeConsultGiftAdapter(mActivity);
        rvList.setAdapter(mAdapter);

    }

    private void initData(List<HomeConsultAllGiftBean.DataBean> dataBeanList) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
        // Page 1 replaces the adapter's data with this list; later pages are appended to what is
        // already shown.
        if (mPageNum == 1) {
            mAdapter.setNewInstance(dataBeanList);
        } else {
            mAdapter.addData(dataBeanList);
        }
        // Here the size of this page is checked rather than the total held: a page with fewer than
        // 10 gifts ends loading, even after earlier full pages.
        if (dataBeanList.size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setNoMoreData(false);
        }
        // Visibility follows the adapter's full data, so an empty later page does not hide gifts
        // that are already shown behind the empty view.
        if (mAdapter.getData().size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

}
