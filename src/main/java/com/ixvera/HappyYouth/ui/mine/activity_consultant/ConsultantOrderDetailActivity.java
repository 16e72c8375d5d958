/*
 * Shows one consultation order to the consultant and lets them accept, reject, reprice, complete
 * or annotate it. On start it reads the order id from the intent, asks MineOrderPresenter for the
 * order detail and the price-change rule, and renders the detail in initOrderDetail. Every action
 * button calls the presenter. Its success callback mostly reloads the detail with the same id, so
 * the screen is rebuilt from fresh server data. A countdown widget tracks the payment or
 * acceptance deadline. The shared isGoPayment flag decides whether a price change may still be
 * offered.
 */
package com.ixvera.HappyYouth.ui.mine.activity_consultant;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseActivity;
import com.ixvera.HappyYouth.tencent.uikit.modules.chat.base.ChatInfo;
import com.ixvera.HappyYouth.ui.chat.ChatActivity;
import com.ixvera.HappyYouth.ui.dialog.ChangePriceDialog;
import com.ixvera.HappyYouth.ui.dialog.ConsultRefundDialog;
import com.ixvera.HappyYouth.ui.dialog.EditServiceRemarkDialog;
import com.ixvera.HappyYouth.ui.mine.bean.MineOrderDetailBean;
import com.ixvera.HappyYouth.ui.mine.presenter.MineOrderPresenter;
import com.ixvera.HappyYouth.util.UIUtils;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.CommonUtil;
import com.example.framwork.utils.DateUtil;
import com.example.framwork.utils.PriceUtils;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.widget.CountDownLL;
import com.makeramen.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;

public class ConsultantOrderDetailActivity extends BaseActivity {

