/*
 * Shows one page-by-page list of consultation orders, filtered by the "state" extra, with
 * pull-to-refresh and load-more backed by MineOrderPresenter. Each request lands in a single
 * listener: order pages go to initData, and action results show a toast and then reload or
 * broadcast a string event. Row buttons open detail screens or confirmation and reason dialogs,
 * which call presenter actions for the tapped row's aid. String events, some posted by this screen
 * itself, are matched by substring in onEventMainThread to drop a handled row or reload from page
 * 1. mPageNum is shared by refresh, load-more, error rollback and initData, which uses it to
 * choose between replacing and appending rows.
 */
package com.ixvera.HappyYouth.ui.mine.activity_consultant;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.ui.dialog.ChangePriceDialog;
import com.ixvera.HappyYouth.ui.dialog.ConsultRefundDialog;
import com.ixvera.HappyYouth.ui.mine.adapter.ConsultantOrderAdapter;
import com.ixvera.HappyYouth.ui.mine.bean.MineOrderBean;
import com.ixvera.HappyYouth.ui.mine.presenter.MineOrderPresenter;
import com.ixvera.HappyYouth.widget.RecyclerViewNoBugLinearLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.StatusBarUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*
 *咨询订单
 */
public class ConsultantOrderActivity extends BaseActivity {
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.ll_title_head)
    LinearLayoutCompat ll_title_head;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    /**
     * Filter code from the launching intent, passed to every getOrder call and to the adapter. It
     * must be non-null, because a switch on a null String throws NullPointerException in
     * initViewsAndEvents.
     */
    private String state;
    /**
     * Page most recently requested; 1 means the next result replaces the list instead of being
     * appended.
     */
    private int mPageNum = 1;
    private MineOrderPresenter mPresenter;
    private ConsultantOrderAdapter mAdapter;
    /**
     * Hint text from getChangePriceRule, handed to each ChangePriceDialog; it stays null until
     * that request succeeds.
     */
    private String changeTip;
    /**
     * Shared by the reject and refuse buttons, so it holds whichever reason dialog was opened
     * last.
     */
    private ConsultRefundDialog refundDialog;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_consult_order;
    }

    @Override
    protected void getIntentData(Intent intent) {
        state = intent.getStringExtra("state");
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    @Override
    protected void initViewsAndEvents() {
        // Sizes the top spacer to the status bar height so the header starts below the transparent
        // status bar set in getStatusBarColor.
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        ll_title_head.setBackgroundResource(R.mipmap.mine_order_head);
        // Picks the title text for the four known states; any other value keeps the layout's
        // default title.
        switch (state) {
            case "0":
                tvTitle.setText("待支付订单");
                break;
            case "1":
                tvTitle.setText("待咨询订单");
                break;
            case "4":
                tvTitle.setText("退款/售后");
                break;
            case "99":
                tvTitle.setText("我的订单");
                break;
        }
        // The adapter and listeners are set up before the first request so initData always finds
        // mAdapter non-null.
        initView();
        // Every presenter callback for this screen comes through this one listener, so order pages
        // and action results share the paging state below.
        mPresenter = new MineOrderPresenter(mActivity, new MineOrderPresenter.IMerchantListView() {
            @Override
            public void mError(int code, BaseResponseBean o, Exception e, String msg) {
                LogUtil.e(code + "   " + msg);
                if (refreshLayout != null) {
                    // A failed load-more leaves the page counter on the page that was not loaded.
                    if (refreshLayout.isLoading() && mPageNum > 1)
                        mPageNum--;
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void getOrderSuccess(List<MineOrderBean.DataBean> bean) {
                initData(bean);
            }

            // After a price change the list reloads from page 1 and a refresh broadcast goes out
            // so other order screens can update too.
            @Override
            public void changePriceSuccess(String message) {
                toast(message);
                mPageNum = 1;
                mPresenter.getOrder(mPageNum, state, 2);
                EventBus.getDefault().post("订单数据刷新");
            }

            // Posts "处理订单:" plus the aid, which this screen's own onEventMainThread turns back
            // into removing that row.
            @Override
            public void consultDealAllowOrder(String aid, String message, int type) {
                toast(message);
                EventBus.getDefault().post("处理订单:" + aid);
            }

            // The "退款订单:" event posted here is caught in onEventMainThread and reloads the list
            // from page 1, not just one row.
            @Override
            public void consultRefundOrderSuccess(String aid, String message) {
                toast(message);
                EventBus.getDefault().post("退款订单:" + aid);
            }

            @Override
            public void getChangePriceRuleSuccess(String message) {
                changeTip = message;
            }
        });
        // The first page is requested together with the price-change rule, so a price dialog
        // opened before the rule arrives gets a null hint.
        mPresenter.getOrder(mPageNum, state, 2);
        mPresenter.getChangePriceRule();
        EventBus.getDefault().post("订单数据刷新");
    }


    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onEventMainThread(String eb) {
        super.onEventMainThread(eb);
        // Handled-order events have the form "label:aid"; the part after the colon is matched
        // against each row's aid, and messages without a second part are ignored.
        if (eb.contains("处理订单")) {
            String[] ss = eb.split(":");
            if (mAdapter == null || ss.length < 2)
                return;
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (ss[1].equals(mAdapter.getData().get(i).getAid())) {
                    // The row is removed by its adapter index and the empty view is updated after
                    // each removal.
                    mAdapter.remove(i);
                    if (mAdapter.getData().size() > 0)
                        emptyView.setVisibility(View.GONE);
                    else
                        emptyView.setVisibility(View.VISIBLE);
                }
            }
        } else if (eb.contains("改价成功")) {
            mPageNum = 1;
            mPresenter.getOrder(1, state, 2);
            EventBus.getDefault().post("订单数据刷新");
        } else if (eb.contains("退款订单")) {
            mPageNum = 1;
            mPresenter.getOrder(1, state, 2);
            EventBus.getDefault().post("订单数据刷新");
        }
    }

    private void initData(List<MineOrderBean.DataBean> list) {
        // Both spinners are stopped whichever gesture started the request, because the callback
        // does not know which one it answers.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
        // The page counter decides the merge: a page-1 result replaces all rows, and any later
        // page is appended.
        if (mPageNum == 1) {
            mAdapter.setNewInstance(list);
        } else {
            mAdapter.addData(list);
        }
        // Fewer than 10 rows means this is the last page. For example, 7 rows turns load-more off,
        // while 10 rows turns it back on for the next scroll.
        if (list.size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setNoMoreData(false);
        }
        // The empty view follows the adapter's total row count, not the size of this page, so an
        // empty page 3 still leaves earlier rows showing.
        if (mAdapter.getData().size() > 0)
            emptyView.setVisibility(View.GONE);
        else
            emptyView.setVisibility(View.VISIBLE);
    }

    private void initView() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh sets the counter to 1 before asking, so initData replaces rather than
            // appends.
            mPageNum = 1;
            mPresenter.getOrder(1, state, 2);
            EventBus.getDefault().post("订单数据刷新");
        });
        // Load-more raises the counter before the request; if it fails, mError steps it back.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.getOrder(++mPageNum, state, 2));
        //服务订单
        mAdapter = new ConsultantOrderAdapter(mActivity, state);
        rvList.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(mActivity));
        rvList.setAdapter(mAdapter);
        mAdapter.setOnDataChangeListener(new ConsultantOrderAdapter.OnDataChangeLister() {
            @Override
            public void onDataChange() {
                // This only ever shows the empty view; hiding it again is left to initData and the
                // event handler.
                if (mAdapter.getData().size() <= 0)
                    emptyView.setVisibility(View.VISIBLE);
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Orders in state "4" open the after-sale detail screen. Other states open the
                // regular detail screen, which also gets the row's consult type.
                if (state.equals("4")) {
                    Bundle bundle = new Bundle();
                    // The aid travels under the key "index" and the row's list position under
                    // "position".
                    bundle.putString("index", mAdapter.getData().get(i).getAid());
                    bundle.putInt("position", i);
                    AppApplication.openActivity(mActivity, ConsultantOrderAfterSaleDetailActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("index", mAdapter.getData().get(i).getAid());
                    bundle.putInt("position", i);
                    bundle.putInt("orderType", mAdapter.getData().get(i).getConsult_type());
                    AppApplication.openActivity(mActivity, ConsultantOrderDetailActivity.class, bundle);
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_order_detail:
                        if (state.equals("4")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("index", mAdapter.getData().get(position).getAid());
                            bundle.putInt("position", position);
                            AppApplication.openActivity(mActivity, ConsultantOrderAfterSaleDetailActivity.class, bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("index", mAdapter.getData().get(position).getAid());
                            bundle.putInt("position", position);
                            bundle.putInt("orderType",mAdapter.getData().get(position).getConsult_type());
                            AppApplication.openActivity(mActivity, ConsultantOrderDetailActivity.class, bundle);
                        }
                        break;
                    // The dialog starts from the row's payable amount; the confirmed text and the
                    // row's aid go to changePrice, and the result comes back through
                    // changePriceSuccess.
                    case R.id.tv_order_price_change:
                        ChangePriceDialog dialog = new ChangePriceDialog(mActivity, mAdapter.getData().get(position).getPayable_money(), changeTip);
                        dialog.setOnClickListener(new ChangePriceDialog.OnAgreementListener() {
                            @Override
                            public void onAgree(String str) {
                                mPresenter.changePrice(mAdapter.getData().get(position).getAid(), str);
                            }

                            @Override
                            public void onNotAgree() {

                            }
                        });
                        dialog.show();
                        break;
                    // Reject and refuse both collect a typed reason and pass it with code 2. The
                    // agree and accept buttons below pass an empty reason with code 1.
                    case R.id.tv_order_bo_hui:
                        refundDialog = new ConsultRefundDialog(mActivity, "请输入驳回原因...(30字)");
                        refundDialog.setOnClickListener(new ConsultRefundDialog.OnAgreementListener() {
                            @Override
                            public void onAgree(String str) {
                                // The row is read again when the dialog is confirmed, using the
                                // position captured when the button was tapped.
                                mPresenter.consultRefundOrder(str,2,mAdapter.getData().get(position).getAid());
                            }

                            @Override
                            public void onNotAgree() {

                            }
                        });
                        refundDialog.show();
                        break;
                    case R.id.tv_order_refund:
                        refundDialog = new ConsultRefundDialog(mActivity, "请输入拒绝原因...(30字)");
                        refundDialog.setOnClickListener(new ConsultRefundDialog.OnAgreementListener() {
                            @Override
                            public void onAgree(String str) {
                                // The refuse button goes through consultDealAllowOrder, so on
                                // success the row is removed in place instead of the list being
                                // reloaded.
                                mPresenter.consultDealAllowOrder(str, 2, mAdapter.getData().get(position).getAid());
                            }

                            @Override
                            public void onNotAgree() {

                            }
                        });
                        refundDialog.show();
                        break;
                    case R.id.tv_order_agree:
                        // Agreeing to a refund uses the base class's two-button dialog; only the
                        // right button sends the request.
                        showTwoBtnDialog("您确定要同意用户退款申请吗?", new IDialogListener() {
                            @Override
                            public void rightClick() {
                                mPresenter.consultRefundOrder("",1,mAdapter.getData().get(position).getAid());
                            }

                            @Override
                            public void leftClick() {

                            }
                        });
                        break;
                    case R.id.tv_order_deal:
                        // Accepting the order has the same confirmation flow, and on success the
                        // row is removed through the handled-order event.
                        showTwoBtnDialog("您确定要受理用户订单吗?", new IDialogListener() {
                            @Override
                            public void rightClick() {
                                mPresenter.consultDealAllowOrder("", 1,mAdapter.getData().get(position).getAid());
                            }

                            @Override
                            public void leftClick() {

                            }
                        });
                        break;
                }
            }
        });
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }
}
