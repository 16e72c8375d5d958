/*
 * Shows one tab of the user's orders as a paged list. It turns the tab index from its arguments
 * into an order status type, asks MineOrderPresenter for pages of that type, and shows them
 * through MineOrderAdapter with pull-to-refresh and load-more. Presenter callbacks fill the list
 * via initData, patch single rows, open the cancel-reason popup, or post EventBus strings made of
 * an action text, ":" and the order aid. onEventMainThread receives those strings and others
 * posted elsewhere, then edits, removes or reloads rows depending on this tab's status type.
 * mPageNum is shared by refresh, load-more, the error rollback and initData, so every getOrder
 * caller sets it first.
 */
package com.ixvera.HappyYouth.ui.mine.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseFragment;
import com.ixvera.HappyYouth.ui.home.activity.HomeConsultOrderPayActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.MineOrderAfterSaleDetailActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.MineOrderDetailActivity;
import com.ixvera.HappyYouth.ui.mine.activity_ordinary.MineOrderPingActivity;
import com.ixvera.HappyYouth.ui.mine.adapter.MineOrderAdapter;
import com.ixvera.HappyYouth.ui.mine.bean.MineOrderBean;
import com.ixvera.HappyYouth.ui.mine.bean.MineOrderReasonBean;
import com.ixvera.HappyYouth.ui.mine.popwindow.SelectOrderCausePopWindow;
import com.ixvera.HappyYouth.ui.mine.presenter.MineOrderPresenter;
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
 * Expects an "indexType" string argument, read once in initViewsAndEvents.
 */
