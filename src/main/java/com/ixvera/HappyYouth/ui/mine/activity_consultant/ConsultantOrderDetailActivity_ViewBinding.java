/*
 * Connects the views of ConsultantOrderDetailActivity's layout to that activity's fields, and
 * sends clicks on eight of those views to its onClick method; unbind later undoes all of it. The
 * constructor looks up each id under one root view. ButterKnife's required-view helpers throw if
 * an id is missing or the view has the wrong class, and each error message names the field that
 * needed the view. The clickable views are also stored in this object's own fields, so unbind can
 * still remove their listeners after it has nulled the activity's fields. Call unbind only once; a
 * second call throws.
 */
package com.ixvera.HappyYouth.ui.mine.activity_consultant;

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

public class ConsultantOrderDetailActivity_ViewBinding implements Unbinder {

  /**
   * The activity being filled in. unbind sets this to null, and that null is how a second unbind
   * call is detected.
   */
  private ConsultantOrderDetailActivity target;

  /**
   * These eight fields keep references to the views that have click listeners. They are separate
   * from the activity's fields because unbind clears the activity's fields before it removes the
   * listeners.
   */
  private View ivBackView;
  private View rlChatConsultView;
  private View tvOrderSnCopyView;
  private View tvOrderRefundView;
  private View tvOrderDealView;
  private View tvOrderFinishView;
  private View tvOrderPriceChangeView;
  private View tvOrderServiceRemarkView;

