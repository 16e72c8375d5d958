/*
 * Runs the recharge flow for the virtual currency. getChongZhiMoney fills a two-column grid of
 * recharge options and preselects the first. Tapping recharge calls buyLebi with the selected
 * option's id. The returned order number goes to wxPay, and the payment parameters it returns are
 * handed to the WeChat open SDK. Completion arrives as an EventBusBean with WE_CHAT_PAY_COMPLETE.
 * The screen then posts the "充值成功" string so the wallet screen reloads, and closes.
 */
package com.ixvera.HappyYouth.ui.mine.activity_ordinary;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.common.EventBusBean;
import com.ixvera.HappyYouth.manager.EventTypes;
import com.ixvera.HappyYouth.ui.dialog.TipDialog;
import com.ixvera.HappyYouth.ui.home.bean.PayByWXBean;
import com.ixvera.HappyYouth.ui.mine.adapter.MineRechargeAdapter;
import com.ixvera.HappyYouth.ui.mine.bean.BugLeBiBean;
import com.ixvera.HappyYouth.ui.mine.bean.RechargeItemBean;
import com.ixvera.HappyYouth.ui.mine.presenter.MineOrdinaryPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.StatusBarUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的钱包-充值
 */
public class MineWalletChongZhiActivity extends BaseActivity {

    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Stays null until options load. After that it holds the first option or the one tapped last,
     * and recharge does nothing while it is null.
     */
    private RechargeItemBean selectedBean;
    @BindView(R.id.iv_pay_wx)
    ImageView iv_pay_wx;
    @BindView(R.id.ll_pay_ali)
    LinearLayoutCompat ll_pay_ali;
    @BindView(R.id.iv_pay_ali)
    ImageView iv_pay_ali;
    /**
     * Only the payment-method clicks change this value, and they also swap the two check-box
     * backgrounds.
     */
    private int payType = 1;//支付方式，1微信，2支付宝

    private MineOrdinaryPresenter ordinaryPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_chong_zhi;
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void initViewsAndEvents() {
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        tv_title.setText("充值");

        tv_right.setText("明细");
        tv_right.setVisibility(View.VISIBLE);
        // The Alipay row is hidden, so its click case cannot be reached from this layout.
        ll_pay_ali.setVisibility(View.GONE);

        ordinaryPresenter = new MineOrdinaryPresenter(mActivity, new MineOrdinaryPresenter.IMerchantListView() {
            @Override
            public void mError(int code, BaseResponseBean baseBean, Exception e, String msg) {
                LogUtil.e("报错：" + msg + "   " + code);
            }

            @Override
            public void getExplain(int bean, String msg) {
                // Shows the returned explanation text in a dialog.
                new TipDialog(mActivity, "充值规则", msg).show();
            }

            @Override
            public void getChongZhiMoneySuccess(List<RechargeItemBean> rechargeItemBeans) {
                initAdapter(rechargeItemBeans);
            }

            @Override
            public void buyLebiSuccess(BugLeBiBean buyLebiSuccess) {
                // Second step of the order: the order number from buyLebi requests the signed
                // payment parameters.
                ordinaryPresenter.wxPay(buyLebiSuccess.getOrder_sn());
            }

            @Override
            public void wxPaySuccess(PayByWXBean buyLebiSuccess) {
                tuneUpWeiXin(buyLebiSuccess);
            }
        });

        ordinaryPresenter.getMineWalletIndex();
        // The response arrives in getChongZhiMoneySuccess, which builds the grid.
        ordinaryPresenter.getChongZhiMoney(0);
    }

    @OnClick({R.id.iv_back, R.id.ll_pay_wx, R.id.ll_pay_ali, R.id.tv_pay_rule, R.id.tv_right, R.id.tv_recharge})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_pay_wx:
                payType = 1;
                iv_pay_wx.setBackgroundResource(R.drawable.check_box_selected);
                iv_pay_ali.setBackgroundResource(R.drawable.check_box_unselected);
                break;
            case R.id.ll_pay_ali:
                payType = 2;
                iv_pay_wx.setBackgroundResource(R.drawable.check_box_unselected);
                iv_pay_ali.setBackgroundResource(R.drawable.check_box_selected);
                break;
            case R.id.tv_pay_rule://充值规则
                // The text comes back through getExplain and is shown in the rules dialog.
                ordinaryPresenter.getExplain(26);
                break;
            case R.id.tv_right://充值明细
                AppApplication.openActivity(mActivity, RechargeRecordDetailedActivity.class);
                break;
            case R.id.tv_recharge://充值立即支付
                // 充值项尚未加载或列表为空时不下单
                if (selectedBean != null) {
                    ordinaryPresenter.buyLebi(selectedBean.getId());
                }
                break;
        }
    }

    private void initAdapter(List<RechargeItemBean> itemBeans) {
        // On an empty list nothing is preselected, and selectedBean keeps its previous value.
        if (itemBeans.size() > 0) {
            selectedBean = itemBeans.get(0);
            itemBeans.get(0).setSelected(true);
        }
        // Each call builds a new adapter on the list it receives, and the click listener below
        // changes that same list.
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        MineRechargeAdapter rechargeAdapter = new MineRechargeAdapter(mActivity);
        recyclerView.setAdapter(rechargeAdapter);
        rechargeAdapter.addNewData(itemBeans);

        rechargeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Clears every flag and then sets the tapped one, so exactly one option is
                // selected. For example, tapping position 2 after position 0 leaves only item 2
                // selected and stores it in selectedBean.
                for (int i = 0; i < itemBeans.size(); i++) {
                    itemBeans.get(i).setSelected(false);
                }
                itemBeans.get(position).setSelected(true);
                selectedBean = itemBeans.get(position);
                rechargeAdapter.refreshData(itemBeans);
            }
        });
    }

    // 调起微信支付
    private void tuneUpWeiXin(PayByWXBean bean) {
        // Creates the API with no app id, then registers the app id from the response before
        // sending.
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        // 将该app注册到微信
        api.registerApp(bean.getAppid());
        //支付
        PayReq request = new PayReq();
        // Every field is copied as received from the payment response, because the signature
        // covers these values and any change would make it invalid.
        request.appId = bean.getAppid();
        request.partnerId = bean.getPartnerid();
        request.prepayId = bean.getPrepayid();
        request.packageValue = bean.getPackageX();
        request.nonceStr = bean.getNoncestr();
        request.timeStamp = bean.getTimestamp();
        request.sign = bean.getSign();
        LogUtil.i("支付数据：" + bean.getAppid() + "   " + bean.getPartnerid() + "   " + bean.getPrepayid() + "   " + bean.getPackageX() + "   " + bean.getTimestamp());
        // Hands the request to the WeChat app. This screen learns the outcome only through the
        // EventBusBean that onEvent receives.
        api.sendReq(request);
    }

    /**
     * Runs on the main thread. Any EventBusBean id other than WE_CHAT_PAY_COMPLETE is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusBean eventBusBean) {
        if (eventBusBean.getId() == EventTypes.WE_CHAT_PAY_COMPLETE) {
            toast("充值成功");
            //刷新钱包线上
            EventBus.getDefault().post("充值成功");
            // Closes the screen after posting, so MineWalletActivity, which is listening for the
            // string, shows the refreshed balance.
            finish();
        }
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }
}
