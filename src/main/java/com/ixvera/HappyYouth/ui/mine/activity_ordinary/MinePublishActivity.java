/*
 * Shows the posts returned by getMyPublish as a paged two-column grid, with pull-to-refresh,
 * load-more, a like toggle and deletion. The refresh and load-more listeners set mPageNum and ask
 * the presenter for that page. getMyPublishSuccess stores the server total and passes the page to
 * initData, which merges it into mDataBeans and hands that list to the adapter. Adapter positions
 * index into mDataBeans, so the two must stay in the same order. A delete first asks for
 * confirmation, then calls the presenter. On success a "删帖成功:<id>" string goes out on EventBus,
 * and onEventMainThread drops the matching rows.
 */
package com.ixvera.HappyYouth.ui.mine.activity_ordinary;

import android.content.Intent;
import android.os.Bundle;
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
import com.ixvera.HappyYouth.ui.mine.adapter.MinePublishSnsAdapter;
import com.ixvera.HappyYouth.ui.mine.popwindow.OneBlack50PopWindow;
import com.ixvera.HappyYouth.ui.mine.presenter.MineOrdinaryPresenter;
import com.ixvera.HappyYouth.ui.sns.bean.SnsListBean;
import com.ixvera.HappyYouth.util.UIUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.StatusBarUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的发布
 */
public class MinePublishActivity extends BaseActivity {

    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    private MineOrdinaryPresenter mPresenter;
    private MinePublishSnsAdapter mSnsAdapter;
    /**
     * mPageNum is the 1-based page most recently requested. allTotal is the total item count
     * reported with the last page, and initData compares it with the loaded count to decide
     * whether load-more stays enabled.
     */
    private int mPageNum = 1, allTotal;
    /**
     * Holds every page loaded so far. Callbacks that carry a position, such as the praise result
     * and item clicks, index straight into this list.
     */
    private List<SnsListBean> mDataBeans = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_home_list_gray;
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void initViewsAndEvents() {
        // Makes the top spacer view as tall as the status bar, so the title row starts below it.
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        tvTitle.setText("我的发布");

        initView();

        mPresenter = new MineOrdinaryPresenter(mActivity, new MineOrdinaryPresenter.IMerchantListView() {
            @Override
            public void mError(int code, BaseResponseBean baseBean, Exception e, String msg) {
                LogUtil.i("报错：" + msg);
                if (refreshLayout != null) {
                    // The load-more listener bumps mPageNum before it sends the request, so a
                    // failed load-more steps it back and the next attempt asks for the same page.
                    // For example, if page 3 fails, mPageNum returns to 2 and the next load-more
                    // asks for page 3 again. A failed refresh leaves mPageNum at 1.
                    if (refreshLayout.getState() == RefreshState.Loading && mPageNum > 1) {
                        mPageNum--;
                    }
                    // Calls both finish methods with false, which stops whichever indicator is
                    // running and marks it as failed.
                    refreshLayout.finishLoadMore(false);
                    refreshLayout.finishRefresh(false);
                }
            }

            @Override
            public void getMyPublishSuccess(List<SnsListBean> bean, int total) {
                allTotal = total;
                initData(bean);
            }

            @Override
            public void getDeleteMyPublishSuccess(String bean, int position) {
                toast(bean);
                // The row is not removed here. The posted string carries the deleted id after the
                // colon, and onEventMainThread does the removal when the event comes back.
                EventBus.getDefault().post("删帖成功:" + mDataBeans.get(position).getId());
            }

            @Override
            public void getDetailPraiseSuccess(String bean, int position) {
                // The server has confirmed the toggle, so the local state is flipped to match. For
                // example, is_praise "1" with a count of 5 becomes "0" with 4, and any other value
                // becomes "1" with the count plus one. The position is the one captured when the
                // request was sent.
                if ("1".equals(mDataBeans.get(position).getIs_praise())) {
                    mDataBeans.get(position).setIs_praise("0");
                    int praise_count = mDataBeans.get(position).getPraise_count();
                    mDataBeans.get(position).setPraise_count(praise_count - 1);
                } else {
                    mDataBeans.get(position).setIs_praise("1");
                    int praise_count = mDataBeans.get(position).getPraise_count();
                    mDataBeans.get(position).setPraise_count(praise_count + 1);
                }
                mSnsAdapter.notifyItemChanged(position);
            }
        });
        // Loads the first page, which matches the starting value of mPageNum.
        mPresenter.getMyPublish(1);
    }