  /**
   * Uses the window's decor view as the search root. Call it only after the activity has set its
   * content view, or every required lookup fails and throws.
   */
  public ConsultantOrderDetailActivity_ViewBinding(ConsultantOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root view that every id is searched under. All fields are assigned in the order
   * listed, so the first missing id stops construction at that point.
   */
  public ConsultantOrderDetailActivity_ViewBinding(final ConsultantOrderDetailActivity target,
      View source) {
    this.target = target;

    // Temporary variable reused for each clickable view. It lets one lookup be cast into the
    // activity's field and also kept in this binder's field for unbind.
    View view;
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'",
        NestedScrollView.class);
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.ll_title_head = Utils.findRequiredViewAsType(source, R.id.ll_title_head, "field 'll_title_head'", LinearLayoutCompat.class);
    target.view_head = Utils.findRequiredView(source, R.id.view_head, "field 'view_head'");
    // The message mentions both the field and the method, so a failed lookup reports that onClick
    // also depended on this id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the main thread
    // has handled the previous one, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight clickable views call the same target.onClick. The activity must tell them
        // apart by the view's id.
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.llCancelCase = Utils.findRequiredViewAsType(source, R.id.ll_cancel_case,
        "field 'llCancelCase'",
        LinearLayout.class);
    target.tvCancelType = Utils.findRequiredViewAsType(source, R.id.tv_cancel_type,
        "field 'tvCancelType'",
        TextView.class);
    target.tvCancelTime = Utils.findRequiredViewAsType(source, R.id.tv_cancel_time,
        "field 'tvCancelTime'",
        TextView.class);
    target.tvCancelCase = Utils.findRequiredViewAsType(source, R.id.tv_cancel_case,
        "field 'tvCancelCase'",
        TextView.class);
    target.llRefundCase = Utils.findRequiredViewAsType(source, R.id.ll_refund_case,
        "field 'llRefundCase'",
        LinearLayout.class);
    target.tvRefundType = Utils.findRequiredViewAsType(source, R.id.tv_refund_type,
        "field 'tvRefundType'",
        TextView.class);
    target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time,
        "field 'tvRefundTime'",
        TextView.class);
    target.tvRefundCase = Utils.findRequiredViewAsType(source, R.id.tv_refund_case,
        "field 'tvRefundCase'",
        TextView.class);
    target.ivOrderTypeBg = Utils.findRequiredViewAsType(source, R.id.iv_order_type_bg,
        "field 'ivOrderTypeBg'",
        ImageView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state,
        "field 'tvOrderState'",
        TextView.class);
    target.ivOrderState = Utils.findRequiredViewAsType(source, R.id.iv_order_state,
        "field 'ivOrderState'",
        ImageView.class);
    target.llSurplusTime = Utils.findRequiredViewAsType(source, R.id.ll_surplus_time,
        "field 'llSurplusTime'",
        LinearLayout.class);
    // The field name mTimeDown does not match the id cd_time_down. Search by id when you rename
    // views in the layout.
    target.mTimeDown = Utils.findRequiredViewAsType(source, R.id.cd_time_down, "field 'mTimeDown'",
        CountDownLL.class);
    target.tvLabelMeal = Utils.findRequiredViewAsType(source, R.id.tv_label_meal,
        "field 'tvLabelMeal'",
        TextView.class);
    target.tvOrderTypeName2 = Utils.findRequiredViewAsType(source, R.id.tv_order_type_name2,
        "field 'tvOrderTypeName2'",
        TextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'",
        RoundedImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'",
        TextView.class);
    target.ivConsultType = Utils.findRequiredViewAsType(source, R.id.iv_consult_type,
        "field 'ivConsultType'",
        ImageView.class);
    target.tvConsultType = Utils.findRequiredViewAsType(source, R.id.tv_consult_type,
        "field 'tvConsultType'",
        TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'",
        TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_chat_consult, "field 'rlChatConsult' and method 'onClick'");
    target.rlChatConsult = Utils.castView(view, R.id.rl_chat_consult, "field 'rlChatConsult'",
        RelativeLayout.class);
    rlChatConsultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvChatConsult = Utils.findRequiredViewAsType(source, R.id.tv_chat_consult,
        "field 'tvChatConsult'",
        TextView.class);
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'",
        TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_sn_copy, "field 'tvOrderSnCopy' and method 'onClick'");
    target.tvOrderSnCopy = Utils.castView(view, R.id.tv_order_sn_copy, "field 'tvOrderSnCopy'",
        TextView.class);
    tvOrderSnCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOrderTimeCreate = Utils.findRequiredViewAsType(source, R.id.tv_order_time_create,
        "field 'tvOrderTimeCreate'", TextView.class);
    target.llCallTimeLong = Utils.findRequiredViewAsType(source, R.id.ll_call_time_long,
        "field 'llCallTimeLong'",
        LinearLayout.class);
    target.tvCallTimeLong = Utils.findRequiredViewAsType(source, R.id.tv_call_time_long,
        "field 'tvCallTimeLong'",
        TextView.class);
    target.llOrderDiscount = Utils.findRequiredViewAsType(source, R.id.ll_order_discount,
        "field 'llOrderDiscount'",
        LinearLayout.class);
    target.tvOrderDiscount = Utils.findRequiredViewAsType(source, R.id.tv_order_discount,
        "field 'tvOrderDiscount'",
        TextView.class);
    // tvYingFuPrice is bound to R.id.tv_order_price; the field and id names differ.
    target.tvYingFuPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price,
        "field 'tvYingFuPrice'",
        TextView.class);
    target.llChangePrice = Utils.findRequiredViewAsType(source, R.id.ll_change_price,
        "field 'llChangePrice'",
        LinearLayout.class);
    target.tvChangePrice = Utils.findRequiredViewAsType(source, R.id.tv_change_price,
        "field 'tvChangePrice'",
        TextView.class);
    target.llRealPayPrice = Utils.findRequiredViewAsType(source, R.id.ll_real_pay_price,
        "field 'llRealPayPrice'",
        LinearLayout.class);
    target.tvRealPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_real_pay_price,
        "field 'tvRealPayPrice'",
        TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_refund, "field 'tv_order_refund' and method 'onClick'");
    target.tv_order_refund = Utils.castView(view, R.id.tv_order_refund, "field 'tv_order_refund'",
        TextView.class);
    tvOrderRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_deal, "field 'tv_order_deal' and method 'onClick'");
    target.tv_order_deal = Utils.castView(view, R.id.tv_order_deal, "field 'tv_order_deal'",
        TextView.class);
    tvOrderDealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_finish, "field 'tv_order_finish' and method 'onClick'");
    target.tv_order_finish = Utils.castView(view, R.id.tv_order_finish, "field 'tv_order_finish'",
        TextView.class);
    tvOrderFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_price_change, "field 'tv_order_price_change' and method 'onClick'");
    target.tv_order_price_change = Utils.castView(view, R.id.tv_order_price_change,
        "field 'tv_order_price_change'", TextView.class);
    tvOrderPriceChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_service_remark, "field 'tv_order_service_remark' and method 'onClick'");
    target.tv_order_service_remark = Utils.castView(view, R.id.tv_order_service_remark,
        "field 'tv_order_service_remark'", TextView.class);
    tvOrderServiceRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_order_agree is looked up without a click listener, unlike the buttons bound just before
    // it. It does not appear in the listener cleanup in unbind.
    target.tv_order_agree = Utils.findRequiredViewAsType(source, R.id.tv_order_agree, "field 'tv_order_agree'",
        TextView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'",
        LinearLayout.class);
    target.ll_service_remark = Utils.findRequiredViewAsType(source, R.id.ll_service_remark,
        "field 'll_service_remark'",
        LinearLayout.class);
    target.tv_service_remark = Utils.findRequiredViewAsType(source, R.id.tv_service_remark,
        "field 'tv_service_remark'",
        TextView.class);
  }

  @Override
  public void unbind() {
    // Works on a local copy and checks for null first. This makes a second call fail with
    // IllegalStateException instead of a NullPointerException partway through the cleanup.
    ConsultantOrderDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The binder is marked as spent before any field is cleared.
    this.target = null;

    // Clearing these fields drops the activity's references to its views. Any code in the activity
    // that touches these fields after unbind gets null.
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
    target.tv_order_refund = null;
    target.tv_order_deal = null;
    target.tv_order_finish = null;
    target.tv_order_price_change = null;
    target.tv_order_service_remark = null;
    target.tv_order_agree = null;
    target.ll_bottom = null;
    target.ll_service_remark = null;
    target.tv_service_remark = null;

    // Removing each listener stops the view from keeping an anonymous listener that refers back to
    // the activity. It relies on the stored view fields, because the activity's own fields are
    // already null at this point.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlChatConsultView.setOnClickListener(null);
    rlChatConsultView = null;
    tvOrderSnCopyView.setOnClickListener(null);
    tvOrderSnCopyView = null;
    tvOrderRefundView.setOnClickListener(null);
    tvOrderRefundView = null;
    tvOrderDealView.setOnClickListener(null);
    tvOrderDealView = null;
    tvOrderFinishView.setOnClickListener(null);
    tvOrderFinishView = null;
    tvOrderPriceChangeView.setOnClickListener(null);
    tvOrderPriceChangeView = null;
    tvOrderServiceRemarkView.setOnClickListener(null);
    tvOrderServiceRemarkView = null;
  }
}
