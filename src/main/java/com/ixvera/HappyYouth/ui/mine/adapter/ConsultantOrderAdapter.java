/*
 * Binds consultant order rows for one list tab: the tab code given to the constructor picks which
 * action buttons show and how the status text is colored, and in tab "4" each row's refund_status
 * refines that choice. Each bind first hides all six action views and both timer areas, then turns
 * on only what the tab needs, so a recycled row keeps no earlier buttons. In tabs "0" and "1" the
 * row gets a countdown to its time_out. A row already past time_out, or whose countdown view fires
 * its callback, is removed from the list and the OnDataChangeLister is notified.
 */
package com.ixvera.HappyYouth.ui.mine.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.mine.bean.MineOrderBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.utils.DateUtil;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.widget.CountDownLL;

public class ConsultantOrderAdapter extends CommonQuickAdapter<MineOrderBean.DataBean> {

  private Activity mActivity;
  private OnDataChangeLister onDataChangeLister;
  /**
   * Tab code fixed at construction and compared with "0" to "4" and "99"; convert also calls
   * state.equals on it, so it must not be null.
   */
  private String state;

  public ConsultantOrderAdapter(Activity activity, String state) {
    super(R.layout.item_consult_order);
    // Taps on these ids go to the base adapter's child-click callback, not to a listener held
    // here; convert starts them gone and shows them per tab.
    addChildClickViewIds(R.id.tv_order_refund);//退款
    addChildClickViewIds(R.id.tv_order_deal);//处理退款
    addChildClickViewIds(R.id.tv_order_detail);//查看详情
    addChildClickViewIds(R.id.tv_order_price_change);//修改订单金额
    addChildClickViewIds(R.id.tv_order_bo_hui);//驳回
    addChildClickViewIds(R.id.tv_order_agree);//同意订单退款
    this.mActivity = activity;
    this.state = state;
  }

