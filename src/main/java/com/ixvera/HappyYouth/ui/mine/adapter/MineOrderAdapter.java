/*
 * Binds one order row per MineOrderBean.DataBean into item_mine_order, covering price, order
 * number, the user's role tag, consult type and the action buttons. A row is styled from
 * refund_status when mType is "4", and from status otherwise. Each bind first hides every action
 * button, then shows only those that fit the row's state. Rows with status 0 or 1 count down to
 * time_out. When that time has passed, or the countdown ends, the row goes through removeLater and
 * the OnDataChangeLister set by setOnDataChangeListener is called.
 */
package com.ixvera.HappyYouth.ui.mine.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.mine.bean.MineOrderBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.utils.DateUtil;
import com.example.framwork.widget.CountDownLL;

public class MineOrderAdapter extends CommonQuickAdapter<MineOrderBean.DataBean> {
    /**
     * Used to load the header image and checked with isFinishing before any expired row is
     * removed.
     */
    private Activity mActivity;
    /**
     * Chooses refund-based styling when it equals "4". It must not be null, because convert calls
     * mType.equals.
     */
    private String mType;

    /**
     * Passed to removeLater as the callback for an expired row, so the owner can react to the
     * shortened list.
     */
    public interface OnDataChangeLister {
        void onDataChange();
    }

    private OnDataChangeLister onDataChangeLister;

    /**
     * The six registered ids are the action buttons whose taps reach the adapter's child-click
     * listener.
     */
    public MineOrderAdapter(Activity activity, String type) {
        super(R.layout.item_mine_order);
        addChildClickViewIds(R.id.tv_order_cancel);
        addChildClickViewIds(R.id.tv_order_del);
        addChildClickViewIds(R.id.tv_order_payment);
        addChildClickViewIds(R.id.tv_order_detail);
        addChildClickViewIds(R.id.tv_order_ping);
        addChildClickViewIds(R.id.tv_order_refund);
        this.mActivity = activity;
        this.mType = type;
    }


