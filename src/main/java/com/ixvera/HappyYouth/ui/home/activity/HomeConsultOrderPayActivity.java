/*
 * Runs the checkout screen for a consult order: it reads the order key, price and deadline from
 * the launching intent, then asks HomeConsultOrderPresenter for the order detail, which refreshes
 * those values and restarts the countdown. The user picks a payment type with choseType, and
 * chosePayMode sends the matching presenter request. A balance payment ends in getOrderPaySuccess;
 * a WeChat payment goes through wxPaySuccess and tuneUpWeiXin, and its completion arrives later as
 * an EventBusBean in onEvent. Both success paths post a string event carrying aid, open
 * HomeConsultOrderPaymentActivity, and close the detail and confirm screens along with this one.
 */
package com.ixvera.HappyYouth.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.common.EventBusBean;
import com.ixvera.HappyYouth.manager.EventTypes;
import com.ixvera.HappyYouth.tencent.uikit.modules.chat.ChatLayout;
import com.ixvera.HappyYouth.tencent.uikit.modules.chat.base.ChatInfo;
import com.ixvera.HappyYouth.tencent.uikit.modules.message.MessageInfoUtil;
import com.ixvera.HappyYouth.ui.chat.bean.CustomCommonMessage;
import com.ixvera.HappyYouth.ui.home.bean.PayByWXBean;
import com.ixvera.HappyYouth.ui.home.presenter.HomeConsultOrderPresenter;
import com.ixvera.HappyYouth.ui.mine.bean.MineOrderDetailBean;
import com.ixvera.HappyYouth.ui.mine.bean.MineWalletIndexBean;
import com.ixvera.HappyYouth.util.UIUtils;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.baseapp.AppManager;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.ArithUtils;
import com.example.framwork.utils.DateUtil;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.widget.CountDownLL;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 支付界面
 *
 */
public class HomeConsultOrderPayActivity extends BaseActivity {


