/*
 * Shows the user's blacklist in a pull-to-refresh list and lets them remove an entry after
 * confirming in a bottom popup. initViewsAndEvents sets up the list, creates the presenter with
 * its callbacks and requests the list, and initData fills mDataBeans from each result. Removal
 * takes two steps. Confirming stores the tapped entry under a new token in mPendingRemovals and
 * calls removeBlack with that token. The success callback then uses the returned token to find the
 * entry, asks the Tencent IM SDK to remove that user from its blacklist, and drops the entry from
 * the local list.
 */
package com.ixvera.HappyYouth.ui.mine.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseTitleActivity;
import com.ixvera.HappyYouth.ui.mine.adapter.BlackListItemAdapter;
import com.ixvera.HappyYouth.ui.mine.bean.PersonBean;
import com.ixvera.HappyYouth.ui.mine.popwindow.ConfirmReminderWindow;
import com.ixvera.HappyYouth.ui.mine.presenter.MineInfoPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.utils.LogUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BlacklistActivity extends BaseTitleActivity {
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.rv_list)
  RecyclerView rvList;
  @BindView(R.id.empty_view)
  LinearLayout emptyView;
  private BlackListItemAdapter mAdapter;
  private MineInfoPresenter mPresenter;
  private List<PersonBean> mDataBeans = new ArrayList<>();
  /**
   * Maps each token passed to removeBlack to the entry that was confirmed with it, and an entry
   * leaves the map when its success callback runs.
   */
  private final Map<Integer, PersonBean> mPendingRemovals = new HashMap<>();
  /**
   * Each confirmation takes the current value and increments it, so successive removals use keys
   * 0, 1, 2 and so on.
   */
  private int mRemovalToken = 0;
  /**
   * Reset to 1 only on refresh, and initData clears the list only when the page is 1.
   */
  private int mPageNum = 1;


  @Override
  protected int getContentViewLayoutID() {
    return R.layout.activity_title_list;
  }

  @Override
  protected void getIntentData(Intent intent) {

  }

  @Override
  protected boolean isUseEventBus() {
    return true;
  }

  @Override
  protected void initViewsAndEvents() {
    initRecyclerView();
    mPresenter = new MineInfoPresenter(mActivity, new MineInfoPresenter.IMerchantListView() {
      @Override
      public void mError(String error) {
        // Stops both loading indicators so a failed request doesn't leave the layout in its
        // refreshing state.
        if (refreshLayout != null) {
          refreshLayout.finishLoadMore();
          refreshLayout.finishRefresh();
        }
      }

      @Override
      public void getInfoBlackSuccess(List<PersonBean> blackBeans) {
        initData(blackBeans);
      }

      @Override
      public void getRemoveBlackSuccess(String data, int pos) {
        toast(data);
        // Notifies EventBus subscribers with a fixed string payload.
        EventBus.getDefault().post("发布-拉黑-成功");
        // The user id must be read before the entry is removed below. pos is the token captured
        // when the popup was confirmed.
        PersonBean bean = mPendingRemovals.remove(pos);
        // A token with no pending entry leaves the list and the SDK untouched.
        if (bean == null) {
          return;
        }
        String s = bean.getBlack_user_id();
        List<String> list = new ArrayList<>();
        list.add(s);
        // The SDK call is asynchronous and its result is only logged, and the local list below is
        // updated whatever that result is.
        V2TIMManager.getFriendshipManager().deleteFromBlackList(list, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
          @Override
          public void onError(int i, String s) {
            LogUtil.e("移出失败："+i+"  "+s);
          }

          @Override
          public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
            LogUtil.i("移出成功：");
          }
        });
        mDataBeans.remove(bean);
        mAdapter.refreshData(mDataBeans);
        // The empty view is re-evaluated because this removal may have taken out the last entry.
        if (mDataBeans.size()>0){
          emptyView.setVisibility(View.GONE);
        }else {
          emptyView.setVisibility(View.VISIBLE);
        }

      }
    });
    mPresenter.getBlackList();
  }

  private void initRecyclerView() {
    refreshLayout.setEnableLoadMore(false);
    refreshLayout.setBackgroundResource(R.color.theme_bg);
    // Pull-to-refresh reloads with the page reset to 1, so initData replaces the rows instead of
    // appending them.
    refreshLayout.setOnRefreshListener(refreshLayout -> {
      mPageNum = 1;
      mPresenter.getBlackList();
    });
    // Load-more is turned off above, so this listener only moves the page counter forward.
    refreshLayout.setOnLoadMoreListener(refreshLayout -> {
      ++mPageNum;
    });
    rvList.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
    mAdapter = new BlackListItemAdapter();
    rvList.setAdapter(mAdapter);
    mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
      @Override
      public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // The entry is taken when its row is tapped: an earlier removal may shift the list
        // before the popup is confirmed.
        PersonBean bean = mDataBeans.get(position);
        ConfirmReminderWindow window = new ConfirmReminderWindow(mActivity, new ConfirmReminderWindow.OnSelectValueListener() {
          @Override
          public void onOKClick() {
            // The presenter echoes the token back to getRemoveBlackSuccess, which looks up
            // the confirmed entry with it.
            int token = mRemovalToken++;
            mPendingRemovals.put(token, bean);
            mPresenter.removeBlack(bean.getId(),token);
          }
        });
        window.setPopupGravity(Gravity.BOTTOM);
        window.showPopupWindow();
      }
    });
  }

  private void initData(List<PersonBean> dataBeans) {
    if (refreshLayout != null) {
      refreshLayout.finishLoadMore();
      refreshLayout.finishRefresh();
    }

    // Clearing on page 1 keeps a refresh from duplicating rows that are already shown.
    if (mPageNum == 1) {
      mDataBeans.clear();
    }
    mDataBeans.addAll(dataBeans);
    mAdapter.refreshData(mDataBeans);
    // The check uses the total count, not the size of the last response: 3 entries show the
    // no-more-data footer, while 7 re-enable loading.
    if (mDataBeans.size() < 5) {
      refreshLayout.finishLoadMoreWithNoMoreData();
    } else {
      refreshLayout.setNoMoreData(false);
    }
    if (mDataBeans.size() > 0) {
      emptyView.setVisibility(View.GONE);
    }else {
      emptyView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected String getActionBarTitle() {
    return "黑名单";
  }
}
