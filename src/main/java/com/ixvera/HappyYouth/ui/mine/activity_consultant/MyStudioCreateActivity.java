/*
 * Shows a paged, pull-to-refresh list of studios loaded through HomeIndexPresenter, with a search
 * button and a create-studio button. Refresh resets mPageNum to 1 and load-more increments it, and
 * both send a new request. On error the increment is undone, so the next load-more asks for the
 * same page. Each success stores the page count and the mine bean, then passes the items to
 * setData, which replaces or appends them depending on mPageNum. Tapping an item opens one of two
 * studio screens, chosen by the user's identity.
 */
package com.ixvera.HappyYouth.ui.mine.activity_consultant;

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
import com.ixvera.HappyYouth.ui.home.activity.HomeStudioActivity;
import com.ixvera.HappyYouth.ui.home.adapter.HomeHotStudioAdapter;
import com.ixvera.HappyYouth.ui.home.bean.HomeHotStudioItemBean;
import com.ixvera.HappyYouth.ui.home.bean.HomeStudioListBean;
import com.ixvera.HappyYouth.ui.home.bean.MineBean;
import com.ixvera.HappyYouth.ui.home.presenter.HomeIndexPresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.StatusBarUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我创建的工作室
 */
public class MyStudioCreateActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    private int mPageNum = 1;
    private int maxPageCount;
    private HomeHotStudioAdapter mOrderAdapter;
    private List<HomeHotStudioItemBean> mDataBeans = new ArrayList<>();
    private HomeIndexPresenter indexPresenter;
    /**
     * Returned with each list response; its id is passed as studioId to the create screen, or 0
     * while it is null.
     */
    private MineBean mine;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_studio_create;
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void initViewsAndEvents() {
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        tv_title.setText("工作室");
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setImageResource(R.mipmap.icon_search_black);
        initAdapter();
        indexPresenter = new HomeIndexPresenter(mActivity, new HomeIndexPresenter.IMerchantListView() {
            @Override
            public void mError(int code, BaseResponseBean baseBean, Exception e, String msg) {
                LogUtil.e(code + e.toString() + msg);
                // Passing false ends the refresh or load-more indicator as failed.
                if (srl != null) {
                    srl.finishRefresh(false);
                    srl.finishLoadMore(false);
                }
                // Undoes the load-more increment, so a failed page 3 sets the counter back to 2
                // and the next load-more asks for page 3 again.
                if (mPageNum > 1) {
                    mPageNum--;
                }
            }

            @Override
            public void getStudioListSuccess(HomeStudioListBean beans) {
                maxPageCount = beans.getPageCount();
                mine = beans.getMine();
                setData(beans.getData());
            }
        });
        // First load, for page 1, with an empty string as the second argument.
        indexPresenter.getStudioList(mPageNum, "");
    }

    @OnClick({R.id.iv_back, R.id.iv_right, R.id.tv_create_studio})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                //搜索
                AppApplication.openActivity(mActivity,StudioSearchActivity.class);
                break;
            case R.id.tv_create_studio:
                //创建工作室
                bundle = new Bundle();
                bundle.putInt("studioId",mine != null ? mine.getId() : 0);
                AppApplication.openActivity(mActivity,CreateStudioActivity.class,bundle);
                break;
        }
    }

    private void setData(List<HomeHotStudioItemBean> dataBeans) {
        if (srl != null) {
            srl.finishLoadMore();
            srl.finishRefresh();
        }
        // Page 1 replaces the adapter's items; later pages append to them.
        if (mPageNum == 1) {
            mOrderAdapter.setNewInstance(dataBeans);
        } else {
            mOrderAdapter.addData(dataBeans);
        }
        // A page with fewer than 10 items is taken as the last, so 7 items on page 2 turns
        // load-more off while 10 keeps it on.
        if (dataBeans.size() < 10) {
            srl.finishLoadMoreWithNoMoreData();
        } else {
            srl.setNoMoreData(false);
        }
        // The empty view is judged on all items in the adapter, not just this page.
        if (mOrderAdapter.getData().size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }

    }

    private void initAdapter() {
        srl.setOnRefreshListener(refreshLayout -> {
            mPageNum = 1;
            indexPresenter.getStudioList(mPageNum, "");
        });
        srl.setOnLoadMoreListener(refreshLayout -> {
            mPageNum++;
            indexPresenter.getStudioList(mPageNum, "");
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        mOrderAdapter = new HomeHotStudioAdapter(mActivity);
        recyclerView.setAdapter(mOrderAdapter);
        mOrderAdapter.setOnItemClickListener((baseQuickAdapter, itemView, position) -> {
            Bundle bundle = new Bundle();
            // The studio's id goes under the "index" key; a user_identity of 0 opens
            // HomeStudioActivity and any other value opens StudioMsgActivity.
            bundle.putInt("index", mOrderAdapter.getData().get(position).getId());
            if (userInfo.user_identity == 0) {
                AppApplication.openActivity(mActivity,HomeStudioActivity.class,bundle);
            } else {
                AppApplication.openActivity(mActivity,StudioMsgActivity.class,bundle);
            }

        });
    }
}
