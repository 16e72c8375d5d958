/*
 * Shows the details of one consultation order and offers the actions its status allows.
 * initViewsAndEvents reads the order id from the intent, builds the presenter with a callback
 * object and asks for the detail; getOrderDetailSuccess stores the order number and counselor id,
 * then initOrderDetail fills the views and picks which buttons show. Taps go to onClick, which
 * either opens another screen or calls the presenter; the presenter's success callbacks post
 * EventBus strings and reload the detail. The presenter must exist before any click or event, and
 * orderSn and counselorId stay null until the first detail response arrives.
 */
package com.ixvera.HappyYouth.ui.mine.activity_ordinary;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.tencent.uikit.modules.chat.base.ChatInfo;
import com.ixvera.HappyYouth.ui.chat.ChatActivity;
import com.ixvera.HappyYouth.ui.home.activity.HomeConsultDetailActivity;
import com.ixvera.HappyYouth.ui.home.activity.HomeConsultOrderPayActivity;
import com.ixvera.HappyYouth.ui.mine.bean.MineOrderDetailBean;
import com.ixvera.HappyYouth.ui.mine.bean.MineOrderReasonBean;
import com.ixvera.HappyYouth.ui.mine.popwindow.SelectOrderCausePopWindow;
import com.ixvera.HappyYouth.ui.mine.presenter.MineOrderPresenter;
import com.ixvera.HappyYouth.util.UIUtils;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.CommonUtil;
import com.example.framwork.utils.DateUtil;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.PriceUtils;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.widget.CountDownLL;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Layout, status-bar colour and EventBus use are supplied through the BaseActivity hooks below,
 * and ButterKnife binds the fields that follow.
 */
public class MineOrderDetailActivity extends BaseActivity {

    @BindView(R.id.nsv)
    NestedScrollView nsv;

    @BindView(R.id.tv_order_sn)
    TextView tvOrderSn;
    @BindView(R.id.tv_change_price)
    TextView tvChangePrice;
    @BindView(R.id.ll_change_price)
    LinearLayout llChangePrice;
    @BindView(R.id.tv_real_pay_price)
    TextView tvRealPayPrice;
    @BindView(R.id.ll_real_pay_price)
    LinearLayout llRealPayPrice;
    @BindView(R.id.tv_order_payment)
    TextView tvOrderPayment;

    @BindView(R.id.tv_order_sn_copy)
    TextView tvOrderSnCopy;

    @BindView(R.id.rl_chat_consult)
    RelativeLayout rlChatConsult;
    @BindView(R.id.tv_chat_consult)
    TextView tvChatConsult;