    @Override
    protected void convert(BaseViewHolder holder, MineOrderBean.DataBean item) {
        ImageLoaderUtils.displayHeader(mActivity, holder.getView(R.id.iv_header), item.getHead_img());
        // Non-empty amounts must be numeric, since Double.parseDouble throws otherwise. Example:
        // real_money "0.00" and change_money "30" fail the first test and pass the second, so the
        // row shows ￥30.
        if (!TextUtils.isEmpty(item.getReal_money()) && Double.parseDouble(item.getReal_money()) > 0) {
            holder.setText(R.id.tv_price, "￥" + item.getReal_money());
        } else if (!TextUtils.isEmpty(item.getChange_money()) && Double.parseDouble(item.getChange_money()) > 0) {
            holder.setText(R.id.tv_price, "￥" + item.getChange_money());
        } else {
            // payable_money is the fallback and is shown as is, with no check.
            holder.setText(R.id.tv_price, "￥" + item.getPayable_money());
        }

        holder.setText(R.id.tv_order_num, "订单编号：" + item.getOrder_sn());
        holder.setText(R.id.tv_user_name, item.getUser_nickname());
        // Shows the tag again, because a recycled holder may have hidden it for an identity-0
        // item.
        holder.setGone(R.id.tv_role, false);
        String role = "心理师";
        // Identity 0 hides the tag, which is still given the default text. 1, 2 and 3 each get
        // their own text and background. Any other value falls back to the identity-1 look.
        if (item.getUser_identity() == 0) {
            holder.setGone(R.id.tv_role, true);
        } else if (item.getUser_identity() == 1) {
            role = "心理师";
            holder.setBackgroundResource(R.id.tv_role, R.drawable.shape_ffa134_radius4);
        } else if (item.getUser_identity() == 2) {
            role = "倾听师";
            holder.setBackgroundResource(R.id.tv_role, R.drawable.shape_ff7187_radius4);
        } else if (item.getUser_identity() == 3) {
            role = "督导师";
            holder.setBackgroundResource(R.id.tv_role, R.drawable.shape_679cff_radius4);
        } else {
            role = "心理师";
            holder.setBackgroundResource(R.id.tv_role, R.drawable.shape_ffa134_radius4);
        }
        holder.setText(R.id.tv_role, role);
        holder.setText(R.id.tv_time, item.getMinute_title());
        // Holders are reused, so every action button and the time area are set to GONE here. The
        // branches below then show only what this item needs, and no buttons leak over from an
        // earlier row.
        holder.setGone(R.id.ll_time, true);
        holder.setGone(R.id.tv_order_cancel, true);
        holder.setGone(R.id.tv_order_del, true);
        holder.setGone(R.id.tv_order_payment, true);
        holder.setGone(R.id.tv_order_detail, true);
        holder.setGone(R.id.tv_order_ping, true);
        holder.setGone(R.id.tv_order_refund, true);

        if (mType.equals("4")) {
            // Status 0 changes nothing, so the row keeps the buttons hidden above. 1 and 2 show
            // the detail button, 3 and 4 show the refund button as a withdraw action, and every
            // non-zero case greys the status text.
            if (item.getRefund_status() == 0) {

            } else if (item.getRefund_status() == 1) {
                holder.setVisible(R.id.tv_order_detail, true);
                holder.setTextColorRes(R.id.tv_order_type, R.color.color_999999);

            } else if (item.getRefund_status() == 2) {
                holder.setVisible(R.id.tv_order_detail, true);
                holder.setTextColorRes(R.id.tv_order_type, R.color.color_999999);
            } else if (item.getRefund_status() == 3) {
                holder.setVisible(R.id.tv_order_refund, true);
                holder.setText(R.id.tv_order_refund, "撤销申请");
                holder.setTextColorRes(R.id.tv_order_type, R.color.color_999999);
            } else if (item.getRefund_status() == 4) {
                holder.setVisible(R.id.tv_order_refund, true);
                holder.setText(R.id.tv_order_refund, "撤销申请");
                holder.setTextColorRes(R.id.tv_order_type, R.color.color_999999);
            } else if (item.getRefund_status() == 5) {
                holder.setTextColorRes(R.id.tv_order_type, R.color.color_999999);

            } else if (item.getRefund_status() == 6) {
                holder.setTextColorRes(R.id.tv_order_type, R.color.color_999999);

            }
        } else {
            // Status 0 offers cancel and pay plus the timer, 1 shows detail and the timer in
            // green, 2 shows detail in grey, 3 depends on evaluate, and 99 or -1 offers delete.
            // Other values leave every button hidden.
            if (item.getStatus() == 0) {
                holder.setTextColorRes(R.id.tv_order_type, R.color.color_green_3DE41E);
                holder.setVisible(R.id.tv_order_cancel, true);
                holder.setVisible(R.id.tv_order_payment, true);
                holder.setVisible(R.id.ll_time, true);
            } else if (item.getStatus() == 1) {
                holder.setTextColorRes(R.id.tv_order_type, R.color.color_green_3DE41E);
                holder.setTextColorRes(R.id.tv_order_detail, R.color.color_green_3DE41E);
                holder.setVisible(R.id.tv_order_detail, true);
                holder.setVisible(R.id.ll_time, true);
            } else if (item.getStatus() == 2) {
                holder.setVisible(R.id.tv_order_detail, true);
                holder.setTextColorRes(R.id.tv_order_detail, R.color.color_666666);
                holder.setTextColorRes(R.id.tv_order_type, R.color.color_999999);
            } else if (item.getStatus() == 3) {
                holder.setTextColorRes(R.id.tv_order_type, R.color.color_999999);
                holder.setTextColorRes(R.id.tv_order_detail, R.color.color_666666);
                // With evaluate 1 the review button stays hidden and detail shows. Otherwise
                // review shows and detail becomes INVISIBLE, so it keeps its space.
                if (item.getEvaluate() == 1) {
                    holder.setGone(R.id.tv_order_ping, true);
                    holder.setVisible(R.id.tv_order_detail, true);
                } else {
                    holder.setVisible(R.id.tv_order_ping, true);
                    holder.setVisible(R.id.tv_order_detail, false);
                }
            } else if (item.getStatus() == 99 || item.getStatus() == -1) {
                holder.setVisible(R.id.tv_order_del, true);
                holder.setTextColorRes(R.id.tv_order_type, R.color.color_999999);
            }
        }

        holder.setText(R.id.tv_order_type, "" + item.getStatus_title());

        // The tag ends up VISIBLE, or INVISIBLE when set_meal_id turns into the string "0". In
        // both cases the setVisible call replaces this GONE.
        holder.setGone(R.id.tv_type_consult, true);
        if ("0".equals("" + item.getSet_meal_id())) {
            holder.setVisible(R.id.tv_type_consult, false);
        } else {
            holder.setVisible(R.id.tv_type_consult, true);
        }

        // Consult types outside 1 to 3 leave the text and icon as they were set by the layout or
        // an earlier bind.
        if (item.getConsult_type() == 1) {
            holder.setText(R.id.tv_consult_type, "文字咨询");
            holder.setImageResource(R.id.iv_consult_type, R.mipmap.icon_service_text);
        } else if (item.getConsult_type() == 2) {
            holder.setText(R.id.tv_consult_type, "语音咨询");
            holder.setImageResource(R.id.iv_consult_type, R.mipmap.icon_service_voice);
        } else if (item.getConsult_type() == 3) {
            holder.setText(R.id.tv_consult_type, "视频咨询");
            holder.setImageResource(R.id.iv_consult_type, R.mipmap.icon_service_audio);
        }

        if (item.getStatus() == 0) {
            long now = DateUtil.getInstance().getCurTime() / 1000;
            // time_out minus the current time divided by 1000. For example, time_out 5000 with
            // 4940 as the reduced current time gives 60, which is handed to the countdown. A
            // negative value means the time has passed.
            long pastTime = item.getTime_out() - now;
            // An expired row is dropped once the list is laid out. This only happens while the
            // activity is alive and a listener is set; otherwise the row stays.
            if (pastTime < 0) {

                if (null != mActivity && !mActivity.isFinishing() && null != onDataChangeLister) {
                    removeLater(item, onDataChangeLister::onDataChange);
                }
            } else {
                CountDownLL countDownLL = holder.getView(R.id.cd_time_down);
                // The timer is stopped before the new number is set, so a recycled row does not
                // keep running the previous item's count.
                countDownLL.stopTimer();
                countDownLL.setCountDownNum(pastTime);
                // When the countdown ends, the row is removed and the listener is told.
                countDownLL.setMyOnClick(() -> {

                    // The activity and listener are checked again when the callback fires, because
                    // the countdown can finish after the screen is closed or the listener is
                    // cleared.
                    if (null != mActivity && !mActivity.isFinishing() && null != onDataChangeLister) {
                        removeLater(item, onDataChangeLister::onDataChange);
                    }
                });
            }

        } else if (item.getStatus() == 1) {
            // Same expiry handling as status 0, with the countdown used for the timer shown to
            // status-1 rows.
            long now = DateUtil.getInstance().getCurTime() / 1000;
            long pastTime = item.getTime_out() - now;
            if (pastTime < 0) {
                if (null != mActivity && !mActivity.isFinishing() && null != onDataChangeLister) {
                    removeLater(item, onDataChangeLister::onDataChange);
                }
            } else {
                CountDownLL countDownLL = holder.getView(R.id.cd_time_down);
                countDownLL.stopTimer();
                countDownLL.setCountDownNum(pastTime);
                countDownLL.setMyOnClick(() -> {

                    if (null != mActivity && !mActivity.isFinishing() && null != onDataChangeLister) {
                        removeLater(item, onDataChangeLister::onDataChange);
                    }
                });
            }
        }
    }

    /**
     * Until this is called, expired rows are never removed, because each removal path requires a
     * non-null listener.
     */
    public void setOnDataChangeListener(OnDataChangeLister onDataChangeLister) {
        this.onDataChangeLister = onDataChangeLister;
    }
}
