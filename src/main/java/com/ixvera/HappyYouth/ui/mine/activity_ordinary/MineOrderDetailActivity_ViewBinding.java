/*
 * Connects MineOrderDetailActivity to its layout through ButterKnife. The constructor looks up
 * each view by resource id, casts it to the type of the matching activity field and stores it
 * there. For eleven clickable views it also attaches a click listener that forwards to the
 * activity's single onClick. Those clickable views are kept in this object's own fields as well,
 * so unbind can detach their listeners after it has nulled the activity's fields. The activity's
 * content must already be in place when this object is built, and unbind may be called only once
 * per instance, since a second call throws.
 */
package com.ixvera.HappyYouth.ui.mine.activity_ordinary;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.HappyYouth.R;
import com.example.framwork.widget.CountDownLL;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implements ButterKnife's Unbinder, so the activity releases every view reference and click
 * listener through one unbind call.
 */
public class MineOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, and that null is how a repeated unbind
   * is detected.
   */
  private MineOrderDetailActivity target;

  /**
   * Each of these view fields holds a clickable view apart from the activity field it also fills,
   * because unbind nulls the activity fields first and still needs these references to clear the
   * listeners.
   */
  private View viewBack;

  private View viewHeader;

  private View viewUserName;

  private View viewChatConsult;

  private View viewOrderSnCopy;

  private View viewOrderCancel;

  private View viewOrderDel;

  private View viewOrderPayment;

  private View viewOrderPing;

  private View viewOrderRefund;

  private View viewOrderFinish;

  /**
   * Binds against the window's decor view, so every lookup searches the whole activity hierarchy.
   * If the content view has not been set yet, the first required lookup fails.
   */
  public MineOrderDetailActivity_ViewBinding(MineOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing under source or if the view is not of the
   * requested type. The quoted description names the field in that error, so a layout that drops
   * any of these ids fails here rather than later with a null field.
   */
  public MineOrderDetailActivity_ViewBinding(final MineOrderDetailActivity target, View source) {
    this.target = target;

    // These first four views are only looked up and get no listener.
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.ll_title_head = Utils.findRequiredViewAsType(source, R.id.ll_title_head, "field 'll_title_head'", LinearLayoutCompat.class);
    target.view_head = Utils.findRequiredView(source, R.id.view_head, "field 'view_head'");
    // view is reused for each clickable element: it is found once, cast into the activity field,
    // remembered in a private field, and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after the previous one, so a
    // quick double tap reaches onClick once. Every listener in this constructor calls the same
    // target.onClick with the tapped view, so the activity must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title and the cancel, refund, state and countdown views that follow are display-only and
    // get no listener.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.llCancelCase = Utils.findRequiredViewAsType(source, R.id.ll_cancel_case, "field 'llCancelCase'", LinearLayout.class);
    target.tvCancelType = Utils.findRequiredViewAsType(source, R.id.tv_cancel_type, "field 'tvCancelType'", TextView.class);
    target.tvCancelTime = Utils.findRequiredViewAsType(source, R.id.tv_cancel_time, "field 'tvCancelTime'", TextView.class);
    target.tvCancelCase = Utils.findRequiredViewAsType(source, R.id.tv_cancel_case, "field 'tvCancelCase'", TextView.class);
    target.llRefundCase = Utils.findRequiredViewAsType(source, R.id.ll_refund_case, "field 'llRefundCase'", LinearLayout.class);
    target.tvRefundType = Utils.findRequiredViewAsType(source, R.id.tv_refund_type, "field 'tvRefundType'", TextView.class);
    target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
    target.tvRefundCase = Utils.findRequiredViewAsType(source, R.id.tv_refund_case, "field 'tvRefundCase'", TextView.class);
    target.ivOrderTypeBg = Utils.findRequiredViewAsType(source, R.id.iv_order_type_bg, "field 'ivOrderTypeBg'", ImageView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.ivOrderState = Utils.findRequiredViewAsType(source, R.id.iv_order_state, "field 'ivOrderState'", ImageView.class);
    target.llSurplusTime = Utils.findRequiredViewAsType(source, R.id.ll_surplus_time, "field 'llSurplusTime'", LinearLayout.class);
    target.mTimeDown = Utils.findRequiredViewAsType(source, R.id.cd_time_down, "field 'mTimeDown'", CountDownLL.class);
    target.tvLabelMeal = Utils.findRequiredViewAsType(source, R.id.tv_label_meal, "field 'tvLabelMeal'", TextView.class);
    target.tvOrderTypeName2 = Utils.findRequiredViewAsType(source, R.id.tv_order_type_name2, "field 'tvOrderTypeName2'", TextView.class);
    // The avatar and the user name both route to onClick, so the activity receives whichever of
    // the two was tapped.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onClick'");
    target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", RoundedImageView.class);
    viewHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onClick'");
    target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    viewUserName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivConsultType = Utils.findRequiredViewAsType(source, R.id.iv_consult_type, "field 'ivConsultType'", ImageView.class);
    target.tvConsultType = Utils.findRequiredViewAsType(source, R.id.tv_consult_type, "field 'tvConsultType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_chat_consult, "field 'rlChatConsult' and method 'onClick'");
    target.rlChatConsult = Utils.castView(view, R.id.rl_chat_consult, "field 'rlChatConsult'", RelativeLayout.class);
    viewChatConsult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvChatConsult = Utils.findRequiredViewAsType(source, R.id.tv_chat_consult, "field 'tvChatConsult'", TextView.class);
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_sn_copy, "field 'tvOrderSnCopy' and method 'onClick'");
    target.tvOrderSnCopy = Utils.castView(view, R.id.tv_order_sn_copy, "field 'tvOrderSnCopy'", TextView.class);
    viewOrderSnCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOrderTimeCreate = Utils.findRequiredViewAsType(source, R.id.tv_order_time_create, "field 'tvOrderTimeCreate'", TextView.class);
    target.llCallTimeLong = Utils.findRequiredViewAsType(source, R.id.ll_call_time_long, "field 'llCallTimeLong'", LinearLayout.class);
    target.tvCallTimeLong = Utils.findRequiredViewAsType(source, R.id.tv_call_time_long, "field 'tvCallTimeLong'", TextView.class);
    target.llOrderDiscount = Utils.findRequiredViewAsType(source, R.id.ll_order_discount, "field 'llOrderDiscount'", LinearLayout.class);
    target.tvOrderDiscount = Utils.findRequiredViewAsType(source, R.id.tv_order_discount, "field 'tvOrderDiscount'", TextView.class);
    target.tvYingFuPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvYingFuPrice'", TextView.class);
    target.llChangePrice = Utils.findRequiredViewAsType(source, R.id.ll_change_price, "field 'llChangePrice'", LinearLayout.class);
    target.tvChangePrice = Utils.findRequiredViewAsType(source, R.id.tv_change_price, "field 'tvChangePrice'", TextView.class);
    target.llRealPayPrice = Utils.findRequiredViewAsType(source, R.id.ll_real_pay_price, "field 'llRealPayPrice'", LinearLayout.class);
    target.tvRealPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_real_pay_price, "field 'tvRealPayPrice'", TextView.class);
    // The six action views from here through tv_order_finish all share the same onClick. This
    // class only binds them and does not decide which of them are visible.
    view = Utils.findRequiredView(source, R.id.tv_order_cancel, "field 'tvOrderCancel' and method 'onClick'");
    target.tvOrderCancel = Utils.castView(view, R.id.tv_order_cancel, "field 'tvOrderCancel'", TextView.class);
    viewOrderCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_del, "field 'tvOrderDel' and method 'onClick'");
    target.tvOrderDel = Utils.castView(view, R.id.tv_order_del, "field 'tvOrderDel'", TextView.class);
    viewOrderDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_payment, "field 'tvOrderPayment' and method 'onClick'");
    target.tvOrderPayment = Utils.castView(view, R.id.tv_order_payment, "field 'tvOrderPayment'", TextView.class);
    viewOrderPayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_ping, "field 'tvOrderPing' and method 'onClick'");
    target.tvOrderPing = Utils.castView(view, R.id.tv_order_ping, "field 'tvOrderPing'", TextView.class);
    viewOrderPing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_refund, "field 'tvOrderRefund' and method 'onClick'");
    target.tvOrderRefund = Utils.castView(view, R.id.tv_order_refund, "field 'tvOrderRefund'", TextView.class);
    viewOrderRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_finish, "field 'tvOrderFinish' and method 'onClick'");
    target.tvOrderFinish = Utils.castView(view, R.id.tv_order_finish, "field 'tvOrderFinish'", TextView.class);
    viewOrderFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The service remark pair is looked up last but is required like the others, so the layout
    // must contain both ids.
    target.ll_service_remark = Utils.findRequiredViewAsType(source, R.id.ll_service_remark, "field 'll_service_remark'", LinearLayout.class);
    target.tv_service_remark = Utils.findRequiredViewAsType(source, R.id.tv_service_remark, "field 'tv_service_remark'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the nulling below still has an
    // object to work on.
    MineOrderDetailActivity target = this.target;
    // A second unbind finds target already null and throws, instead of clearing the fields and
    // listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views. Any activity code
    // that reads these fields after unbind gets null.
    target.nsv = null;
    target.viewTop = null;
    target.ll_title_head = null;
    target.view_head = null;
    target.iv_back = null;
    target.tv_title = null;
    target.llCancelCase = null;
    target.tvCancelType = null;
    target.tvCancelTime = null;
    target.tvCancelCase = null;
    target.llRefundCase = null;
    target.tvRefundType = null;
    target.tvRefundTime = null;
    target.tvRefundCase = null;
    target.ivOrderTypeBg = null;
    target.tvOrderState = null;
    target.ivOrderState = null;
    target.llSurplusTime = null;
    target.mTimeDown = null;
    target.tvLabelMeal = null;
    target.tvOrderTypeName2 = null;
    target.ivHeader = null;
    target.tvUserName = null;
    target.ivConsultType = null;
    target.tvConsultType = null;
    target.tvTime = null;
    target.rlChatConsult = null;
    target.tvChatConsult = null;
    target.tvOrderSn = null;
    target.tvOrderSnCopy = null;
    target.tvOrderTimeCreate = null;
    target.llCallTimeLong = null;
    target.tvCallTimeLong = null;
    target.llOrderDiscount = null;
    target.tvOrderDiscount = null;
    target.tvYingFuPrice = null;
    target.llChangePrice = null;
    target.tvChangePrice = null;
    target.llRealPayPrice = null;
    target.tvRealPayPrice = null;
    target.tvOrderCancel = null;
    target.tvOrderDel = null;
    target.tvOrderPayment = null;
    target.tvOrderPing = null;
    target.tvOrderRefund = null;
    target.tvOrderFinish = null;
    target.ll_service_remark = null;
    target.tv_service_remark = null;

    // Listeners are removed through the private view fields because the activity fields were just
    // nulled. Each of the eleven was assigned in the constructor, so none is null here.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewHeader.setOnClickListener(null);
    viewHeader = null;
    viewUserName.setOnClickListener(null);
    viewUserName = null;
    viewChatConsult.setOnClickListener(null);
    viewChatConsult = null;
    viewOrderSnCopy.setOnClickListener(null);
    viewOrderSnCopy = null;
    viewOrderCancel.setOnClickListener(null);
    viewOrderCancel = null;
    viewOrderDel.setOnClickListener(null);
    viewOrderDel = null;
    viewOrderPayment.setOnClickListener(null);
    viewOrderPayment = null;
    viewOrderPing.setOnClickListener(null);
    viewOrderPing = null;
    viewOrderRefund.setOnClickListener(null);
    viewOrderRefund = null;
    viewOrderFinish.setOnClickListener(null);
    viewOrderFinish = null;
  }
}
