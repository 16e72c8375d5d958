/*
 * Shows a paged list of followed entries whose category comes from indexType in the arguments.
 * initViewsAndEvents reads indexType, wires the list and refresh listeners, creates the presenter
 * with its callbacks and requests page 1. Results reach initData, which replaces or appends rows
 * by mPageNum and posts a label plus the loaded row count on EventBus. Tapping a row opens that
 * user's main page. Tapping a child view asks for confirmation, then sends followUser for the row
 * and removes it locally, and a success reloads page 1.
 */
package com.ixvera.HappyYouth.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseFragment;
import com.ixvera.HappyYouth.ui.mine.adapter.MineFocusAdapter;
import com.ixvera.HappyYouth.ui.mine.bean.MineFocusBean;
import com.ixvera.HappyYouth.ui.mine.presenter.MineOrdinaryPresenter;
import com.ixvera.HappyYouth.ui.sns.activity.HomeUserMainActivity;
import com.ixvera.HappyYouth.widget.RecyclerViewNoBugLinearLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.LogUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述：我的关注  我的关注 关注心理师  关注用户
 */
public class MineFocusFragment extends BaseFragment {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    private MineOrdinaryPresenter mPresenter;
    private MineFocusAdapter mAdapter;
    /**
     * One-based page index, shared by the listeners, mError and initData.
     */
    private int mPageNum = 1;
    private int indexType;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine_focus;
    }

    /**
     * Left empty because all setup and the first request happen in initViewsAndEvents.
     */
    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        // A missing key gives 0; 0 selects the first EventBus label in initData, and any other
        // value selects the second.
        indexType = getArguments().getInt("indexType", 0);
        // Runs before mPresenter exists, which works because the listeners only read mPresenter
        // when they fire.
        initView();
        mPresenter = new MineOrdinaryPresenter(mActivity, new MineOrdinaryPresenter.IMerchantListView() {
            @Override
            public void getFocusSuccess(List<MineFocusBean.DataBean> data, Integer total) {
                LogUtil.i("关注数据：" + data.size() + "   " + "数量：" + total);
                initData(data, total);
            }

            @Override
            public void getFollowUserSuccess(String msg, int position) {
                toast(msg);

                // The row was already removed locally, so page 1 is reloaded to bring the list and
                // the posted count in line with the server.
                mPageNum = 1;
                mPresenter.getFocus(mPageNum, indexType);
            }

            @Override
            public void mError(int code, BaseResponseBean responseBean, Exception e, String msg) {
                if (refreshLayout != null) {
                    // Rolls back only while a load-more is running past page 1, so a failed
                    // refresh keeps the counter; page 3 failing leaves 2, and the next load-more
                    // asks for 3 again.
                    if (refreshLayout.isLoading() && mPageNum > 1) {
                        mPageNum--;
                    }
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
            }
        });
        //关注列表
        mPresenter.getFocus(mPageNum, indexType);
    }

    private void initView() {
        refreshLayout.setOnRefreshListener(promptly -> {
            mPageNum = 1;
            mPresenter.getFocus(1, indexType);
        });
        refreshLayout.setOnLoadMoreListener(promptly -> {
            mPageNum++;
            mPresenter.getFocus(mPageNum, indexType);
        });

        mAdapter = new MineFocusAdapter();
        rvList.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        rvList.setAdapter(mAdapter);

        //用户点击事件
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Bundle bundle = new Bundle();
                // The id is turned into a string by joining it with an empty string, and the
                // target activity reads it under "user_id".
                bundle.putString("user_id", "" + mAdapter.getData().get(position).getBy_user_id());
                AppApplication.openActivity(mActivity, HomeUserMainActivity.class, bundle);
            }
        });
        // 取消关注点击事件
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                //确认后取消关注
                showTwoBtnDialog("提示", "确定取消关注吗？", "取消", "确定", new QuickActivity.IDialogListener() {
                    @Override
                    public void leftClick() {

                    }

                    @Override
                    public void rightClick() {
                        // The id is read before the row is removed, because removing it shifts
                        // every later position down by one.
                        mPresenter.followUser(mAdapter.getData().get(position).getBy_user_id() + "", position);
                        mAdapter.getData().remove(position);
                        mAdapter.notifyItemRemoved(position);
                    }
                });
            }
        });
    }


    private void initData(List<MineFocusBean.DataBean> listDTOS, int count) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
        if (mPageNum == 1) {
            mAdapter.setNewInstance(listDTOS);
        } else {
            mAdapter.addNewData(listDTOS);
        }
        // Uses the same rule as the balance list: fewer than 10 rows ends load-more, and 10 or
        // more turns it back on.
        if (listDTOS.size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setNoMoreData(false);
        }

        LogUtil.i("关注数据：" + mAdapter.getData().size());
        //判断是否有数据
        if (mAdapter.getData().size() > 0) {
            if (indexType == 0) {
                EventBus.getDefault().post("关注心理师:" + mAdapter.getData().size());
            } else {
                EventBus.getDefault().post("关注用户:" + mAdapter.getData().size());
            }
            emptyView.setVisibility(View.GONE);
        } else {
            // An empty list still posts a zero count, so listeners are told when the last entry
            // goes away.
            if (indexType == 0) {
                EventBus.getDefault().post("关注心理师:0");
            } else {
                EventBus.getDefault().post("关注用户:0");
            }
            emptyView.setVisibility(View.VISIBLE);
        }
    }
}
