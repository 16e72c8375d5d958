/*
 * Connects the @BindView fields of ConsultantOrderAfterSaleDetailActivity to views in its layout
 * and sends four view clicks to its onClick. Each lookup goes through Utils.findRequiredView,
 * which takes a description naming the field or method it serves. The constructor keeps the four
 * clickable views so that unbind can detach their listeners later. unbind clears every field and
 * listener, and a second call throws.
 */
package com.ixvera.HappyYouth.ui.mine.activity_consultant;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.HappyYouth.R;

public class ConsultantOrderAfterSaleDetailActivity_ViewBinding implements Unbinder {
  private ConsultantOrderAfterSaleDetailActivity target;

  /**
   * These four views are kept only so that unbind can remove their click listeners.
   */
  private View tvOrderRefundView;
  private View tvOrderAgreeView;
  private View ivBackView;
  private View tvOrderSnCopyView;

  public ConsultantOrderAfterSaleDetailActivity_ViewBinding(ConsultantOrderAfterSaleDetailActivity target) {
    // Searches the activity's whole window by starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ConsultantOrderAfterSaleDetailActivity_ViewBinding(final ConsultantOrderAfterSaleDetailActivity target,
      View source) {
    this.target = target;

    // viewTop is declared as a plain View, so unlike the other fields it needs no type check.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.iv_order_progress1 = Utils.findRequiredViewAsType(source, R.id.iv_order_progress1, "field 'iv_order_progress1'", ImageView.class);
    target.iv_order_progress2 = Utils.findRequiredViewAsType(source, R.id.iv_order_progress2, "field 'iv_order_progress2'", ImageView.class);
    target.iv_order_progress3 = Utils.findRequiredViewAsType(source, R.id.iv_order_progress3, "field 'iv_order_progress3'", ImageView.class);
    target.iv_order_progress4 = Utils.findRequiredViewAsType(source, R.id.iv_order_progress4, "field 'iv_order_progress4'", ImageView.class);
    target.tv_system_state = Utils.findRequiredViewAsType(source, R.id.tv_system_state, "field 'tv_system_state'", TextView.class);
    target.tv_system_tip = Utils.findRequiredViewAsType(source, R.id.tv_system_tip, "field 'tv_system_tip'", TextView.class);
    target.tv_system_tip1 = Utils.findRequiredViewAsType(source, R.id.tv_system_tip1, "field 'tv_system_tip1'", TextView.class);
    target.tv_reject_case = Utils.findRequiredViewAsType(source, R.id.tv_reject_case, "field 'tv_reject_case'", TextView.class);
    target.ll_reject_case = Utils.findRequiredViewAsType(source, R.id.ll_reject_case, "field 'll_reject_case'", LinearLayout.class);
    target.tv_reject_time = Utils.findRequiredViewAsType(source, R.id.tv_reject_time, "field 'tv_reject_time'", TextView.class);
    target.ll_reject_time = Utils.findRequiredViewAsType(source, R.id.ll_reject_time, "field 'll_reject_time'", LinearLayout.class);
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_role = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tv_role'", TextView.class);
    target.iv_consult_type = Utils.findRequiredViewAsType(source, R.id.iv_consult_type, "field 'iv_consult_type'", ImageView.class);
    target.tv_consult_type = Utils.findRequiredViewAsType(source, R.id.tv_consult_type, "field 'tv_consult_type'", TextView.class);
    target.tv_time_long = Utils.findRequiredViewAsType(source, R.id.tv_time_long, "field 'tv_time_long'", TextView.class);
    target.tv_service_type = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tv_service_type'", TextView.class);
    target.tv_refund_case = Utils.findRequiredViewAsType(source, R.id.tv_refund_case, "field 'tv_refund_case'", TextView.class);
    target.tv_apply_time = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tv_apply_time'", TextView.class);
    target.tv_order_sn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tv_order_sn'", TextView.class);
    target.tv_refund_explain = Utils.findRequiredViewAsType(source, R.id.tv_refund_explain, "field 'tv_refund_explain'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    View view;
    // The refund and agree views are both fields and click targets. One lookup serves both: the
    // view is cast to TextView, stored, then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_order_refund, "field 'tv_order_refund' and method 'onClick'");
    target.tv_order_refund = Utils.castView(view, R.id.tv_order_refund, "field 'tv_order_refund'", TextView.class);
    tvOrderRefundView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, then forwards the click to
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_agree, "field 'tv_order_agree' and method 'onClick'");
    target.tv_order_agree = Utils.castView(view, R.id.tv_order_agree, "field 'tv_order_agree'", TextView.class);
    tvOrderAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back and copy views have no field, so they are kept only for their listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_sn_copy, "method 'onClick'");
    tvOrderSnCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConsultantOrderAfterSaleDetailActivity target = this.target;
    // A second unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a failure partway through still counts as unbound.
    this.target = null;

    target.viewTop = null;
    target.iv_order_progress1 = null;
    target.iv_order_progress2 = null;
    target.iv_order_progress3 = null;
    target.iv_order_progress4 = null;
    target.tv_system_state = null;
    target.tv_system_tip = null;
    target.tv_system_tip1 = null;
    target.tv_reject_case = null;
    target.ll_reject_case = null;
    target.tv_reject_time = null;
    target.ll_reject_time = null;
    target.iv_header = null;
    target.tv_user_name = null;
    target.tv_role = null;
    target.iv_consult_type = null;
    target.tv_consult_type = null;
    target.tv_time_long = null;
    target.tv_service_type = null;
    target.tv_refund_case = null;
    target.tv_apply_time = null;
    target.tv_order_sn = null;
    target.tv_refund_explain = null;
    target.recyclerView = null;
    target.ll_bottom = null;
    target.tv_order_refund = null;
    target.tv_order_agree = null;

    // Removes the anonymous listeners, so these views no longer hold a reference to the activity
    // through them.
    tvOrderRefundView.setOnClickListener(null);
    tvOrderRefundView = null;
    tvOrderAgreeView.setOnClickListener(null);
    tvOrderAgreeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvOrderSnCopyView.setOnClickListener(null);
    tvOrderSnCopyView = null;
  }
}