    /**
     * Status-bar spacer; initViewsAndEvents sets its height to the status bar height.
     */
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    /**
     * Countdown widget for the payment deadline; onDestroy nulls it, and the order-detail timeout
     * callback checks for that.
     */
    @BindView(R.id.cd_time_down)
    CountDownLL mTimeDown;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.ll_pay_wechat)
    LinearLayout llPayWechat;
    @BindView(R.id.tv_yu_e)
    TextView tv_yu_e;
    @BindView(R.id.iv_yu_e)
    ImageView ivYuE;
    @BindView(R.id.ll_pay_yu_e)
    LinearLayout llPayYuE;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.ll_pay_alipay)
    LinearLayout llPayAlipay;
    @BindView(R.id.ll_order_place)
    LinearLayout llOrderPlace;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_consult_order_pay;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void getIntentData(Intent intent) {//支付类型 默认微信支付 0余额 1微信 2支付宝
    }


    /**
     * Starts as the intent's "index" extra and is replaced by a non-empty order_sn from the order
     * detail; both payment requests use it.
     */
    private String orderSn;
    /**
     * Price kept as a string; it is shown through ArithUtils.saveSecond and parsed with
     * Double.parseDouble for the balance comparison.
     */
    private String mPrice;
    private String aid;
    /**
     * Uses the same codes as choseType and chosePayMode (0, 1, 2) and starts at 1, matching the
     * choseType(1) call made on start.
     */
    private int payType = 1;

    @Override
    protected void initViewsAndEvents() {
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        tvTitle.setText("立即支付");
        // The balance and Alipay rows start hidden, so WeChat is the only visible choice until
        // something shows them.
        llPayYuE.setVisibility(View.GONE);
        llPayAlipay.setVisibility(View.GONE);
        choseType(1);
        // Read as an absolute deadline in seconds, because it is compared with getCurTime()/1000;
        // for example, time_out 1000 at current second 940 leaves a 60-second countdown, and 0
        // skips the countdown entirely.
        int timeDown = getIntent().getIntExtra("time_out", 0);
        orderSn = getIntent().getStringExtra("index");
        mPrice = getIntent().getStringExtra("price");
        aid = getIntent().getStringExtra("aid");
        tvPrice.setText(ArithUtils.saveSecond(mPrice));
        if (timeDown > 0) {
            long curTime = DateUtil.getInstance().getCurTime() / 1000;
            long time = timeDown - curTime;
            LogUtil.i(timeDown + "   时间：" + time);
            // A deadline that has already passed closes the screen, as the countdown's end does.
            if (time < 0) {
                toast("订单超时");
                finish();
                return;
            }
            // Stops any running count before setting a new one, because getOrderDetailSuccess
            // resets the same widget a second time.
            mTimeDown.stopTimer();
            mTimeDown.setCountDownNum(time);
            mTimeDown.setMyOnClick(() -> {
                toast("订单超时");
                finish();
            });
        }
        mPresenter = new HomeConsultOrderPresenter(mActivity, new HomeConsultOrderPresenter.IMerchantListView() {
            @Override
            public void getOrderPaySuccess(BaseResponseBean message) {
                // Balance-payment success: order_id comes from the response data, and the server's
                // time rather than device time goes to the result screen.
                String orderId = JSONUtils.getNoteJson(message.getData(), "order_id");
                EventBus.getDefault().post("支付完成:" + aid);
                Bundle bundle = new Bundle();
                bundle.putString("time", message.getTime());//时间戳
                bundle.putString("order_id", orderId);
                bundle.putString("type", "余额支付");
                AppApplication.openActivity(mActivity, HomeConsultOrderPaymentActivity.class, bundle);
                AppManager.getAppManager().finishActivity(HomeConsultDetailActivity.class);
                AppManager.getAppManager().finishActivity(HomeConsultYuYueConfirmActivity.class);
                finish();
            }

            @Override
            public void getOrderDetailSuccess(MineOrderDetailBean bean) {
                // Saved for sendCustomMsg, which reads the counselor, set meal, consult type and
                // minutes from it.
                orderDetailBean = bean;
                // Intent values are overridden only by non-empty or positive detail fields, so a
                // partial detail keeps what the intent supplied.
                if (!TextUtils.isEmpty(bean.getOrder_sn())) {
                    orderSn = bean.getOrder_sn();
                }
                if (bean.getAid() > 0) {
                    aid = String.valueOf(bean.getAid());
                }
                // change_money wins over payable_money; for example, change_money 0 and
                // payable_money 88.5 set mPrice to "88.5", and if both are 0 the intent price
                // stays.
                if (bean.getChange_money() > 0) {
                    mPrice = String.valueOf(bean.getChange_money());
                    tvPrice.setText(ArithUtils.saveSecond(mPrice));
                } else if (bean.getPayable_money() > 0) {
                    mPrice = String.valueOf(bean.getPayable_money());
                    tvPrice.setText(ArithUtils.saveSecond(mPrice));
                }
                long curTime = DateUtil.getInstance().getCurTime() / 1000;
                long time = bean.getTime_out() - curTime;
                LogUtil.i(bean.getTime_out() + "   时间：" + time);
                // Unlike the intent path, an already-passed deadline here leaves the screen open
                // and the earlier countdown untouched.
                if (time < 0) {
                    return;
                }
                mTimeDown.stopTimer();
                mTimeDown.setCountDownNum(time);
                mTimeDown.setMyOnClick(() -> {
                    // onDestroy sets mTimeDown to null, so a callback that fires after teardown
                    // does nothing.
                    if (mTimeDown != null) {
                        toast("订单超时");
                        finish();
                    }
                });
            }

            @Override
            public void getMyOrdinarySuccess(MineWalletIndexBean mineWalletIndexBean) {
                // Balance check: with user_money "50.00" and mPrice "88.5", 50 < 88.5 disables and
                // greys the balance row; a balance that covers the price enables the row and
                // selects it.
                if (mineWalletIndexBean == null || TextUtils.isEmpty(mineWalletIndexBean.getUser_money())) {
                    return;
                }
                LogUtil.i("比较大小：" + Double.parseDouble(mineWalletIndexBean.getUser_money()) + "   " + Double.parseDouble(mPrice));
                if (Double.parseDouble(mineWalletIndexBean.getUser_money()) >= Double.parseDouble(mPrice)) {
                    tv_yu_e.setTextColor(UIUtils.getColor(R.color.color_666666));
                    llPayYuE.setEnabled(true);
                    choseType(0);
                } else {
                    llPayYuE.setEnabled(false);
                    tv_yu_e.setTextColor(UIUtils.getColor(R.color.color_D6D6D6));
                }
                tv_yu_e.setText("余额:￥" + mineWalletIndexBean.getUser_money());
            }

            @Override
            public void wxPaySuccess(PayByWXBean payByWXBean) {//使用微信支付
                // Gets the prepay parameters from the presenter and passes them straight to the
                // WeChat SDK call.
                tuneUpWeiXin(payByWXBean);
            }
        });
        // Loads the order detail by aid; the result comes back through getOrderDetailSuccess
        // above.
        mPresenter.getOrderDetail(aid, 1);
    }

    private HomeConsultOrderPresenter mPresenter;


    @OnClick({R.id.iv_back, R.id.ll_pay_wechat, R.id.ll_pay_yu_e, R.id.ll_pay_alipay, R.id.ll_order_place//订单支付
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                onBackPressed();
                break;
            case R.id.ll_pay_wechat://微信支付

                choseType(1);
                break;
            case R.id.ll_pay_yu_e://余额支付

                choseType(0);
                break;
            case R.id.ll_pay_alipay://暂时没有支付宝支付

                choseType(2);
                break;
            case R.id.ll_order_place:
                chosePayMode();//立即支付
                break;
            default:
                break;
        }
    }

    /**
     * Sends the request for the selected type: 0 pays from balance through getOrderPay and lands
     * in getOrderPaySuccess, 1 asks for WeChat prepay data that lands in wxPaySuccess, and 2 only
     * shows a toast.
     */
    private void chosePayMode() {
        switch (payType) {
            case 0:
                mPresenter.getOrderPay(orderSn, "", 1);
                break;
            case 1://微信支付
                mPresenter.wxPay(orderSn);
                break;
            case 2://支付宝支付
                toast("支付宝支付");
                break;
            default:
                break;
        }
    }

    /**
     * Sets payType and the three check icons so the chosen row alone shows as selected; any other
     * code leaves both the type and the icons unchanged.
     */
    private void choseType(int type) {
        switch (type) {
            case 0://余额支付
                payType = 0;
                ivYuE.setImageResource(R.drawable.check_box_selected);
                ivWechat.setImageResource(R.drawable.check_box_unselected);
                ivAlipay.setImageResource(R.drawable.check_box_unselected);
                break;
            case 1://微信支付
                payType = 1;
                ivYuE.setImageResource(R.drawable.check_box_unselected);
                ivWechat.setImageResource(R.drawable.check_box_selected);
                ivAlipay.setImageResource(R.drawable.check_box_unselected);
                break;
            case 2://支付宝支付
                payType = 2;
                ivYuE.setImageResource(R.drawable.check_box_unselected);
                ivWechat.setImageResource(R.drawable.check_box_unselected);
                ivAlipay.setImageResource(R.drawable.check_box_selected);
                break;
            default:
                break;
        }
    }

    /**
     * Stays null until getOrderDetailSuccess runs; onEvent checks this before sending the chat
     * message.
     */
    private MineOrderDetailBean orderDetailBean;

    /**
     * Builds a PayReq from the server-signed fields and hands it to the WeChat app; this method
     * does not report the outcome, which is handled in onEvent.
     */
    private void tuneUpWeiXin(PayByWXBean mPayByWXBean) {
        IWXAPI mWXApi = WXAPIFactory.createWXAPI(this, null);
        // Registers with the app id from the server response before the request is sent.
        mWXApi.registerApp(mPayByWXBean.getAppid());

        PayReq request = new PayReq();
        request.appId = mPayByWXBean.getAppid();//公众号的唯一标识
        request.partnerId = mPayByWXBean.getPartnerid();//商户号
        request.prepayId = mPayByWXBean.getPrepayid();
        request.packageValue = mPayByWXBean.getPackageX();
        request.nonceStr = mPayByWXBean.getNoncestr();
        request.timeStamp = mPayByWXBean.getTimestamp();
        request.sign = mPayByWXBean.getSign();
        LogUtil.i("支付数据：" + mPayByWXBean.getAppid() + "   " + mPayByWXBean.getPartnerid() + "   " + mPayByWXBean.getPackageX() + "   " + mPayByWXBean.getTimestamp());
        mWXApi.sendReq(request);
    }

    /**
     * Runs on the main thread because it opens an activity and finishes this one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusBean event) {//  支付完成
        if (event.getId() == EventTypes.WE_CHAT_PAY_COMPLETE) {//微信支付成功
            EventBus.getDefault().post("支付完成:" + aid);
            // sendCustomMsg reads orderDetailBean, so the message is sent only when the order
            // detail has loaded.
            if (orderDetailBean != null) {
                sendCustomMsg("您有一个新订单");
            }
            Bundle bundle = new Bundle();
            // This path stamps the result with device time in seconds and passes aid as order_id,
            // whereas the balance path uses the server time and the returned order_id.
            bundle.putString("time", String.valueOf(System.currentTimeMillis() / 1000));//时间戳
            bundle.putString("order_id", aid);
            bundle.putString("type", "微信支付");
            AppApplication.openActivity(mActivity, HomeConsultOrderPaymentActivity.class, bundle);
            AppManager.getAppManager().finishActivity(HomeConsultDetailActivity.class);
            AppManager.getAppManager().finishActivity(HomeConsultYuYueConfirmActivity.class);
            finish();
        }
    }

    /**
     * 发送自定义消息
     */
    private void sendCustomMsg(String msgInfo) {
        // Creates a ChatLayout that is never shown, only to send a message to the order's
        // counselor, whose id becomes the ChatInfo id.
        ChatLayout chatLayout = new ChatLayout(mActivity);
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(1);
        chatInfo.setId(String.valueOf(orderDetailBean.getCounselor_id()));
        chatLayout.setChatInfo(chatInfo);
        CustomCommonMessage commonMessage = new CustomCommonMessage();
        commonMessage.im_type = "2";
        commonMessage.order_status = 0;
        commonMessage.set_meal_id = orderDetailBean.getSet_meal_id();
        commonMessage.consult_type = orderDetailBean.getConsult_type();
        commonMessage.minute = orderDetailBean.getMinute();
        commonMessage.senderId = userInfo.getUser_id();//发送人id
        commonMessage.senderName = userInfo.user_nickname;//发送人昵称
        // The message body is the fastjson serialization of CustomCommonMessage; when msgInfo is
        // non-empty it is also passed to buildCustomMessage, and an empty body sends nothing.
        String content = JSONObject.toJSONString(commonMessage);
        if (!TextUtils.isEmpty(content)) {
            if (TextUtils.isEmpty(msgInfo)) {
                chatLayout.sendMessage(MessageInfoUtil.buildCustomMessage(content), false);
            } else {
                chatLayout.sendMessage(MessageInfoUtil.buildCustomMessage(content, msgInfo), false);
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Asks for confirmation before leaving: leftClick finishes the screen, rightClick only
        // dismisses the dialog, and the third listener does nothing.
        showTwoBtnDialog("确认离开收银台?", "您的订单还未完成支付，请尽快支付。", "确认离开", "继续支付", R.color.color_333333, R.color.color_666666, 0
                , 0, R.color.color_333333, R.color.color_666666,
                true, new QuickActivity.IDialogListener() {
                    @Override
                    public void rightClick() {
                        dismissQuickDialog();
                    }

                    @Override
                    public void leftClick() {
                        finish();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it can no longer fire, then nulls it so the timeout callback's
        // null check skips the toast and finish.
        if (mTimeDown != null) {
            mTimeDown.stopTimer();
            mTimeDown = null;
        }
    }
}
