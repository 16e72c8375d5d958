/*
 * Shows a paged, pull-to-refresh ranking list and opens a detail screen for the tapped entry.
 * initViewsAndEvents sizes the header, wires the refresh layout and adapter in initAdapter, then
 * creates a HomeIndexPresenter and requests page 1. Every response goes to the presenter callback:
 * success stores the page count and passes the items to setData, and failure undoes a page step.
 * mPageNum is shared by all of these. Refresh sets it to 1, load-more raises it, an error lowers
 * it, and setData reads it to choose between replacing the list and appending to it.
 */
package com.ixvera.HappyYouth.ui.home.activity;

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
import com.ixvera.HappyYouth.ui.home.adapter.HomeTopConsultAdapter;
import com.ixvera.HappyYouth.ui.home.bean.MasterItemBean;
import com.ixvera.HappyYouth.ui.home.presenter.HomeIndexPresenter;
import com.ixvera.HappyYouth.util.UIUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.StatusBarUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 快乐青年排行榜
 */
public class HomeTopRankActivity extends BaseActivity {


    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    //加载布局
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rl_head)
    ImageView rl_head;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private HomeTopConsultAdapter mAdapter;
    /*******************************分页参数********************************/
    private int allPageCount;
    private List<MasterItemBean> mDataBeans = new ArrayList<>();
    /**
     * Page number of the request in flight, or of the last one. It starts at 1 so the first
     * request and every refresh load the first page.
     */
    private int mPageNum = 1;

    private HomeIndexPresenter indexPresenter;

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    @Override
    protected boolean needStatusBarDarkText() {
        return false;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_home_top_rank;
    }

    @Override
    protected void initViewsAndEvents() {
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        // The header image is made as tall as the status bar plus 190dp, so that it extends under
        // the transparent status bar set in getStatusBarColor.
        rl_head.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity) + UIUtils.dip2Px(190);
        tv_title.setText("快乐青年TOP榜");
        initAdapter();

        indexPresenter = new HomeIndexPresenter(mActivity, new HomeIndexPresenter.IMerchantListView() {
            @Override
            public void getMasterSuccess(List<MasterItemBean> masterBeans, int pageCount) {
                allPageCount = pageCount;
                setData(masterBeans);
            }

            @Override
            public void mError(int type, BaseResponseBean response, Exception e, String error) {
                LogUtil.i("错误：" + error + "   " + type);
                // A failed load-more rolls the counter back so the next swipe asks for the same
                // page again. For example, if page 3 fails, mPageNum returns to 2 and the next
                // load-more requests 3 again. Page 1 is never lowered below 1.
                if (mPageNum > 1) {
                    mPageNum--;
                }
                if (srl != null) {
                    srl.finishRefresh(false);
                    srl.finishLoadMore(false);
                }
            }
        });
        indexPresenter.getTopRank(mPageNum);

    }

    private void setData(List<MasterItemBean> masterBeans) {
        // Both finish calls are made because the caller does not know whether a refresh or a
        // load-more produced this response.
        if (srl != null) {
            srl.finishLoadMore();
            srl.finishRefresh();
        }
        /*******************************分页代码********************************/
        if (mPageNum == 1) {
            // On page 1 the list is replaced rather than cleared, so a refresh drops all earlier
            // pages before the new items are added.
            mDataBeans = new ArrayList<>();
        }

        mDataBeans.addAll(masterBeans);
        mAdapter.refreshData(mDataBeans);

        // The check uses the size of the accumulated list, not of this page. If page 1 returns 3
        // items, the footer switches to "no more data"; once at least 4 items are held, load-more
        // is enabled again.
        if (mDataBeans.size() < 4) {
            srl.finishLoadMoreWithNoMoreData();
        } else {
            srl.setNoMoreData(false);
        }
        if (mDataBeans.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void initAdapter() {
        //刷新或加载
        srl.setOnRefreshListener(refreshLayout -> {
            mPageNum = 1;
            indexPresenter.getTopRank(mPageNum);
        });
        srl.setOnLoadMoreListener(refreshLayout -> {
            // Load-more only issues a request while pages remain. With allPageCount 2, a swipe on
            // page 2 only shows the "no more data" footer.
            if (mPageNum >= allPageCount) {
                srl.finishLoadMoreWithNoMoreData();
            } else {
                mPageNum++;
                indexPresenter.getTopRank(mPageNum);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mAdapter = new HomeTopConsultAdapter(mActivity);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The detail screen receives the tapped item's id as a string under the key "index".
            // The id is read from the adapter's own data, so the position matches what is on
            // screen.
            bundle.putString("index", "" + mAdapter.getData().get(position).getId());
            AppApplication.openActivity(mActivity, HomeConsultDetailActivity.class, bundle);
        });
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