    @BindView(R.id.view_head)
    View view_head;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_title_head)
    LinearLayoutCompat ll_title_head;

    @BindView(R.id.iv_order_type_bg)
    ImageView ivOrderTypeBg;
    @BindView(R.id.iv_order_state)
    ImageView ivOrderState;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.cd_time_down)
    CountDownLL mTimeDown;
    @BindView(R.id.ll_surplus_time)
    LinearLayout llSurplusTime;
    @BindView(R.id.iv_header)
    RoundedImageView ivHeader;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_label_meal)
    TextView tvLabelMeal;
    @BindView(R.id.tv_order_type_name2)
    TextView tvOrderTypeName2;
    @BindView(R.id.iv_consult_type)
    ImageView ivConsultType;
    @BindView(R.id.tv_consult_type)
    TextView tvConsultType;
    @BindView(R.id.ll_call_time_long)
    LinearLayout llCallTimeLong;
    @BindView(R.id.tv_call_time_long)
    TextView tvCallTimeLong;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_refund_type)
    TextView tvRefundType;
    @BindView(R.id.tv_refund_time)
    TextView tvRefundTime;
    @BindView(R.id.tv_refund_case)
    TextView tvRefundCase;
    @BindView(R.id.ll_refund_case)
    LinearLayout llRefundCase;
    @BindView(R.id.tv_cancel_type)
    TextView tvCancelType;
    @BindView(R.id.tv_cancel_time)
    TextView tvCancelTime;
    @BindView(R.id.tv_cancel_case)
    TextView tvCancelCase;
    @BindView(R.id.ll_cancel_case)
    LinearLayout llCancelCase;
    @BindView(R.id.tv_order_time_create)
    TextView tvOrderTimeCreate;
    @BindView(R.id.tv_order_price)
    TextView tvYingFuPrice;
    @BindView(R.id.tv_order_discount)
    TextView tvOrderDiscount;
    @BindView(R.id.ll_order_discount)
    LinearLayout llOrderDiscount;
    @BindView(R.id.tv_service_remark)
    TextView tv_service_remark;
    @BindView(R.id.ll_service_remark)
    LinearLayout ll_service_remark;

    @BindView(R.id.tv_order_cancel)
    TextView tvOrderCancel;
    @BindView(R.id.tv_order_del)
    TextView tvOrderDel;
    @BindView(R.id.tv_order_refund)
    TextView tvOrderRefund;
    @BindView(R.id.tv_order_ping)
    TextView tvOrderPing;
    @BindView(R.id.tv_order_finish)
    TextView tvOrderFinish;

    /**
     * Order id taken from the "index" intent extra; it keys every detail reload, cancel and finish
     * request and is sent to the pay, review and after-sale screens.
     */
    private String aid;
    private MineOrderPresenter mPresenter;
    /**
     * List position from the "position" intent extra, 0 when absent; it is handed to the presenter
     * and the after-sale screens along with the order.
     */
    private int mPosition;
    /**
     * Order number from the last detail response; used for delete, copy and as the "index" extra
     * of the pay screen.
     */
    private String orderSn;
    /**
     * Counselor id as text from the last detail response; null before it arrives, which is why the
     * chat tap checks it.
     */
    private String counselorId;
    /**
     * Starts true and is set false when the payment or acceptance countdown has already run out or
     * reaches zero; nothing here sets it back, so a timed-out order stays unpayable for the life
     * of this screen.
     */
    private boolean isGoPayment = true;
    /**
     * Payable amount, already formatted, as shown in the payable row; passed to the pay screen as
     * "price".
     */
    private String mPayPrice;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_order_detail;
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    @Override
    protected void initViewsAndEvents() {

        // The top spacer takes the status bar height so content starts below the transparent
        // status bar; the header adds 44dp, converted to pixels, for the title bar itself.
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        view_head.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity) + UIUtils.dip2Px(44);

        // Switches the title bar between two looks: near the top it is transparent with a white
        // back icon over the header image, further down it is white with dark text.
        nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The threshold is 5 pixels, so scrollY 4 keeps the transparent bar and scrollY 5
                // turns it white.
                if (scrollY < 5) {
                    ll_title_head.setBackgroundResource(R.color.transparent);
                    iv_back.setImageResource(R.mipmap.ic_back_white);
                    tv_title.setTextColor(UIUtils.getColor(R.color.white));
                } else {
                    ll_title_head.setBackgroundResource(R.color.white);
                    iv_back.setImageResource(R.mipmap.ic_back_black);
                    tv_title.setTextColor(UIUtils.getColor(R.color.color_333333));
                }
            }
        });

        tv_title. setText("订单详情");

        aid = getIntent().getStringExtra("index");
        mPosition = getIntent().getIntExtra("position", 0);
        // Callback object through which the presenter reports results; every screen refresh after
        // an action runs through getOrderDetail again rather than editing views in place.
        mPresenter = new MineOrderPresenter(mActivity, new MineOrderPresenter.IMerchantListView() {
            @Override
            public void getOrderReason(int type, int listPosition, String aid, List<MineOrderReasonBean> orderReason) {
                SelectOrderCausePopWindow(type, listPosition, aid, orderReason);
            }

            @Override
            public void getOrderCancelSuccess(int position) {
                // Other screens are told by a string event carrying the order id, then this screen
                // reloads so the cancelled state and delete button appear.
                EventBus.getDefault().post("取消订单成功:" + MineOrderDetailActivity.this.aid);
                mPresenter.getOrderDetail(MineOrderDetailActivity.this.aid, 1);
            }

            @Override
            public void getOrderDetailSuccess(MineOrderDetailBean data) {
                orderSn = data.getOrder_sn();
                counselorId = String.valueOf(data.getCounselor_id());
                // Status 4 is not drawn here: the after-sale detail screen is opened with the same
                // id and position and this one finishes. initOrderDetail still runs on the already
                // finishing screen.
                if (data.getStatus() == 4) {
                    Bundle bundle = new Bundle();
                    bundle.putString("index", String.valueOf(data.getAid()));
                    bundle.putInt("position", mPosition);
                    AppApplication.openActivity(mActivity, MineOrderAfterSaleDetailActivity.class, bundle);
                    finish();
                }
                initOrderDetail(data);
            }

            @Override
            public void getOrderDelSuccess(int position) {
                // After a delete the order no longer exists, so the screen closes instead of
                // reloading.
                EventBus.getDefault().post("删除订单成功:" + aid);
                finish();
            }

            @Override
            public void consultFinishOrderSuccess(String data) {
                // Finishing the consultation is broadcast and the detail is reloaded to show the
                // completed state.
                EventBus.getDefault().post("结束订单:" + aid);
                mPresenter.getOrderDetail(aid, 1);
            }

            @Override
            public void mError(int errorCode, BaseResponseBean className, Exception e, String error) {
            }
        });
        // First load; everything else on the screen waits on this response.
        mPresenter.getOrderDetail(aid, 1);
    }

    @Override
    public void onEventMainThread(String message) {
        super.onEventMainThread(message);
        // Reloads the detail when another screen reports a refund request, a finished payment or a
        // finished review; contains() is used because such messages may carry extra text, such as
        // an order id, after the marker.
        if (message.contains("申请退款:") || message.contains("支付完成") || message.contains("评价完成")) {
            LogUtil.i("消息   " + message);
            mPresenter.getOrderDetail(aid, 1);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_user_name, R.id.iv_header, R.id.rl_chat_consult, R.id.tv_order_cancel,
            R.id.tv_order_del, R.id.tv_order_finish, R.id.tv_order_payment, R.id.tv_order_sn_copy,
            R.id.tv_order_refund, R.id.tv_order_ping})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Header image and nickname fall through to the same case and open the counselor's
            // profile. The braces keep this Bundle local so it does not clash with the one
            // declared later at switch scope.
            case R.id.iv_header:
            case R.id.tv_user_name: {
                Bundle bundle = new Bundle();
                bundle.putString("index", counselorId);
                AppApplication.openActivity(mActivity, HomeConsultDetailActivity.class, bundle);
                break;
            }
            case R.id.rl_chat_consult:
                // counselorId is null until the detail has loaded, so a tap before then does
                // nothing.
                if (TextUtils.isEmpty(counselorId)) {
                    return;
                }
                ChatInfo chatInfo = new ChatInfo();
                // The chat is opened for a single counselor id; the ChatInfo is passed whole as
                // the "chatInfo" extra.
                chatInfo.setType(1);
                chatInfo.setId(counselorId);
                Intent intent = new Intent(mActivity, ChatActivity.class);
                intent.putExtra("chatInfo", chatInfo);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.tv_order_cancel:
                // The presenter first fetches cancel reasons; the cancel itself is only sent after
                // one is chosen in the pop-up, with type 1.
                mPresenter.getOrderCancelReason(mPosition, aid, 1);
                break;
            case R.id.tv_order_del:
                // Deleting needs a confirm dialog; the right button sends the order number, not
                // the id, to the presenter.
                showTwoBtnDialog("提示", "确定删除该订单？", "取消", "确定", new QuickActivity.IDialogListener() {
                    @Override
                    public void rightClick() {
                        mPresenter.getOrderDel(mPosition, orderSn);
                    }

                    @Override
                    public void leftClick() {
                        dismissQuickDialog();
                    }
                });
                break;
            case R.id.tv_order_finish:
                showTwoBtnDialog("提示", "确定结束该订单？", "取消", "确定", new QuickActivity.IDialogListener() {
                    @Override
                    public void rightClick() {
                        mPresenter.consultFinishOrder(aid);
                    }

                    @Override
                    public void leftClick() {
                        dismissQuickDialog();
                    }
                });
                break;
            case R.id.tv_order_payment://调起支付
                // A timed-out order shows a toast instead of opening the pay screen, since the
                // countdown may have ended while the button was still on screen.
                if (isGoPayment) {
                    Bundle bundle = new Bundle();
                    bundle.putString("index", orderSn);
                    bundle.putString("aid", aid);
                    bundle.putString("price", mPayPrice);
                    AppApplication.openActivity(mActivity, HomeConsultOrderPayActivity.class, bundle);
                } else {
                    toast("订单已结束");
                }
                break;
            case R.id.tv_order_ping:
                // This Bundle is declared at switch scope, and the refund case below reuses it
                // without its own declaration, so the two cases must keep this order.
                Bundle bundle = new Bundle();
                bundle.putString("index", counselorId);
                bundle.putString("aid", aid);
                AppApplication.openActivity(mActivity, MineOrderPingActivity.class, bundle);
                break;
            case R.id.tv_order_refund:
                bundle = new Bundle();
                // The empty string prefix turns a null id into the text "null" instead of passing
                // null.
                bundle.putString("index", "" + aid);
                bundle.putInt("position", mPosition);
                AppApplication.openActivity(mActivity, MineOrderAfterSaleActivity.class, bundle);
                break;
            case R.id.tv_order_sn_copy:
                // Copies the order number to the clipboard through the shared helper.
                CommonUtil.copy(mActivity, orderSn);
                toast("已复制");
                break;
        }
    }

    /**
     * Fills every field from one detail response, then sets button visibility by status. Every
     * status branch sets each button it concerns explicitly, because a reload after an action
     * reuses the same views and must overwrite the previous state.
     */
    private void initOrderDetail(MineOrderDetailBean mineOrderDetailBean) {
        // A set_meal_id of 0 means no package: the package label and discount row hide; otherwise
        // the discount value is shown as received.
        if (mineOrderDetailBean.getSet_meal_id() == 0){
            tvLabelMeal.setVisibility(View.GONE);
            llOrderDiscount.setVisibility(View.GONE);
        }else{
            llOrderDiscount.setVisibility(View.VISIBLE);
            tvOrderDiscount.setText(""+mineOrderDetailBean.getFavorable());
            tvLabelMeal.setVisibility(View.VISIBLE);
        }
        // Default role label, kept when user_identity matches none of the codes checked below.
        String userTypeName = "心理师";
        ImageLoaderUtils.displayHeader(mActivity, ivHeader, mineOrderDetailBean.getHead_img());

        tvUserName.setText(mineOrderDetailBean.getUser_nickname());

        // Consult types 1, 2 and 3 pick text, voice or video text and icon; any other value leaves
        // both as they were. A non-empty title then replaces the text but not the icon.
        if (mineOrderDetailBean.getConsult_type() == 1) {
            tvConsultType.setText("文字咨询");
            ivConsultType.setImageResource(R.mipmap.icon_service_text);
        } else if (mineOrderDetailBean.getConsult_type() == 2) {
            tvConsultType.setText("语音咨询");
            ivConsultType.setImageResource(R.mipmap.icon_service_voice);
        } else if (mineOrderDetailBean.getConsult_type() == 3) {
            tvConsultType.setText("视频咨询");
            ivConsultType.setImageResource(R.mipmap.icon_service_audio);
        }
        if (!TextUtils.isEmpty(mineOrderDetailBean.getTitle())) {
            tvConsultType.setText(mineOrderDetailBean.getTitle());
        }
        tvTime.setText(mineOrderDetailBean.getMinute());

        // Prefixing an empty string lets the identity compare as text whatever its type; for
        // example 2 becomes "2" and selects the listener label. The label is reused in the chat
        // button and the status lines below.
        if ("3".equals("" + mineOrderDetailBean.getUser_identity())) {
            userTypeName = "督导师";
        } else if ("2".equals("" + mineOrderDetailBean.getUser_identity())) {
            userTypeName = "倾听师";
        } else if ("1".equals("" + mineOrderDetailBean.getUser_identity())) {
            userTypeName = "心理师";
        } else if ("0".equals("" + mineOrderDetailBean.getUser_identity())) {
            userTypeName = "顾客";
        }
        tvOrderTypeName2.setText(userTypeName);
        tvChatConsult.setText("联系" + userTypeName);

        tvOrderSn.setText("" + mineOrderDetailBean.getOrder_sn());
        tvOrderTimeCreate.setText(mineOrderDetailBean.getCreate_time() == null ? "" : mineOrderDetailBean.getCreate_time());
        tvRealPayPrice.setText("￥" + PriceUtils.formatPrice(mineOrderDetailBean.getReal_money()));
        tvChangePrice.setText("￥" + PriceUtils.formatPrice(mineOrderDetailBean.getChange_money()));
        tvYingFuPrice.setText("￥" + PriceUtils.formatPrice(mineOrderDetailBean.getPayable_money()));
        // Stored separately from the displayed text because the pay screen expects the amount
        // without the currency sign.
        mPayPrice = PriceUtils.formatPrice(mineOrderDetailBean.getPayable_money());

        if (TextUtils.isEmpty(mineOrderDetailBean.getRemark())) {
            ll_service_remark.setVisibility(View.GONE);
        } else {
            ll_service_remark.setVisibility(View.VISIBLE);
            tv_service_remark.setText(mineOrderDetailBean.getRemark());
        }

        // Status -1 and 99 are both treated as cancelled: only delete remains, and the countdown
        // is stopped so it cannot fire later.
        if (mineOrderDetailBean.getStatus() == -1 || mineOrderDetailBean.getStatus() == 99) {//已取消
            tvOrderCancel.setVisibility(View.GONE);
            tvOrderDel.setVisibility(View.VISIBLE);
            tvOrderPayment.setVisibility(View.GONE);
            tvOrderPing.setVisibility(View.GONE);
            tvOrderRefund.setVisibility(View.GONE);
            tvOrderFinish.setVisibility(View.GONE);

            mTimeDown.stopTimer();
            tvOrderState.setText("订单已取消");
            ivOrderState.setImageResource(R.mipmap.mine_order_state_cancel);
            llSurplusTime.setVisibility(View.GONE);

            // The cancel block is shown only when the response carries cancel details; each null
            // field is shown as empty text.
            if (mineOrderDetailBean.getCancel() != null) {
                llCancelCase.setVisibility(View.VISIBLE);
                tvCancelType.setText(mineOrderDetailBean.getCancel().getCancel_type() == null ? "" : mineOrderDetailBean.getCancel().getCancel_type());
                tvCancelTime.setText(mineOrderDetailBean.getCancel().getCreate_time() == null ? "" : mineOrderDetailBean.getCancel().getCreate_time());
                tvCancelCase.setText(mineOrderDetailBean.getCancel().getReason_title() != null ? mineOrderDetailBean.getCancel().getReason_title() : "");
            }
        } else if (mineOrderDetailBean.getStatus() == 0) {//待支付
            tvOrderCancel.setVisibility(View.VISIBLE);
            tvOrderDel.setVisibility(View.GONE);
            tvOrderPayment.setVisibility(View.VISIBLE);
            tvOrderPing.setVisibility(View.GONE);
            tvOrderRefund.setVisibility(View.GONE);
            tvOrderFinish.setVisibility(View.GONE);

            tvOrderState.setText("订单已提交，请支付");
            ivOrderState.setImageResource(R.mipmap.mine_order_state_wait);
            llSurplusTime.setVisibility(View.VISIBLE);
            // Remaining time is time_out minus now, with now divided by 1000 to compare in the
            // same unit as time_out. For example, now 5000500 gives 5000, and time_out 5900 leaves
            // 900 to count down; a time_out of 4990 gives -10 and the order is shown as timed out
            // straight away.
            long curTime = DateUtil.getInstance().getCurTime() / 1000;
            long time = mineOrderDetailBean.getTime_out() - curTime;
            if (time < 0) {
                isGoPayment = false;
                tvOrderCancel.setVisibility(View.GONE);
                tvOrderState.setText("订单超时，已取消");
                llSurplusTime.setVisibility(View.GONE);
            } else {
                // The old timer is stopped before the new count is set, so a reload does not leave
                // two countdowns running.
                mTimeDown.stopTimer();
                mTimeDown.setCountDownNum(time);
                mTimeDown.setMyOnClick(() -> {
                    // onDestroy sets mTimeDown to null, so a countdown that ends after the screen
                    // is gone skips touching the views.
                    if (mTimeDown != null) {
                        isGoPayment = false;
                        tvOrderCancel.setVisibility(View.GONE);
                        tvOrderState.setText("订单超时，已取消");
                        llSurplusTime.setVisibility(View.GONE);
                    }
                });
            }
        } else if (mineOrderDetailBean.getStatus() == 1) {//待受理
            tvOrderCancel.setVisibility(View.GONE);
            tvOrderDel.setVisibility(View.GONE);
            tvOrderPayment.setVisibility(View.GONE);
            tvOrderPing.setVisibility(View.GONE);
            tvOrderRefund.setVisibility(View.VISIBLE);
            tvOrderFinish.setVisibility(View.GONE);

            tvOrderState.setText("等待" + userTypeName + "受理");
            ivOrderState.setImageResource(R.mipmap.mine_order_state_wait_pending);
            llSurplusTime.setVisibility(View.VISIBLE);
            long curTime = DateUtil.getInstance().getCurTime() / 1000;
            long time = mineOrderDetailBean.getTime_out() - curTime;

            if (time < 0) {
                isGoPayment = false;
                tvOrderState.setText("订单超时，已取消");
                llSurplusTime.setVisibility(View.GONE);
                // This return skips the change-price and paid-price rows at the end, so on a
                // timed-out acceptance they keep the visibility from any earlier load.
                return;
            } else {
                mTimeDown.stopTimer();
                mTimeDown.setCountDownNum(time);
                mTimeDown.setMyOnClick(() -> {
                    if (mTimeDown != null) {
                        isGoPayment = false;
                        tvOrderState.setText("订单超时，已取消");
                        llSurplusTime.setVisibility(View.GONE);
                    }
                });
            }
        } else if (mineOrderDetailBean.getStatus() == 2) {//待咨询
            tvOrderCancel.setVisibility(View.GONE);
            tvOrderDel.setVisibility(View.GONE);
            tvOrderPayment.setVisibility(View.GONE);
            tvOrderPing.setVisibility(View.GONE);
            tvOrderRefund.setVisibility(View.VISIBLE);
            tvOrderFinish.setVisibility(View.VISIBLE);

            tvOrderState.setText("订单待咨询，请联系" + userTypeName);
            ivOrderState.setImageResource(R.mipmap.mine_order_state_had_pend);
            llSurplusTime.setVisibility(View.GONE);
        } else if (mineOrderDetailBean.getStatus() == 3) {//已完成
            tvOrderCancel.setVisibility(View.GONE);
            tvOrderDel.setVisibility(View.GONE);
            tvOrderPayment.setVisibility(View.GONE);
            llSurplusTime.setVisibility(View.GONE);
            tvOrderFinish.setVisibility(View.GONE);

            ivOrderState.setImageResource(R.mipmap.mine_order_state_completed);
            // An evaluate value of 0 offers the review button and asks for a review; any other
            // value hides it.
            if (mineOrderDetailBean.getEvaluate() == 0) {
                tvOrderPing.setVisibility(View.VISIBLE);
                tvOrderState.setText("订单已完成，请评价");
            } else {
                tvOrderPing.setVisibility(View.GONE);
                tvOrderState.setText("订单已完成");
            }
            if (mineOrderDetailBean.getIs_refund() == 0) {//未提交退款
                tvOrderRefund.setVisibility(View.GONE);
            } else {//已申请退款
                // Once a refund has been applied for, the refund button stays visible but is
                // restyled grey with dark text.
                tvOrderRefund.setVisibility(View.VISIBLE);
                tvOrderRefund.setBackgroundResource(R.drawable.shape_f8f8f8_radius22);
                tvOrderRefund.setTextColor(UIUtils.getColor(R.color.color_333333));
            }
            //呼叫通话长度
            if (mineOrderDetailBean.getConsult_type() == 1) {
                llCallTimeLong.setVisibility(View.GONE);
            } else if (mineOrderDetailBean.getConsult_type() == 2) {
                llCallTimeLong.setVisibility(View.VISIBLE);
            } else if (mineOrderDetailBean.getConsult_type() == 3) {
                llCallTimeLong.setVisibility(View.VISIBLE);
            }
            // The total consult time is shown in minutes, followed by the minute unit text.
            tvCallTimeLong.setText(mineOrderDetailBean.getTotal_consult_time_m() + "分钟");
        }

        // The price-change and paid rows show only for positive amounts, so 0 or a negative value
        // hides them.
        if (mineOrderDetailBean.getChange_money() > 0){
            llChangePrice.setVisibility(View.VISIBLE);
        }else {
            llChangePrice.setVisibility(View.GONE);
        }

        if (mineOrderDetailBean.getReal_money() > 0){
            llRealPayPrice.setVisibility(View.VISIBLE);
        }else {
            llRealPayPrice.setVisibility(View.GONE);
        }

    }

    /**
     * Shows the reasons in a bottom pop-up. Only type 1 (cancel) acts on a choice: the selected
     * row's position picks the reason whose id is sent; other types close without a request.
     */
    private void SelectOrderCausePopWindow(int type, int listPosition, String aid, List<MineOrderReasonBean> orderCauseList) {
        SelectOrderCausePopWindow window = new SelectOrderCausePopWindow(mActivity, orderCauseList, (value, position) -> {
            if (type == 1) {
                mPresenter.getOrderCancel(listPosition, aid, orderCauseList.get(position).getId());
            }
        });
        window.setPopupGravity(Gravity.BOTTOM);
        window.showPopupWindow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is stopped and the reference cleared so a pending countdown callback cannot
        // reach views of a destroyed screen.
        if (mTimeDown != null) {
            mTimeDown.stopTimer();
            mTimeDown = null;
        }
    }
}
