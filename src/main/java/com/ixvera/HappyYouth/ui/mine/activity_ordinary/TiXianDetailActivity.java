/*
 * Lists the user's withdrawals in a pull-to-refresh, load-more list backed by
 * MineOrdinaryPresenter.getWithdrawList. mPageNum is the shared state. A refresh resets it to 1
 * and a load-more raises it before the request. The success callback reads it to choose between
 * replacing and appending, and the error callback steps it back after a failed load-more. The back
 * arrow only finishes the screen.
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
import com.ixvera.HappyYouth.ui.mine.adapter.TiXianDetailAdapter;
import com.ixvera.HappyYouth.ui.mine.bean.TiXianItemBean;
import com.ixvera.HappyYouth.ui.mine.presenter.MineOrdinaryPresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.StatusBarUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 提现明细: the user's withdrawals, newest first, 10 a page.
 */
public class TiXianDetailActivity extends BaseActivity {
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    /**
     * This is the 1-based number of the page last requested. It must be set before the request
     * goes out, because the callbacks read it to decide between replace and append.
     */
    private int mPageNum = 1;
    private TiXianDetailAdapter mAdapter;
    private MineOrdinaryPresenter mPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_tixian_detail;
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void initViewsAndEvents() {
        // The top spacer takes the status bar's height so the custom title sits below it.
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        tv_title.setText("提现明细");
        mAdapter = new TiXianDetailAdapter(mActivity);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(mAdapter);
        mPresenter = new MineOrdinaryPresenter(mActivity, new MineOrdinaryPresenter.IMerchantListView() {
            @Override
            public void getWithdrawListSuccess(List<TiXianItemBean> list, int total) {
                // Both finish calls run whichever gesture started the load, so the active spinner
                // always stops.
                srl.finishRefresh();
                srl.finishLoadMore();
                // Page 1 (the first load or a refresh) replaces the rows, and later pages append.
                if (mPageNum == 1) {
                    mAdapter.setNewInstance(list);
                } else {
                    mAdapter.addNewData(list);
                }
                // Loading stops once the loaded rows reach total. With total 23 and 10 per page,
                // page 3 brings the adapter to 23 rows and load-more is switched off.
                srl.setNoMoreData(mAdapter.getData().size() >= total);
                // The empty view shows only when no rows at all are loaded.
                emptyView.setVisibility(mAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void mError(int errorCode, BaseResponseBean responseBean, Exception e, String errorMsg) {
                // A failed load-more undoes its increment so the next pull asks for the same page
                // again. For example, if page 3 fails, mPageNum returns to 2 and the next
                // load-more requests 3. A failed refresh leaves it at 1.
                if (srl.isLoading() && mPageNum > 1) {
                    mPageNum--;
                }
                srl.finishRefresh();
                srl.finishLoadMore();
            }
        });
        // The assignment inside the argument resets the page before the request is sent.
        srl.setOnRefreshListener(refreshLayout -> mPresenter.getWithdrawList(mPageNum = 1, "", ""));
        // Pre-increment makes the request and mPageNum agree on the new page.
        srl.setOnLoadMoreListener(refreshLayout -> mPresenter.getWithdrawList(++mPageNum, "", ""));
        mPresenter.getWithdrawList(mPageNum, "", "");
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        finish();
    }
}