    @Override
    public void onEventMainThread(String msg) {
        super.onEventMainThread(msg);
        // Expects "删帖成功:<id>". Splitting on ':' gives the prefix and the id, and the length check
        // skips messages with nothing after the colon. An id that contains ':' would be split
        // again, so only its first part would be compared.
        if (msg.contains("删帖成功:")) {
            String[] ss = msg.split(":");
            if (ss.length >= 2) {
                if (mDataBeans != null) {
                    for (int i = 0; i < mDataBeans.size(); i++) {
                        if (mDataBeans.get(i).getId().equals(ss[1])) {
                            mDataBeans.remove(mDataBeans.get(i));
                        }
                    }
                    // Passes the updated list to the adapter so the grid no longer shows the
                    // deleted post.
                    mSnsAdapter.refreshData(mDataBeans);
                }
            }
        }
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    private void initView() {
        // A refresh resets to page 1, so initData clears the old rows before it adds the new ones.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPageNum = 1;
            mPresenter.getMyPublish(mPageNum);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Increments the page before the request goes out. mError undoes this if the request
            // fails.
            mPageNum++;
            mPresenter.getMyPublish(mPageNum);
        });

        rvList.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mSnsAdapter = new MinePublishSnsAdapter(mActivity);
        rvList.setAdapter(mSnsAdapter);
        mSnsAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The detail screen receives the post id as a string under the key "index".
            bundle.putString("index", mDataBeans.get(position).getId() + "");
            AppApplication.openActivity(mActivity, MinePublishSnsDetailActivity.class, bundle);
        });
        mSnsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            LogUtil.i("点击id：" + view.getId());
            switch (view.getId()) {
                case R.id.ll_praise:
                    // The position goes through the presenter and comes back in
                    // getDetailPraiseSuccess, so the same row gets updated.
                    mPresenter.getDetailPraise(mDataBeans.get(position).getId(), position);
                    break;
                case R.id.iv_publish_more:
                    OneBlack50PopWindow popWindow = new OneBlack50PopWindow(mActivity, "删除");
                    popWindow.setMyOnClick(new OneBlack50PopWindow.MyOnClick() {
                        @Override
                        public void ivConfirm(int tag) {
                            popWindow.dismiss();
                            showTwoDialog("提示", "确定删除该帖子？", "取消", "确定", new IDialogListener() {
                                @Override
                                public void leftClick() {
                                }

                                @Override
                                public void rightClick() {
                                    // position is the row whose menu was opened, captured in this
                                    // listener when the popup was created.
                                    mPresenter.deleteMyPublish(mSnsAdapter.getData().get(position).getId(), position);
                                }
                            });
                        }
                    });
                    // Converts the offsets from dp to pixels, which puts the popup 20dp to the
                    // left of and 6dp above the anchor's bottom-left corner.
                    popWindow.showAsDropDown(view, UIUtils.dip2Px(-20), UIUtils.dip2Px(-6));
                    break;
            }
        });
    }

    /**
     * Stops both indicators, replaces or appends the page, updates the no-more-data state and
     * shows the empty view when nothing is loaded.
     */
    private void initData(List<SnsListBean> bean) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
        // Page 1 comes from the first load or a refresh and replaces the list. Later pages are
        // appended.
        if (mPageNum == 1) {
            mDataBeans.clear();
        }
        mDataBeans.addAll(bean);
        mSnsAdapter.refreshData(mDataBeans);
        // A page with fewer than 5 items counts as the last one, whatever allTotal says. For a
        // full page, the loaded count is compared with allTotal: 10 loaded out of 10 turns
        // load-more off, and 10 out of 12 keeps it on.
        if (bean.size() < 5) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            if (mDataBeans.size() >= allTotal) {
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
            }
        }
        // The empty view depends on the whole list, not on this page, so an empty page 2 keeps the
        // earlier rows visible.
        if (mDataBeans.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }
}