  @Override
  protected void convert(BaseViewHolder viewHolder, MineOrderBean.DataBean dataBean) {

    // Position taken at bind time; the countdown callback below removes the row at this index.
    int adapterPosition = getItemPosition(dataBean);

    ImageLoaderUtils.displayHeader(mActivity, viewHolder.getView(R.id.iv_header),
        dataBean.getHead_img());

    // The price falls back through real_money, change_money, payable_money, and the first two
    // count only when non-empty and above zero, e.g. real "0.00" with change "88" shows ￥88; a
    // non-empty value that is not a number makes parseDouble throw NumberFormatException.
    if (!TextUtils.isEmpty(dataBean.getReal_money()) &&
        Double.parseDouble(dataBean.getReal_money()) > 0) {
      viewHolder.setText(R.id.tv_price, "￥" + dataBean.getReal_money());
    } else if (!TextUtils.isEmpty(dataBean.getChange_money()) &&
        Double.parseDouble(dataBean.getChange_money()) > 0) {
      viewHolder.setText(R.id.tv_price, "￥" + dataBean.getChange_money());
    } else {
      viewHolder.setText(R.id.tv_price, "￥" + dataBean.getPayable_money());
    }
    viewHolder.setText(R.id.tv_order_num, "订单编号：" + dataBean.getOrder_sn());


    viewHolder.setText(R.id.tv_user_name, dataBean.getUser_nickname());
    // The badge is shown again first because a recycled row may have hidden it for an identity-0
    // user; identity 0 hides it, and any unknown identity gets the same look as 1.
    viewHolder.setGone(R.id.tv_role, false);
    if (dataBean.getUser_identity() == 0) {
      viewHolder.setGone(R.id.tv_role, true);
    } else if (dataBean.getUser_identity() == 1) {
      viewHolder.setBackgroundResource(R.id.tv_role, R.drawable.shape_ffa134_radius4);
      viewHolder.setText(R.id.tv_role, "心理师");
    } else if (dataBean.getUser_identity() == 2) {
      viewHolder.setBackgroundResource(R.id.tv_role, R.drawable.shape_ff7187_radius4);
      viewHolder.setText(R.id.tv_role, "倾听师");
    } else if (dataBean.getUser_identity() == 3) {
      viewHolder.setBackgroundResource(R.id.tv_role, R.drawable.shape_679cff_radius4);
      viewHolder.setText(R.id.tv_role, "督导师");
    } else {
      viewHolder.setBackgroundResource(R.id.tv_role, R.drawable.shape_ffa134_radius4);
      viewHolder.setText(R.id.tv_role, "心理师");
    }
    viewHolder.setText(R.id.tv_time,dataBean.getMinute_title());
    // Everything optional is hidden here so the tab branches below only have to turn on what they
    // need.
    viewHolder.setGone(R.id.ll_time_down_cancel, true);
    viewHolder.setGone(R.id.ll_time, true);

    viewHolder.setGone(R.id.tv_order_refund, true);
    viewHolder.setGone(R.id.tv_order_deal, true);
    viewHolder.setGone(R.id.tv_order_detail, true);
    viewHolder.setGone(R.id.tv_order_price_change, true);
    viewHolder.setGone(R.id.tv_order_bo_hui, true);
    viewHolder.setGone(R.id.tv_order_agree, true);

    viewHolder.setText(R.id.tv_order_type, dataBean.getStatus_title());

    // Tab "0" shows the cancel countdown; the price-change button is offered unless the logged-in
    // user's identity is 2, who sees the detail button instead.
    if ("0".equals(state)) {

      viewHolder.setTextColorRes(R.id.tv_order_type, R.color.color_green_3DE41E);

      viewHolder.setVisible(R.id.ll_time_down_cancel, true);
      if (AppApplication.getInstance().getUserInfo().user_identity != 2) {
        viewHolder.setVisible(R.id.tv_order_price_change, true);
      } else {
        viewHolder.setVisible(R.id.tv_order_detail, true);
      }

    } else if ("1".equals(state)) {

      viewHolder.setTextColorRes(R.id.tv_order_type, R.color.color_green_3DE41E);
      viewHolder.setVisible(R.id.tv_order_refund, true);
      viewHolder.setVisible(R.id.tv_order_deal, true);
      viewHolder.setVisible(R.id.ll_time, true);

    } else if ("2".equals(state)) {
      viewHolder.setVisible(R.id.tv_order_detail, true);
      viewHolder.setTextColorRes(R.id.tv_order_type, R.color.color_999999);

    } else if ("3".equals(state)) {

      viewHolder.setTextColorRes(R.id.tv_order_type, R.color.color_999999);
      viewHolder.setVisible(R.id.tv_order_detail, true);
    } else if ("4".equals(state)) {

      // Refund status 3 shows the reject and agree buttons; 1, 2, 4, 5 and 6 show detail; text is
      // grey for 1 and 5 and green for 2, 3, 4 and 6; any other value leaves every button hidden
      // and keeps the text color from the last bind.
      if (dataBean.getRefund_status() == 1) {
        viewHolder.setVisible(R.id.tv_order_detail, true);
        viewHolder.setTextColorRes(R.id.tv_order_type, R.color.color_999999);
      }
      if (dataBean.getRefund_status() == 2) {
        viewHolder.setVisible(R.id.tv_order_detail, true);
        viewHolder.setTextColorRes(R.id.tv_order_type, R.color.color_green_3DE41E);
      } else if (dataBean.getRefund_status() == 3) {
        viewHolder.setVisible(R.id.tv_order_bo_hui, true);
        viewHolder.setVisible(R.id.tv_order_agree, true);

        viewHolder.setTextColorRes(R.id.tv_order_type, R.color.color_green_3DE41E);
      } else if (dataBean.getRefund_status() == 4) {
        viewHolder.setVisible(R.id.tv_order_detail, true);
        viewHolder.setTextColorRes(R.id.tv_order_type, R.color.color_green_3DE41E);
      } else if (dataBean.getRefund_status() == 5) {
        viewHolder.setVisible(R.id.tv_order_detail, true);
        viewHolder.setTextColorRes(R.id.tv_order_type, R.color.color_999999);
      } else if (dataBean.getRefund_status() == 6) {
        viewHolder.setVisible(R.id.tv_order_detail, true);

        viewHolder.setTextColorRes(R.id.tv_order_type, R.color.color_green_3DE41E);
      }


    }else if ("99".equals(state)) {
      viewHolder.setVisible(R.id.tv_order_detail, true);

      viewHolder.setTextColorRes(R.id.tv_order_type, R.color.color_999999);
    }


    // setVisible(false) makes the tag INVISIBLE, not GONE, so when set_meal_id is 0 or the tab is
    // "4" it still takes its space; otherwise it shows.
    viewHolder.setGone(R.id.tv_type_consult, true);
    // The id is turned into a string before the check, so a numeric 0 matches "0".
    if ("0".equals(dataBean.getSet_meal_id() + "")) {
      viewHolder.setVisible(R.id.tv_type_consult, false);
    } else {
      if (state.equals("4")) {
        viewHolder.setVisible(R.id.tv_type_consult, false);
      } else {
        viewHolder.setVisible(R.id.tv_type_consult, true);
      }

    }


    // Consult types other than 1, 2 and 3 leave the label and icon from the last bind.
    if (dataBean.getConsult_type() == 1) {
      viewHolder.setText(R.id.tv_consult_type, "文字咨询");
      viewHolder.setImageResource(R.id.iv_consult_type, R.mipmap.icon_service_text);
    } else if (dataBean.getConsult_type() == 2) {
      viewHolder.setText(R.id.tv_consult_type, "语音咨询");
      viewHolder.setImageResource(R.id.iv_consult_type, R.mipmap.icon_service_voice);
    } else if (dataBean.getConsult_type() == 3) {
      viewHolder.setText(R.id.tv_consult_type, "视频咨询");
      viewHolder.setImageResource(R.id.iv_consult_type, R.mipmap.icon_service_audio);
    }

    if (state.equals("0")) {
      // Remaining time is time_out minus the current time divided by 1000, e.g. getCurTime
      // 1,000,000,000 gives 1,000,000, and time_out 1,000,600 leaves 600.
      long curTime = DateUtil.getInstance().getCurTime() / 1000;
      long time_outCancel = dataBean.getTime_out() - curTime;

      // An order that has already expired is removed once the list is laid out, and the listener
      // is told. The return skips the timer setup for it. Removal only happens while the activity
      // is not finishing and a listener is set.
      if (time_outCancel < 0) {

        if (mActivity != null && !mActivity.isFinishing() && onDataChangeLister != null) {
          removeLater(dataBean, onDataChangeLister::onDataChange);
        }
        return;
      }
      // Only this tab's countdown view is started; its container ll_time_down_cancel was made
      // visible above.
      CountDownLL cdStayLL = viewHolder.getView(R.id.cd_time_down_cancel_tip);

      restartCountDown(adapterPosition, time_outCancel, cdStayLL, dataBean, viewHolder, 0);
      // When the countdown view fires its callback, the row at the bind-time position is removed
      // and the listener told, under the same activity and listener checks as the expired case.
      cdStayLL.setMyOnClick(new CountDownLL.MyOnClick() {
        @Override
        public void onClick() {

          if (mActivity != null && !mActivity.isFinishing() && onDataChangeLister != null) {
            remove(adapterPosition);
            onDataChangeLister.onDataChange();
          }
        }
      });
    } else if (state.equals("1")) {
      // Tab "1" follows the tab "0" flow, using the cd_time_down view inside ll_time.
      LogUtil.i("订单数据：" + state);

      long curTime = DateUtil.getInstance().getCurTime() / 1000;
      long orderTime = dataBean.getTime_out() - curTime;

      if (orderTime < 0) {
        if (mActivity != null && !mActivity.isFinishing() && onDataChangeLister != null) {
          removeLater(dataBean, onDataChangeLister::onDataChange);
        }
        return;
      }

      CountDownLL cdStayLL = viewHolder.getView(R.id.cd_time_down);


      restartCountDown(adapterPosition, orderTime, cdStayLL, dataBean, viewHolder, 1);
      cdStayLL.setMyOnClick(new CountDownLL.MyOnClick() {

        @Override
        public void onClick() {
          LogUtil.i("订单数据：" + state);
          if (mActivity != null && !mActivity.isFinishing() && onDataChangeLister != null) {
            remove(adapterPosition);
            onDataChangeLister.onDataChange();
          }
        }
      });


    }
  }


  /**
   * Stops the view's current timer before giving it the new number of seconds; of its arguments
   * only the view and countDownNum are read.
   */
  private void restartCountDown(int position, long countDownNum, CountDownLL cdStayLL,
      MineOrderBean.DataBean dataBean, BaseViewHolder viewHolder, int type) {
    cdStayLL.stopTimer();
    cdStayLL.setCountDownNum(countDownNum);
  }

  public void setOnDataChangeListener(
      ConsultantOrderAdapter.OnDataChangeLister onDataChangeListener) {
    this.onDataChangeLister = onDataChangeListener;
  }

  /**
   * Called after a row is removed, either as expired or from its countdown callback; while no
   * listener is set, no such row is removed.
   */
  public interface OnDataChangeLister {

    void onDataChange();
  }

}