public class MineOrderFragment extends BaseFragment {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    /**
     * Status type sent to the server; the default is replaced from the arguments before any
     * request, and after mapping it is "100" or "0" to "4" for tab indexes "0" to "5".
     */
    private String mType="1";
    /**
     * One-based page counter: reset to 1 on refresh and reloads, raised by load-more, and stepped
     * back by mError when a load-more fails.
     */
    private int mPageNum=1;
    private MineOrderPresenter mPresenter;
    private MineOrderAdapter mAdapter;
    /**
     * Row position of the most recent item or child click.
     */
    private int mListPosition;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine_order;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        // 将传入的页签索引转换为请求用的订单状态类型
        mType= getArguments().getString("indexType");
        // Tab index to status type, e.g. tab "3" becomes "2" and tab "0" becomes "100"; any other
        // value is kept as it came.
        if("0".equals(mType)){
            mType="100";
        }else if("1".equals(mType)){
            mType="0";
        }else if("2".equals(mType)){
            mType="1";
        }else if("3".equals(mType)){
            mType="2";
        }else if("4".equals(mType)){
            mType="3";
        }else if("5".equals(mType)){
            mType="4";
        }
        // The adapter is built with mType inside initRecyclerView, so the mapping above has to
        // finish first.
        initRecyclerView();
        mPresenter = new MineOrderPresenter(mActivity, new MineOrderPresenter.IMerchantListView() {
            @Override
            public void mError(int flag, BaseResponseBean baseResponseBean, Exception e, String errorMsg) {
                LogUtil.i("数据报错："+errorMsg);
                if(refreshLayout!=null){
                    // Load-more raises mPageNum before requesting, so a failed load-more rolls it
                    // back to retry the same page; e.g. page 3 fails, mPageNum returns to 2, and
                    // the next pull asks for 3 again. A failed refresh on page 1 is not rolled
                    // back.
                    if(refreshLayout.isLoading()&&mPageNum>1){
                        mPageNum--;
                    }
                    refreshLayout.finishLoadMore(false);
                    refreshLayout.finishRefresh(false);
                }
            }

            @Override
            public void getOrderSuccess(List<MineOrderBean.DataBean> list) {
                initData(list);
            }

            @Override
            public void getOrderSuccess(List<MineOrderBean.DataBean> list, int position) {
                // Re-checks one row against a fresh page, assuming pages of 10 as initData does:
                // position 23 maps to index 3 of the returned page. The row changes only when the
                // order_sn matches and the status differs, and then only that item is redrawn.
                if(mAdapter.getData().size()>position){
                    if(list.size()>position%10&&list.get(position%10).getOrder_sn().equals(mAdapter.getData().get(position).getOrder_sn())){
                        if(list.get(position%10).getStatus()!=mAdapter.getData().get(position).getStatus()){
                            mAdapter.getData().get(position).setStatus(list.get(position%10).getStatus());
                            mAdapter.notifyItemChanged(position);
                        }
                    }
                }
            }

            @Override
            public void getOrderReason(int type, int position, String aid, List<MineOrderReasonBean> list) {
                SelectOrderCausePopWindow(type,position,aid,list);
            }

            @Override
            public void getOrderCancelSuccess(int position) {
                // The list is not edited here; the broadcast reaches this tab and the other order
                // tabs, and each one applies the cancel in onEventMainThread according to its own
                // type.
                EventBus.getDefault().post("取消订单成功:"+mAdapter.getData().get(position).getAid());
            }

            @Override
            public void getOrderDelSuccess(int position) {
                EventBus.getDefault().post("删除订单成功:"+mAdapter.getData().get(position).getAid());
            }

            @Override
            public void revokeApplySuccess(String msg, String aid) {
                toast(msg);
                EventBus.getDefault().post("撤销申请成功:"+aid);
            }
        });
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {
        // Loads the first page the first time the tab is shown, and posts a refresh notice for
        // other subscribers.
        mPresenter.getOrder(mPageNum,mType,1);
        EventBus.getDefault().post("订单数据刷新");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onEventMainThread(String message) {
        super.onEventMainThread(message);
        // Messages are matched by substring in this order, so a text containing several keywords
        // only takes the first matching branch. The aid is the part after the first ":", and
        // messages without one are ignored by the length check.
        if(message.contains("取消订单成功")){
            String [] msg=message.split(":");
            if(mAdapter!=null&&msg.length>=2){
                for(int i=0;i<mAdapter.getData().size();i++){
                    if(msg[1].equals(mAdapter.getData().get(i).getAid())){
                        // In the "100" list a cancelled order stays and is marked status -1; in
                        // the "0" list it is removed; other types ignore it.
                        if(mType.equals("100")){
                            mAdapter.getData().get(i).setStatus(-1);
                            mAdapter.notifyItemChanged(i);
                        }else if(mType.equals("0")){
                            mAdapter.remove(i);
                            if(mAdapter.getData().size()<=0){
                                emptyView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
        }else if(message.contains("删除订单成功")){
            String [] msg=message.split(":");
            // A deleted order is removed only from the "100" list.
            if(mType.equals("100")){
                if(mAdapter!=null&&msg.length>=2){
                    for(int i=0;i<mAdapter.getData().size();i++){
                        if(msg[1].equals(mAdapter.getData().get(i).getAid())){
                            mAdapter.remove(i);
                            if(mAdapter.getData().size()<=0){
                                emptyView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }

        }else if(message.contains("申请退款")){
            // A refund request marks the row refund_status 3 in the "100" list and removes it from
            // the "1" list. The "4" list reloads page 1 because the new entry is not held locally.
            String [] msg=message.split(":");
            if(mType.equals("100")){
                LogUtil.i("消息   "+message);
                if(mAdapter!=null&&msg.length>=2){
                    for(int i=0;i<mAdapter.getData().size();i++){
                        if(msg[1].equals(mAdapter.getData().get(i).getAid())){
                            mAdapter.getData().get(i).setRefund_status(3);
                            mAdapter.notifyItemChanged(i);
                        }
                    }
                }
            }else if(mType.equals("1")){
                LogUtil.i("消息   "+message);
                if(mAdapter!=null&&msg.length>=2){
                    for(int i=0;i<mAdapter.getData().size();i++){
                        if(msg[1].equals(mAdapter.getData().get(i).getAid())){
                            mAdapter.remove(i);
                            if(mAdapter.getData().size()<=0){
                                emptyView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }else if(mType.equals("4")){
                mPageNum=1;
                mPresenter.getOrder(mPageNum,mType,1);
                EventBus.getDefault().post("订单数据刷新");
            }

        }else if(message.contains("撤销申请")){
            // Revoking the request reverses the refund flow: the row leaves the "4" list and the
            // "1" list reloads. The "撤销申请成功:" broadcast from revokeApplySuccess also lands here.
            String [] msg=message.split(":");
            if(mType.equals("4")){
                LogUtil.i("消息 "+message);
                if(mAdapter!=null&&msg.length>=2){
                    for(int i=0;i<mAdapter.getData().size();i++){
                        if(msg[1].equals(mAdapter.getData().get(i).getAid())){
                            mAdapter.remove(i);
                            if(mAdapter.getData().size()<=0){
                                emptyView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }else if(mType.equals("1")){
                mPageNum=1;
                mPresenter.getOrder(mPageNum,mType,1);
                EventBus.getDefault().post("订单数据刷新");
            }

        }else if(message.contains("支付完成")){//刷新本地订单
            // A finished payment sets status 1 in the "100" list and drops the row from the "0"
            // list, while the "1" list reloads to pick the order up.
            String [] msg=message.split(":");
            if(mType.equals("100")){
                LogUtil.i("消息 "+message);
                if(mAdapter!=null&&msg.length>=2){
                    for(int i=0;i<mAdapter.getData().size();i++){
                        if(msg[1].equals(mAdapter.getData().get(i).getAid())){
                            mAdapter.getData().get(i).setStatus(1);
                            mAdapter.notifyItemChanged(i);
                        }
                    }
                }
            }else if(mType.equals("0")){
                LogUtil.i("消息   "+message);
                if(mAdapter!=null&&msg.length>=2){
                    for(int i=0;i<mAdapter.getData().size();i++){
                        if(msg[1].equals(mAdapter.getData().get(i).getAid())){
                            mAdapter.remove(i);
                            if(mAdapter.getData().size()<=0){
                                emptyView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }else if(mType.equals("1")){
                mPageNum=1;
                mPresenter.getOrder(mPageNum,mType,1);
                EventBus.getDefault().post("订单数据刷新");
            }
        }else if(message.contains("评价完成")){
            String[] arr=message.split(":");
            // A finished review only changes the "3" and "100" lists, so only those reload.
            if(mType.equals("3")||mType.equals("100")){
                mPageNum=1;
                mPresenter.getOrder(mPageNum,mType,1);
                EventBus.getDefault().post("订单数据刷新");
            }
        }else if(message.contains("结束订单")){
            // Ending an order affects the "2", "3" and "100" lists, which reload page 1.
            if(mType.equals("2")||mType.equals("3")||mType.equals("100")){
                mPageNum=1;
                mPresenter.getOrder(mPageNum,mType,1);
                EventBus.getDefault().post("订单数据刷新");
            }
        }
    }

    // 初始化

    private void initRecyclerView() {
        // Pull-to-refresh starts again from page 1, so initData replaces the list instead of
        // appending.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPageNum=1;
            mPresenter.getOrder(mPageNum,mType,1);
            EventBus.getDefault().post("订单数据刷新");
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The counter is raised before the request; mError undoes this on failure.
            mPageNum++;
            mPresenter.getOrder(mPageNum,mType,1);
        });
        mAdapter = new MineOrderAdapter(mActivity,mType);
        rvList.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(mActivity));
        rvList.setAdapter(mAdapter);
        // Called by the adapter when its data changes; it only shows the empty view, and initData
        // hides it again when rows arrive.
        mAdapter.setOnDataChangeListener(new MineOrderAdapter.OnDataChangeLister() {
            @Override
            public void onDataChange() {
                if(mAdapter.getData().size()<=0){
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                mListPosition=position;
                // A click on a position past the loaded data reloads page 1 instead of opening a
                // screen.
                if(mAdapter.getData()==null||mAdapter.getData().size()<=position){
                    mPageNum=1;
                    mPresenter.getOrder(mPageNum,mType,1);
                    return;
                }
                // Type "4" rows open the after-sale detail screen; all others open the order
                // detail screen with the consult type as "orderType".
                if("4".equals(mType)){
                    Bundle bundle = new Bundle();
                    bundle.putString("index", mAdapter.getData().get(position).getAid());
                    bundle.putInt("position",position);
                    AppApplication.openActivity(mActivity, MineOrderAfterSaleDetailActivity.class, bundle);
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putString("index", mAdapter.getData().get(position).getAid());
                    bundle.putInt("position",position);
                    bundle.putInt("orderType", mAdapter.getData().get(position).getConsult_type());
                    AppApplication.openActivity(mActivity, MineOrderDetailActivity.class, bundle);
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mListPosition=position;
                if(mAdapter.getData()==null||mAdapter.getData().size()<=position){
                    mPageNum=1;
                    mPresenter.getOrder(mPageNum,mType,1);
                    return;
                }
                switch (view.getId()){
                    case R.id.tv_order_cancel:
                        // Cancelling is two-step: this fetches reasons with type 1, the presenter
                        // answers through getOrderReason, which opens the popup, and the chosen
                        // reason is sent with getOrderCancel.
                        mPresenter.getOrderCancelReason(position,mAdapter.getData().get(position).getAid(),1);
                        break;
                    case R.id.tv_order_payment:
                        Bundle bundle = new Bundle();
                        // The pay screen gets the order_sn under "index", while the detail screens
                        // get the aid under that key.
                        bundle.putString("index",  mAdapter.getData().get(position).getOrder_sn());
                        bundle.putString("price", mAdapter.getData().get(position).getPayable_money());
                        bundle.putString("aid", mAdapter.getData().get(position).getAid());
                        AppApplication.openActivity(mActivity, HomeConsultOrderPayActivity.class, bundle);
                        break;
                    case R.id.tv_order_refund:
                        showTwoBtnDialog("提示", "确定撤销申请吗？", "取消", "确定", new QuickActivity.IDialogListener() {
                            @Override
                            public void rightClick() {
                                // On success the presenter calls revokeApplySuccess, which shows
                                // its message and broadcasts the aid.
                                mPresenter.revokeApply( mAdapter.getData().get(position).getAid());
                            }
                            @Override
                            public void leftClick() {
                                dismissQuickDialog();
                            }
                        });
                        break;
                    case R.id.tv_order_ping:
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("aid", mAdapter.getData().get(position).getAid());
                        bundle2.putString("index", mAdapter.getData().get(position).getCounselor_id());
                        AppApplication.openActivity(mActivity, MineOrderPingActivity.class, bundle2);
                        break;
                    case R.id.tv_order_detail:
                        if("4".equals(mType)){
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("index", mAdapter.getData().get(position).getAid());
                            bundle1.putInt("position",position);
                            AppApplication.openActivity(mActivity, MineOrderAfterSaleDetailActivity.class, bundle1);
                        }else{
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("index", mAdapter.getData().get(position).getAid());
                            bundle1.putInt("position",position);
                            bundle1.putInt("orderType", mAdapter.getData().get(position).getConsult_type());
                            AppApplication.openActivity(mActivity, MineOrderDetailActivity.class, bundle1);
                        }
                        break;
                    case R.id.tv_order_del:
                        showTwoBtnDialog("提示", "确定删除该订单？", "取消", "确定", new QuickActivity.IDialogListener() {
                            @Override
                            public void rightClick() {
                                // Deletion is requested by order_sn, while getOrderDelSuccess
                                // looks the aid up again by this position to broadcast it, so the
                                // row must still be at that position when the reply arrives.
                                mPresenter.getOrderDel(position,mAdapter.getData().get(position).getOrder_sn());
                            }
                            @Override
                            public void leftClick() {
                                dismissQuickDialog();
                            }
                        });
                        break;
                }
            }
        });

    }
    // 展示数据
    private void initData(List<MineOrderBean.DataBean> list) {
        // Ends whichever indicator is running; the null check covers a reply arriving after the
        // view is gone.
        if(refreshLayout!=null){
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
        // Page 1 replaces the adapter data, and later pages are appended.
        if (mPageNum == 1) {
            mAdapter.setNewInstance(list);
        } else {
            mAdapter.addData(list);
        }
        // A short page marks the end: e.g. 7 items show the no-more-data footer, while exactly 10
        // re-enable load-more even if the next page turns out empty.
        if (list.size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setNoMoreData(false);
        }
        // Visibility follows the whole list, not the last page, so an empty later page keeps
        // earlier rows shown.
        if (mAdapter.getData().size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    // 选择取消原因
    private void SelectOrderCausePopWindow(int type,int position,String aid, List<MineOrderReasonBean> list) {
        // The popup reports the chosen row index p, used to read that reason's id; only type 1
        // (cancel) sends a request.
        SelectOrderCausePopWindow popWindow = new SelectOrderCausePopWindow(mActivity, list, (s, p) -> {
            if(type==1){//取消
                mPresenter.getOrderCancel(position,aid,list.get(p).getId());
            }
        });
        // Anchors the reason popup to the bottom of the screen before showing it.
        popWindow.setPopupGravity(Gravity.BOTTOM);
        popWindow.showPopupWindow();
    }



}
