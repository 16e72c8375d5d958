/*
 * Lists hot studios page by page and lets the user open one of them or their own.
 * initViewsAndEvents shows the "my studio" action only for a non-zero user_identity whose
 * userInfo.mine status is 1, wires refresh and load-more, and requests page 1 through
 * HomeIndexPresenter. A successful response records the page count and the user's own studio, then
 * setData replaces or appends items according to mPageNum; a failure steps mPageNum back. Item
 * taps and the right action open a studio screen with the studio id in the "index" extra.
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
import com.ixvera.HappyYouth.ui.home.adapter.HomeHotStudioAdapter;
import com.ixvera.HappyYouth.ui.home.bean.HomeHotStudioItemBean;
import com.ixvera.HappyYouth.ui.home.bean.HomeStudioListBean;
import com.ixvera.HappyYouth.ui.home.bean.MineBean;
import com.ixvera.HappyYouth.ui.home.presenter.HomeIndexPresenter;
import com.ixvera.HappyYouth.ui.mine.activity_consultant.StudioMsgActivity;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.StatusBarUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门工作室列表
 */
public class HomeHotStudioActivity extends BaseActivity {
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.iv_back)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    /**
     * Page last requested; load-more pre-increments it and mError undoes that, so a failed request
     * for page 3 leaves it at 2 for the next try.
     */
    private int mPageNum = 1;
    private int maxPageCount;
    private HomeHotStudioAdapter mOrderAdapter;
    private List<HomeHotStudioItemBean> mDataBeans = new ArrayList<>();
    private HomeIndexPresenter indexPresenter;
    /**
     * Caller's own studio from the latest list response; it is null until the first success, and
     * tv_right clicks do nothing while it is null.
     */
    private MineBean mine;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_home_hot_studio;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        tv_title.setText("热门工作室");
        tv_right.setText("我的工作室");

        // Visibility is decided from userInfo.mine, not from the mine field the list response
        // fills, so the shown action and the click handler read different sources.
        if (userInfo.user_identity == 0) {
            tv_right.setVisibility(View.GONE);
        } else {
            if (userInfo.mine != null && userInfo.mine.getStatus() == 1) {
                tv_right.setVisibility(View.VISIBLE);
            } else {
                tv_right.setVisibility(View.GONE);
            }
        }
        initAdapter();
        indexPresenter = new HomeIndexPresenter(mActivity, new HomeIndexPresenter.IMerchantListView() {
            @Override
            public void mError(int code, BaseResponseBean baseBean, Exception ex, String msg) {
                // Failures end the spinner, step back the failed page and are logged.
                if (srl != null) {
                    srl.finishLoadMore();
                    srl.finishRefresh();
                }
                // Only pages after the first are stepped back; a failed page 1 keeps mPageNum at
                // 1.
                if (mPageNum > 1) {
                    mPageNum--;
                }
                LogUtil.e(code + ex.toString() + msg);
            }

            @Override
            public void getStudioListSuccess(HomeStudioListBean bean) {
                maxPageCount = bean.getPageCount();
                mine = bean.getMine();
                setData(bean.getData());
            }
        });
        indexPresenter.getStudioList(mPageNum, "");
    }

    //获取到数据
    private void setData(List<HomeHotStudioItemBean> beans) {
        if (srl != null) {
            srl.finishLoadMore();
            srl.finishRefresh();
        }
        if (mPageNum == 1) {
            mOrderAdapter.setNewInstance(beans);
        } else {
            mOrderAdapter.addData(beans);
        }
        // Fewer than 10 items ends paging: 10 items re-enable load-more, 9 show no more data.
        if (beans.size() < 10) {
            srl.finishLoadMoreWithNoMoreData();
        } else {
            srl.setNoMoreData(false);
        }
        // The empty view follows the adapter's accumulated data, so it shows only when a page-1
        // response brought nothing.
        if (mOrderAdapter.getData().size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void initAdapter() {
        srl.setOnRefreshListener(refreshLayout -> {
            // Resetting to page 1 makes setData replace the list rather than append to it.
            mPageNum = 1;
            indexPresenter.getStudioList(mPageNum, "");
        });
        srl.setOnLoadMoreListener(refreshLayout -> {
            indexPresenter.getStudioList(++mPageNum, "");
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        mOrderAdapter = new HomeHotStudioAdapter(mActivity);
        recyclerView.setAdapter(mOrderAdapter);
        mOrderAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The studio id, not the list position, travels as "index"; identity 0 opens
            // HomeStudioActivity and any other identity opens StudioMsgActivity.
            bundle.putInt("index", mOrderAdapter.getData().get(position).getId());

            if (userInfo.user_identity == 0) {
                AppApplication.openActivity(mActivity, HomeStudioActivity.class, bundle);
            } else {
                AppApplication.openActivity(mActivity, StudioMsgActivity.class, bundle);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                //查询自己的工作室
                if (mine != null) {
                    // Statuses -1, 0 and 2 only show a tip, 1 opens the user's own studio by id,
                    // and any other value does nothing.
                    switch (mine.getStatus()) {
                        case -1:
                            showTipDialog("您还未创建或加入工作室！");
                            break;
                        case 0:
                            showTipDialog("您的工作室正在审核！");
                            break;
                        case 1:
                            Bundle bundle = new Bundle();
                            bundle.putInt("index", mine.getId());
                            AppApplication.openActivity(mActivity, StudioMsgActivity.class, bundle);
                            break;
                        case 2:
                            showTipDialog("您的工作室申请未通过！");
                            break;
                    }
                }
                break;
        }
    }
}
