/*
 * Shows the user's earnings wallet: balance figures, a list of order entries, and a withdrawal
 * entry point gated by several checks. On start it asks the presenter for wallet statistics and
 * for withdrawal-account state of types 1, 2 and 3. The presenter callbacks fill the amount texts
 * and the list, and set the isTiXianDay and canTiXian flags. A tap on the withdrawal tip checks
 * those flags and then asks the presenter to check the pay password, whose callback opens either
 * the password setup screen or TiXianActivity. Broadcast string events and pull-to-refresh
 * re-request the same data.
 */
package com.ixvera.HappyYouth.ui.mine.activity_ordinary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.ui.dialog.TipDialog;
import com.ixvera.HappyYouth.ui.mine.activity.AccountBindActivity;
import com.ixvera.HappyYouth.ui.mine.activity.AccountSetTiXianPwdActivity;
import com.ixvera.HappyYouth.ui.mine.activity_consultant.ConsultantOrderDetailActivity;
import com.ixvera.HappyYouth.ui.mine.adapter.MineShouYiAdapter;
import com.ixvera.HappyYouth.ui.mine.bean.MineAccountBindStateBean;
import com.ixvera.HappyYouth.ui.mine.bean.ShouYiStatisticalBean;
import com.ixvera.HappyYouth.ui.mine.bean.ShowYiItemBean;
import com.ixvera.HappyYouth.ui.mine.presenter.MineOrdinaryPresenter;
import com.ixvera.HappyYouth.util.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.StatusBarUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MineWalletShouYiActivity extends BaseActivity {

	@BindView(R.id.view_top)
	View viewTop;
	@BindView(R.id.view_head)
	View view_head;
	@BindView(R.id.ll_head)
	LinearLayoutCompat ll_head;
	@BindView(R.id.ll_title_head)
	LinearLayoutCompat ll_title_head;
	@BindView(R.id.tv_shou_yi_money)
	TextView tv_shou_yi_money;
	@BindView(R.id.tv_dong_jie_money)
	TextView tv_dong_jie_money;
	@BindView(R.id.tv_ti_xian_zhong_money)
	TextView tv_ti_xian_zhong_money;
	@BindView(R.id.tv_yi_ti_xian_money)
	TextView tv_yi_ti_xian_money;
	@BindView(R.id.ll_ti_xian_tip)
	LinearLayoutCompat ll_ti_xian_tip;
	@BindView(R.id.srl)
	SmartRefreshLayout srl;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.empty_view)
	LinearLayout emptyView;


	private MineShouYiAdapter shouYiAdapter;
	/**
	 * initData starts a new list only while this is 1; nothing in this class changes it, so each
	 * statistics result replaces the list instead of appending to it.
	 */
	private int mPageNum = 1;
	private int maxCount;
	/**
	 * Set by withdrawAccountSuccess when any of the three account queries returns a non-null bean;
	 * no code here sets it back to false.
	 */
	private boolean canTiXian = false;
	/**
	 * Mirrors the statistics status: true only when status is 1, and refreshed on every statistics
	 * result.
	 */
	private boolean isTiXianDay = false;
	private List<ShowYiItemBean> mDataBeans = new ArrayList<>();
	private MineOrdinaryPresenter ordinaryPresenter;

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_mine_shou_yi;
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
		// The top spacer takes the status bar height, and the headers add 44dp and 170dp to it, so
		// content sits below the transparent status bar; e.g. a 72px bar at density 3 gives
		// view_head 72 + 132 = 204px.
		viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
		view_head.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity)+ UIUtils.dip2Px(44);
		ll_head.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity)+UIUtils.dip2Px(170);
		// Starts gray, the not-withdrawable look, until a statistics result with status 1 switches
		// it to white.
		ll_ti_xian_tip.setBackgroundResource(R.drawable.shape_gray_left_radius15);
		// The adapter and refresh listener must exist before any presenter callback runs, because
		// initData uses shouYiAdapter and srl.
		initAdapter();

		ordinaryPresenter = new MineOrdinaryPresenter(mActivity, new MineOrdinaryPresenter.IMerchantListView() {
			@Override
			public void mError(int code, BaseResponseBean msg, Exception error, String apiName) {
				LogUtil.e("报错：" + apiName + "   " + code);
				// srl is nulled by the binding's unbind, so an error arriving after teardown skips
				// the refresh reset instead of throwing.
				if (srl != null) {
					srl.finishRefresh(false);
				}
			}

			@Override
			public void getWalletStatisticalSuccess(ShouYiStatisticalBean statisticalBean) {
				// A missing amount is shown as "0.00" rather than as empty text.
				tv_dong_jie_money.setText(statisticalBean.getFrozen_amount() == null ? "0.00" : statisticalBean.getFrozen_amount());
				tv_ti_xian_zhong_money.setText(statisticalBean.getWithdraw() == null ? "0.00" : statisticalBean.getWithdraw());
				tv_yi_ti_xian_money.setText(statisticalBean.getWithdraw_complete() == null ? "0.00" : statisticalBean.getWithdraw_complete());
				tv_shou_yi_money.setText(statisticalBean.getUser_money() == null ? "0.00" : statisticalBean.getUser_money());
				// initData also ends the pull-to-refresh, so a refresh started by the user
				// completes on success here.
				initData(statisticalBean.getOrder_list());
				if (1 == statisticalBean.getStatus()) {
					isTiXianDay = true;
					ll_ti_xian_tip.setBackgroundResource(R.drawable.shape_white_left_radius15);
				} else {
					isTiXianDay = false;
					ll_ti_xian_tip.setBackgroundResource(R.drawable.shape_gray_left_radius15);
				}
			}

			@Override
			public void getExplain(int type, String data) {
				// Shows the rules text returned for the getExplain request made from the explain
				// link.
				new TipDialog(mActivity, "提现规则", data).show();
			}

			@Override
			public void withdrawAccountSuccess(MineAccountBindStateBean bindStateBean) {
				if (bindStateBean != null) {
					canTiXian = true;
				}
			}

			@Override
			public void checkPayPasswordSuccess(int falg) {
				// A flag of 0 means no withdrawal password is set yet; any other value goes
				// straight to the withdrawal screen.
				if (falg == 0) {
					showTwoBtnDialog("还未设置提现密码，请前往设置！", new QuickActivity.IDialogListener() {
						@Override
						public void rightClick() {
							Bundle bundle = new Bundle();
							AppApplication.openActivity(mActivity, AccountSetTiXianPwdActivity.class, bundle);
						}

						@Override
						public void leftClick() {


						}

					});
				} else {
					AppApplication.openActivity(mActivity, TiXianActivity.class);
				}
			}
		});
		// The three account types are queried separately; a non-null result for any one of them
		// enables withdrawal.
		ordinaryPresenter.getWalletStatistical();
		ordinaryPresenter.withdrawAccount(1);
		ordinaryPresenter.withdrawAccount(2);
		ordinaryPresenter.withdrawAccount(3);
	}
	@Override
	public void onEventMainThread(String eb) {
		super.onEventMainThread(eb);
		// Event strings are matched by substring: a completed withdrawal reloads balances and
		// list, and a completed binding re-queries all three account types.
		if (eb.contains("提现成功")) {
			ordinaryPresenter.getWalletStatistical();
		} else if (eb.contains("绑定成功")) {
			ordinaryPresenter.withdrawAccount(1);
			ordinaryPresenter.withdrawAccount(2);
			ordinaryPresenter.withdrawAccount(3);
		}

	}
	@OnClick({R.id.iv_back, R.id.tv_right, R.id.ll_ti_xian_tip, R.id.tv_ti_xian_explain,R.id.ll_dong_jie_order})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.tv_right:
				AppApplication.openActivity(mActivity, AccountBindActivity.class);
				break;
			case R.id.ll_ti_xian_tip:
				// Checks run in order: withdrawal time first, then a bound account, and only then
				// the password check, whose result arrives in checkPayPasswordSuccess.
				if (!isTiXianDay) {
					toast("不在提现时间，不可提现");
					return;
				} else if (canTiXian) {
					ordinaryPresenter.checkPayPassword();
				} else {
					showTwoBtnDialog("请先绑定提现账户，否则无法进行提现！", new QuickActivity.IDialogListener() {
						@Override
						public void rightClick() {
							AppApplication.openActivity(mActivity, AccountBindActivity.class);
						}

						@Override
						public void leftClick() {


						}

					});
				}
				break;
			case R.id.tv_ti_xian_explain:
				ordinaryPresenter.getExplain(28);
				break;
			case R.id.ll_dong_jie_order:
				AppApplication.openActivity(mActivity,BalanceDetailedActivity.class);
				break;
		}
	}

	private void initAdapter() {
		// Load-more is disabled, so onLoadMore never has work to do; only pull-to-refresh reloads,
		// through getWalletStatistical.
		srl.setEnableLoadMore(false);
		srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {

			}

			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				ordinaryPresenter.getWalletStatistical();
			}
		});
		LinearLayoutManager manager = new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false);
		recyclerView.setLayoutManager(manager);
		shouYiAdapter = new MineShouYiAdapter(mActivity);
		recyclerView.setAdapter(shouYiAdapter);
		shouYiAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
				Bundle bundle = new Bundle();
				// Passes the tapped entry's aid to the detail screen under the key "index";
				// position indexes the adapter's current data.
				bundle.putString("index", shouYiAdapter.getData().get(position).getAid());
				AppApplication.openActivity(mActivity, ConsultantOrderDetailActivity.class, bundle);
			}
		});
	}


	/**
	 * Precondition: data must be non-null, since addAll on null throws a NullPointerException; an
	 * empty list is fine and shows the empty view.
	 */
	private void initData(List<ShowYiItemBean> data) {
		// Ends both refresh and load-more states so the header or footer spinner stops regardless
		// of which started the load.
		if (srl != null) {
			srl.finishLoadMore();
			srl.finishRefresh();
		}
		if (mPageNum == 1) {
			mDataBeans = new ArrayList<>();
		}
		mDataBeans.addAll(data);
		shouYiAdapter.refreshData(mDataBeans);
		// With fewer than 4 entries the footer is marked as having no more data; e.g. 3 entries
		// marks it and 4 or more clears the flag.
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

	@Override
	protected int getStatusBarColor() {
		// A transparent status bar lets the header views, sized in initViewsAndEvents, draw
		// beneath it.
		return R.color.transparent;
	}
}
