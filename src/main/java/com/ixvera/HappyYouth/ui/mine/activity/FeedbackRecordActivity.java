/*
 * Shows the user's past feedback entries as a paged list with pull-to-refresh and load-more. Each
 * request goes through getFeedbackList with a page number, and initDatea replaces the adapter data
 * for page 1 and appends it for later pages. mPageNum is advanced before a load-more request and
 * stepped back on error, so the page that failed is requested again next time.
 */
package com.ixvera.HappyYouth.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseTitleActivity;
import com.ixvera.HappyYouth.ui.mine.adapter.FeedbackRecordsAdapter;
import com.ixvera.HappyYouth.ui.mine.bean.MineFeedbackListBean;
import com.ixvera.HappyYouth.ui.mine.presenter.MineFeedbackPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.framwork.utils.LogPlus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public class FeedbackRecordActivity extends BaseTitleActivity {
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.rv_list)
  RecyclerView rvList;
  @BindView(R.id.empty_view)
  LinearLayout emptyView;
  private FeedbackRecordsAdapter mAdapter;
  private MineFeedbackPresenter mPresenter;
  private int mPageNum =1;

  @Override
  protected void initViewsAndEvents() {
    // Refresh resets the counter before requesting page 1, so the result replaces the list instead
    // of being appended to it.
    refreshLayout.setOnRefreshListener(refreshLayout -> {
      mPageNum = 1;
      mPresenter.getFeedbackList(1);
    });
    refreshLayout.setOnLoadMoreListener(refreshLayout -> {
      ++mPageNum;
      mPresenter.getFeedbackList(mPageNum);
    });
    rvList.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
    mAdapter = new FeedbackRecordsAdapter();
    rvList.setAdapter(mAdapter);
    mAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

      }
    });
    mPresenter = new MineFeedbackPresenter(mActivity, new MineFeedbackPresenter.IMerchantListView() {
      @Override
      public void mError(String error) {
        if (refreshLayout != null) {
          // Passing false reports the refresh or load as failed to the layout.
          refreshLayout.finishLoadMore(false);
          refreshLayout.finishRefresh(false);
        }
        // Undoes the load-more increment. For example, a failure loading page 3 leaves mPageNum at
        // 2, so the next load-more asks for page 3 again.
        if (mPageNum > 1) {
          mPageNum--;
        }
      }

      @Override
      public void getFeedbackListSuccess(List<MineFeedbackListBean> data) {
        LogPlus.e("beans");
        initDatea(data);
      }
    });
    mPresenter.getFeedbackList(mPageNum);
  }

  private void initDatea(List<MineFeedbackListBean> dataBeans) {
    if(refreshLayout!=null){
      refreshLayout.finishLoadMore();
      refreshLayout.finishRefresh();
    }
    if (mPageNum==1){
      mAdapter.setNewInstance(dataBeans);
    }else {
      mAdapter.addData(dataBeans);
    }
    // A page with fewer than 10 entries is treated as the last one: 4 entries show the
    // no-more-data footer, while 10 keep load-more enabled.
    if (dataBeans.size() < 10) {
      refreshLayout.finishLoadMoreWithNoMoreData();
    } else {
      refreshLayout.setNoMoreData(false);
    }
    // The empty view depends on all the loaded rows, not only on the latest page.
    if (mAdapter.getData().size()>0){
      emptyView.setVisibility(View.GONE);
    }else {
      emptyView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.activity_title_list;
  }

  @Override
  protected void getIntentData(Intent intent) {

  }

  @Override
  protected String getActionBarTitle() {
    return "反馈记录";
  }
}