    /**
     * Created in initViewsAndEvents. Both the detail requests and every order action go through
     * it.
     */
    private MineOrderPresenter mPresenter;
    /**
     * Order id taken from the "index" intent extra. Each presenter call and reload in this screen
     * is keyed by it.
     */
    private String aid;
    /**
     * Rebuilt on every tap of the reject button, so only the latest dialog is held here.
     */
    private ConsultRefundDialog refundDialog;

    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_title_head)
    LinearLayoutCompat ll_title_head;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.view_head)
    View view_head;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.ll_service_remark)
    LinearLayout ll_service_remark;

    @BindView(R.id.iv_header)
    RoundedImageView ivHeader;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_consult_type)
    ImageView ivConsultType;
    @BindView(R.id.tv_consult_type)
    TextView tvConsultType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.iv_order_state)
    ImageView ivOrderState;
    @BindView(R.id.ll_surplus_time)
    LinearLayout llSurplusTime;
    @BindView(R.id.cd_time_down)
    CountDownLL mTimeDown;
    @BindView(R.id.tv_order_type_name2)
    TextView tvOrderTypeName2;

    @BindView(R.id.ll_change_price)
    LinearLayout llChangePrice;
    @BindView(R.id.tv_order_sn)
    TextView tvOrderSn;

    @BindView(R.id.tv_order_sn_copy)
    TextView tvOrderSnCopy;
    @BindView(R.id.tv_order_time_create)
    TextView tvOrderTimeCreate;
    @BindView(R.id.tv_real_pay_price)
    TextView tvRealPayPrice;
    @BindView(R.id.tv_change_price)
    TextView tvChangePrice;
    @BindView(R.id.tv_order_price)
    TextView tvYingFuPrice;
    @BindView(R.id.tv_order_refund)
    TextView tv_order_refund;
    @BindView(R.id.tv_order_deal)
    TextView tv_order_deal;
    @BindView(R.id.tv_order_finish)
    TextView tv_order_finish;
    @BindView(R.id.tv_order_service_remark)
    TextView tv_order_service_remark;
    @BindView(R.id.tv_service_remark)
    TextView tv_service_remark;

    @BindView(R.id.tv_order_agree)
    TextView tv_order_agree;
    @BindView(R.id.tv_order_price_change)
    TextView tv_order_price_change;//改价
    @BindView(R.id.iv_order_type_bg)
    ImageView ivOrderTypeBg;
    @BindView(R.id.rl_chat_consult)
    RelativeLayout rlChatConsult;
    @BindView(R.id.tv_chat_consult)
    TextView tvChatConsult;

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

    @BindView(R.id.ll_call_time_long)
    LinearLayout llCallTimeLong;
    @BindView(R.id.tv_call_time_long)
    TextView tvCallTimeLong;

    @BindView(R.id.ll_real_pay_price)
    LinearLayout llRealPayPrice;
    @BindView(R.id.ll_order_discount)
    LinearLayout llOrderDiscount;
    @BindView(R.id.tv_order_discount)
    TextView tvOrderDiscount;
    @BindView(R.id.tv_label_meal)
    TextView tvLabelMeal;

    /**
     * Copied from the last loaded detail. Used by the copy button and null until the first load
     * succeeds.
     */
    private String orderSn;

    /**
     * Counterpart's user id from the last detail. Chat is refused while it is empty.
     */
    private String userId;
    private int mPosition;
    /**
     * Payable amount of the last loaded detail, kept as text to prefill the price-change dialog.
     */
    private String payableMoney;
    /**
     * Last rendered detail. The remark dialog reads its current remark from here.
     */
    private MineOrderDetailBean detailBean;
    /**
     * Price-change rule text from the presenter, passed into ChangePriceDialog. It stays null if
     * that request has not returned yet.
     */
    private String changeTip;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_consultant_order_detail;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    /**
     * Left empty because the intent extras are read later, in initViewsAndEvents.
     */
    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        // The top spacer gets the status bar height, and the header block gets that height plus
        // 44dp for the toolbar. This lets content sit under the transparent status bar.
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        view_head.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity) + UIUtils.dip2Px(44);
        nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The threshold of 5 px makes the header transparent with white icons only when
                // the page is at or near the top. Any further scroll switches it to an opaque
                // white bar with dark icons so the title stays readable.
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
        tv_title.setText("订单详情");
        aid = getIntent().getStringExtra("index");
        // Position extra defaults to 0 when the caller did not supply one.
        mPosition = getIntent().getIntExtra("position", 0);
        mPresenter = new MineOrderPresenter(mActivity, new MineOrderPresenter.IMerchantListView() {
            @Override
            public void getOrderDetailSuccess(MineOrderDetailBean bean) {
                // The bean's fields are cached before rendering, because the click handlers read
                // orderSn, userId, payableMoney and detailBean rather than the views.
                detailBean = bean;
                orderSn = bean.getOrder_sn();
                userId = bean.getUser_id();
                payableMoney = String.valueOf(bean.getPayable_money());
                initOrderDetail(bean);
            }


            @Override
            public void changePriceSuccess(String data) {
                EventBus.getDefault().post("改价成功");
                mPresenter.getOrderDetail(aid, 2);
            }

            @Override
            public void consultDealAllowOrder(String aid, String message, int status) {
                toast(message);
                EventBus.getDefault().post("处理订单:" + aid);
                if (status == 1) {
                    //受理
                    mPresenter.getOrderDetail(aid, 2);
                } else {
                    //拒绝
                    finish();
                }
            }

            @Override
            public void consultFinishOrderSuccess(String message) {
                toast(message);
                mPresenter.getOrderDetail(aid, 2);
            }

            @Override
            public void saveOrderRemarkSuccess(String message) {
                toast(message);
                mPresenter.getOrderDetail(aid, 2);
            }

            @Override
            public void getChangePriceRuleSuccess(String message) {
                changeTip = message;
            }

            @Override
            public void mError(int code, BaseResponseBean body, Exception exception, String msg) {

            }
        });
        // Detail and price-rule requests are both fired here. Their callbacks may arrive in either
        // order, since nothing here waits for one before the other.
        mPresenter.getOrderDetail(aid, 2);
        mPresenter.getChangePriceRule();
    }

    @OnClick({R.id.iv_back, R.id.tv_order_deal, R.id.tv_order_service_remark, R.id.tv_order_refund,
            R.id.tv_order_finish, R.id.tv_order_price_change, R.id.tv_order_sn_copy, R.id.rl_chat_consult})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_order_deal:
                // Acceptance only happens on the dialog's right button. An empty reason and status
                // 1 mark it as an accept rather than a reject.
                showTwoBtnDialog("您确定要受理用户订单吗?", new QuickActivity.IDialogListener() {
                    @Override
                    public void leftClick() {

                    }

                    @Override
                    public void rightClick() {
                        mPresenter.consultDealAllowOrder("", 1, aid);
                    }
                });
                break;
            case R.id.tv_order_finish:
                // Completion is confirmed first. The callback then toasts and reloads, so the
                // status-3 layout appears.
                showTwoBtnDialog("您确定该订单已完成吗?", new QuickActivity.IDialogListener() {
                    @Override
                    public void leftClick() {

                    }

                    @Override
                    public void rightClick() {
                        mPresenter.consultFinishOrder(aid);
                    }
                });
                break;
            case R.id.tv_order_price_change:
                // isGoPayment is cleared by initOrderDetail once a pending-payment order's
                // deadline has passed. In that case the dialog is skipped and a reload refreshes
                // the shown state.
                if (isGoPayment) {
                    ChangePriceDialog dialog = new ChangePriceDialog(mActivity, payableMoney, changeTip);
                    dialog.setOnClickListener(new ChangePriceDialog.OnAgreementListener() {
                        @Override
                        public void onAgree(String price) {
                            mPresenter.changePrice(aid, price);
                        }

                        @Override
                        public void onNotAgree() {

                        }
                    });
                    dialog.show();
                } else {
                    mPresenter.getOrderDetail(aid, 2);
                    toast("订单已结束");
                }
                break;
            case R.id.tv_order_refund:
                // Rejection reuses consultDealAllowOrder with status 2 and the typed reason. The
                // callback then finishes the activity instead of reloading.
                refundDialog = new ConsultRefundDialog(mActivity, "请输入拒绝原因...(30字)");
                refundDialog.setOnClickListener(new ConsultRefundDialog.OnAgreementListener() {
                    @Override
                    public void onAgree(String str) {
                        mPresenter.consultDealAllowOrder(str, 2, aid);
                    }

                    @Override
                    public void onNotAgree() {

                    }
                });
                refundDialog.show();
                break;
            case R.id.tv_order_service_remark:
                // The dialog is prefilled with the saved remark. Saving goes through
                // saveOrderRemark, whose callback reloads the detail.
                EditServiceRemarkDialog dialog = new EditServiceRemarkDialog(mActivity, detailBean.getRemark());
                dialog.setOnClickListener(new EditServiceRemarkDialog.OnAgreementListener() {
                    @Override
                    public void onAgree(String str) {
                        mPresenter.saveOrderRemark(aid, str);
                    }

                    @Override
                    public void onNotAgree() {

                    }
                });
                dialog.show();
                break;
            case R.id.tv_order_sn_copy:
                CommonUtil.copy(mActivity, orderSn);
                toast("已复制");
                break;
            case R.id.rl_chat_consult:
                // Nothing happens until a detail load has supplied the user id.
                if (TextUtils.isEmpty(userId)) {
                    return;
                }
                ChatInfo chatInfo = new ChatInfo();
                // Type 1 requests a one-to-one chat with the order's user, passed to ChatActivity
                // as the "chatInfo" extra.
                chatInfo.setType(1);//单聊
                chatInfo.setId(userId);

                Intent p2pIntent = new Intent(mActivity, ChatActivity.class);
                p2pIntent.putExtra("chatInfo", chatInfo);
                p2pIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(p2pIntent);
            default:
                break;
        }
    }

    /**
     * Starts true so a price change is allowed until a pending-payment order is found expired.
     */
    private boolean isGoPayment = true;

    private void initOrderDetail(MineOrderDetailBean bean) {
        // A set_meal_id of 0 hides the meal label and discount row. Any other value shows the
        // favorable amount as plain text.
        if (bean.getSet_meal_id() == 0) {
            tvLabelMeal.setVisibility(View.GONE);
            llOrderDiscount.setVisibility(View.GONE);
        } else {
            llOrderDiscount.setVisibility(View.VISIBLE);
            tvOrderDiscount.setText("" + bean.getFavorable());
            tvLabelMeal.setVisibility(View.VISIBLE);
        }
        ImageLoaderUtils.displayHeader(mActivity, ivHeader, bean.getHead_img());
        tvUserName.setText(bean.getUser_nickname());
        // Consult types 1, 2 and 3 map to text, voice and video labels and icons. Any other type
        // keeps whatever the views already showed, and a non-empty title replaces the label text
        // in every case.
        if (bean.getConsult_type() == 1) {
            tvConsultType.setText("文字咨询");
            ivConsultType.setImageResource(R.mipmap.icon_service_text);
        } else if (bean.getConsult_type() == 2) {
            tvConsultType.setText("语音咨询");
            ivConsultType.setImageResource(R.mipmap.icon_service_voice);
        } else if (bean.getConsult_type() == 3) {
            tvConsultType.setText("视频咨询");
            ivConsultType.setImageResource(R.mipmap.icon_service_audio);
        }
        if (!TextUtils.isEmpty(bean.getTitle())) {
            tvConsultType.setText(bean.getTitle());
        }
        tvTime.setText(bean.getMinute());

        // The identity is compared as a string. Values 1 and 3 show the bottom action bar, 2 hides
        // it, and any other value leaves its visibility unchanged.
        if ("3".equals("" + bean.getUser_identity())) {
            ll_bottom.setVisibility(View.VISIBLE);
        } else if ("2".equals("" + bean.getUser_identity())) {
            ll_bottom.setVisibility(View.GONE);
        } else if ("1".equals("" + bean.getUser_identity())) {
            ll_bottom.setVisibility(View.VISIBLE);
        }

        tvOrderTypeName2.setText("顾客");
        tvChatConsult.setText("联系咨客");
        tvOrderSn.setText(bean.getOrder_sn());
        tvOrderTimeCreate.setText((bean.getCreate_time() == null ? "" : bean.getCreate_time()));
        tvRealPayPrice.setText("￥" + PriceUtils.formatPrice(bean.getReal_money()));
        tvChangePrice.setText("￥" + PriceUtils.formatPrice(bean.getChange_money()));
        tvYingFuPrice.setText("￥" + PriceUtils.formatPrice(bean.getPayable_money()));
        if (TextUtils.isEmpty(bean.getRemark())) {
            ll_service_remark.setVisibility(View.GONE);
        } else {
            ll_service_remark.setVisibility(View.VISIBLE);
            tv_service_remark.setText(bean.getRemark());
        }
        // All action buttons are hidden before the status switch. A reload after a status change
        // then cannot leave buttons from the previous state visible, and only the branch for the
        // current status turns its own buttons back on.
        tv_order_refund.setVisibility(View.GONE);
        tv_order_deal.setVisibility(View.GONE);
        tv_order_finish.setVisibility(View.GONE);
        tv_order_price_change.setVisibility(View.GONE);
        tv_order_service_remark.setVisibility(View.GONE);
        tv_order_agree.setVisibility(View.GONE);
        // Both -1 and 99 are shown as cancelled. Cancellation details appear only when the bean
        // carries a cancel object, with each missing field shown as an empty string.
        if (bean.getStatus() == -1 || bean.getStatus() == 99) {
            tvOrderState.setText("订单已取消");
            ivOrderState.setImageResource(R.mipmap.mine_order_state_cancel);
            llSurplusTime.setVisibility(View.GONE);
            if (bean.getCancel() != null) {
                llCancelCase.setVisibility(View.VISIBLE);
                tvCancelType.setText((bean.getCancel().getCancel_type() == null ? "" : bean.getCancel().getCancel_type()));
                tvCancelTime.setText((bean.getCancel().getCreate_time() == null ? "" : bean.getCancel().getCreate_time()));
                tvCancelCase.setText(bean.getCancel().getReason_title() == null ? "" : bean.getCancel().getReason_title());
            }
        } else if (bean.getStatus() == 0) {//待支付
            tvOrderState.setText("等待客户支付");
            ivOrderState.setImageResource(R.mipmap.mine_order_state_wait);
            llSurplusTime.setVisibility(View.VISIBLE);
            tv_order_price_change.setVisibility(View.VISIBLE);

            // Remaining seconds are time_out minus the current time from DateUtil divided by 1000.
            // For example, time_out 5000 and a current time of 4400000 give 4400, so the countdown
            // starts at 600.
            long aLong = DateUtil.getInstance().getCurTime() / 1000;
            long time = bean.getTime_out() - aLong;
            // An expired deadline blocks price changes and hides the countdown. The early return
            // also skips the change-price and real-pay row updates at the end of this method.
            if (time < 0) {
                isGoPayment = false;
                tvOrderState.setText("订单超时，已取消");
                llSurplusTime.setVisibility(View.GONE);
                return;
            }
            isGoPayment = true;
            // Any running countdown is stopped before a new value is set, because this method runs
            // again on every reload.
            mTimeDown.stopTimer();
            mTimeDown.setCountDownNum(time);
            // The callback handed to setMyOnClick marks the order timed out and blocks further
            // price changes once the widget invokes it.
            mTimeDown.setMyOnClick(() -> {
                if (mTimeDown != null) {
                    isGoPayment = false;
                    tvOrderState.setText("订单超时，已取消");
                    llSurplusTime.setVisibility(View.GONE);
                }
            });
        } else if (bean.getStatus() == 1) {//待受理
            tvOrderState.setText("顾客等待受理");
            ivOrderState.setImageResource(R.mipmap.mine_order_state_wait_pending);
            llSurplusTime.setVisibility(View.VISIBLE);
            // Accept and reject buttons appear only while refund_status is 0. Otherwise both stay
            // hidden.
            if (bean.getRefund_status() == 0) {
                tv_order_refund.setVisibility(View.VISIBLE);//拒绝按钮
                tv_order_deal.setVisibility(View.VISIBLE);//受理按钮
            } else {
                tv_order_refund.setVisibility(View.GONE);
                tv_order_deal.setVisibility(View.GONE);
            }

            long aLong = DateUtil.getInstance().getCurTime() / 1000;
            long time = bean.getTime_out() - aLong;
            // Same deadline computation as the payment branch. Here an expiry only changes the
            // text and does not touch isGoPayment.
            if (time < 0) {
                tvOrderState.setText("订单超时，已取消");
                llSurplusTime.setVisibility(View.GONE);
                return;
            }

            mTimeDown.stopTimer();
            mTimeDown.setCountDownNum(time);
            mTimeDown.setMyOnClick(() -> {
                if (mTimeDown != null) {
                    tvOrderState.setText("订单超时，已取消");
                    llSurplusTime.setVisibility(View.GONE);
                }
            });
        } else if (bean.getStatus() == 2) {//待咨询
            // Stopped here because a reload may move an order out of a timed state while the
            // widget is still counting.
            mTimeDown.stopTimer();
            tvOrderState.setText("订单待咨询");
            ivOrderState.setImageResource(R.mipmap.mine_order_state_had_pend);
            llSurplusTime.setVisibility(View.GONE);
            tv_order_finish.setVisibility(View.VISIBLE);//完成按钮
        } else if (bean.getStatus() == 3) {//已完成
            llSurplusTime.setVisibility(View.GONE);
            tvOrderState.setText("订单已完成");
            ivOrderState.setImageResource(R.mipmap.mine_order_state_completed);
            // The remark button is offered only for a completed order with refund_status 0 and no
            // remark yet. Once a remark is saved, the remark row shows it and the button
            // disappears.
            if (bean.getRefund_status() == 0) {
                if (TextUtils.isEmpty(bean.getRemark())) {
                    tv_order_service_remark.setVisibility(View.VISIBLE);
                } else {
                    tv_order_service_remark.setVisibility(View.GONE);
                }
            } else {
                tv_order_service_remark.setVisibility(View.GONE);
            }
            //通话时长只在语音、视频咨询时显示
            if (bean.getConsult_type() == 1) {
                llCallTimeLong.setVisibility(View.GONE);
            } else if (bean.getConsult_type() == 2) {
                llCallTimeLong.setVisibility(View.VISIBLE);
            } else if (bean.getConsult_type() == 3) {
                llCallTimeLong.setVisibility(View.VISIBLE);
            }
            tvCallTimeLong.setText(bean.getTotal_consult_time_m() + "分钟");
        }
        // Both price rows are shown only for amounts above zero, so an unchanged price or nothing
        // paid hides the row.
        if (bean.getChange_money() > 0.00) {
            llChangePrice.setVisibility(View.VISIBLE);
        } else {
            llChangePrice.setVisibility(View.GONE);
        }
        if (bean.getReal_money() > 0.00) {
            llRealPayPrice.setVisibility(View.VISIBLE);
        } else {
            llRealPayPrice.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it does not keep running after the activity is gone.
        if (mTimeDown != null)
            mTimeDown.stopTimer();
    }
}
