/*
 * Connects MineConsultantFragment's fields and click handling to the views of its inflated layout
 * using ButterKnife. The constructor looks each view up by id in source, stores it in the matching
 * fragment field, and for clickable views installs a DebouncingOnClickListener that forwards every
 * click to the fragment's single onClick method. References to the clickable views are also kept
 * here, so unbind can later remove those listeners and clear the fragment's fields. The
 * constructor must run after the layout exists, and unbind may run only once per binding.
 */
package com.ixvera.HappyYouth.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.HappyYouth.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * One instance serves one fragment view; through the Unbinder interface the owner releases the
 * bindings by calling unbind when that view goes away.
 */
public class MineConsultantFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind, it doubles as the marker that tells
   * unbind whether the bindings were already released.
   */
  private MineConsultantFragment target;

  /**
   * Like the other View fields below, kept only so unbind can detach the click listener from this
   * view; none of them is read anywhere else.
   */
  private View ivRightView;

  private View llShareCardView;

  private View llMyOrderStateView;

  private View viewLlChangeAccount;

  private View llConsultInfoView;

  private View rlOrderHistoryView;

  private View rlConsultWaitPayView;

  private View rlConsultWaitDealView;

  private View rlConsultRefundView;

  private View tvAllOrderView;

  private View ivAllOrderView;

  private View rlMineAttentionView;

  private View rlHaveEntertainedView;

  private View rlHaveCompletedView;

  private View rlAfterSaleView;

  private View llSettingView;

  /**
   * Each findRequiredView or findRequiredViewAsType call throws if the id is missing from source
   * or, for the typed ones, if the view has another class, and the quoted text names the field in
   * that error; a layout change that drops or retypes a view therefore fails here at binding time.
   */
  public MineConsultantFragment_ViewBinding(final MineConsultantFragment target, View source) {
    this.target = target;

    // viewTop and view_line_state are bound as plain View, so any widget type with those ids
    // satisfies them.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Scratch variable reused for every clickable view; it holds the untyped view until castView
    // checks its type and the listener is attached.
    View view;
    // The description mentions both a field and onClick because this view is used for both, and
    // that text appears in the exception if the lookup fails.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    ivRightView = view;
    // The debouncing wrapper drops a click that arrives while a previous one is still being
    // handled, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views call the same onClick, so the fragment can tell them apart only by
        // the view passed in.
        target.onClick(p0);
      }
    });
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayoutCompat.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", RoundedImageView.class);
    target.tv_role = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tv_role'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_share_card, "field 'll_share_card' and method 'onClick'");
    target.ll_share_card = Utils.castView(view, R.id.ll_share_card, "field 'll_share_card'", LinearLayoutCompat.class);
    llShareCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tv_service_time = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tv_service_time'", TextView.class);
    target.tvTimeYear = Utils.findRequiredViewAsType(source, R.id.tv_time_year, "field 'tvTimeYear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_order_state, "field 'll_my_order_state' and method 'onClick'");
    target.ll_my_order_state = Utils.castView(view, R.id.ll_my_order_state, "field 'll_my_order_state'", LinearLayoutCompat.class);
    llMyOrderStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_state through recyclerView_data are display-only: they are stored on the fragment, get no
    // listener, and so need no View field here.
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.view_line_state = Utils.findRequiredView(source, R.id.view_line_state, "field 'view_line_state'");
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tv_consult_wait_pay_num = Utils.findRequiredViewAsType(source, R.id.tv_consult_wait_pay_num, "field 'tv_consult_wait_pay_num'", TextView.class);
    target.tv_consult_wait_deal_num = Utils.findRequiredViewAsType(source, R.id.tv_consult_wait_deal_num, "field 'tv_consult_wait_deal_num'", TextView.class);
    target.tv_consult_refund_num = Utils.findRequiredViewAsType(source, R.id.tv_consult_refund_num, "field 'tv_consult_refund_num'", TextView.class);
    target.tv_waiting_pay_num = Utils.findRequiredViewAsType(source, R.id.tv_waiting_pay_num, "field 'tv_waiting_pay_num'", TextView.class);
    target.tv_have_entertained_num = Utils.findRequiredViewAsType(source, R.id.tv_have_entertained_num, "field 'tv_have_entertained_num'", TextView.class);
    target.tv_have_completed_num = Utils.findRequiredViewAsType(source, R.id.tv_have_completed_num, "field 'tv_have_completed_num'", TextView.class);
    target.tv_after_sale_num = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_num, "field 'tv_after_sale_num'", TextView.class);
    target.recyclerView_business = Utils.findRequiredViewAsType(source, R.id.recyclerView_business, "field 'recyclerView_business'", RecyclerView.class);
    target.recyclerView_data = Utils.findRequiredViewAsType(source, R.id.recyclerView_data, "field 'recyclerView_data'", RecyclerView.class);
    // The account-switch row follows the same pattern as iv_right: stored on the fragment and
    // wired to onClick, with its view kept in viewLlChangeAccount.
    view = Utils.findRequiredView(source, R.id.ll_change_account, "field 'll_change_account' and method 'onClick'");
    target.ll_change_account = Utils.castView(view, R.id.ll_change_account, "field 'll_change_account'", LinearLayoutCompat.class);
    viewLlChangeAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the clickable views have no fragment field; the description names only the
    // method, and the View kept in this class is their sole reference for unbinding.
    view = Utils.findRequiredView(source, R.id.ll_consult_info, "method 'onClick'");
    llConsultInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_history, "method 'onClick'");
    rlOrderHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_consult_wait_pay, "method 'onClick'");
    rlConsultWaitPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_consult_wait_deal, "method 'onClick'");
    rlConsultWaitDealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_consult_refund, "method 'onClick'");
    rlConsultRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_all_order and iv_all_order are separate views that both reach onClick, so tapping the
    // text or the icon calls the same handler with a different view argument.
    view = Utils.findRequiredView(source, R.id.tv_all_order, "method 'onClick'");
    tvAllOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_all_order, "method 'onClick'");
    ivAllOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each row below repeats the same three steps: look the view up, remember it for unbind,
    // attach a forwarding listener.
    view = Utils.findRequiredView(source, R.id.rl_mine_attention, "method 'onClick'");
    rlMineAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_have_entertained, "method 'onClick'");
    rlHaveEntertainedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_have_completed, "method 'onClick'");
    rlHaveCompletedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_after_sale, "method 'onClick'");
    rlAfterSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The settings row is the last view wired; every clickable view set up in this constructor has
    // a matching detach step at the end of unbind.
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onClick'");
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Copies the target into a local first because the field is cleared before the fragment's fields
   * are nulled through that local.
   */
  @Override
  public void unbind() {
    MineConsultantFragment target = this.target;
    // Calling unbind a second time lands here and throws, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each bound fragment field drops the fragment's references to the layout's views so
    // they can be released with it; the fields stay null until a new binding is made.
    target.viewTop = null;
    target.tv_title = null;
    target.iv_right = null;
    target.iv_back = null;
    target.ll_title = null;
    target.nsv = null;
    target.iv_header = null;
    target.tv_role = null;
    target.tv_user_name = null;
    target.ll_share_card = null;
    target.tvOrderNumber = null;
    target.tv_service_time = null;
    target.tvTimeYear = null;
    target.ll_my_order_state = null;
    target.tv_state = null;
    target.view_line_state = null;
    target.tv_order_num = null;
    target.tv_consult_wait_pay_num = null;
    target.tv_consult_wait_deal_num = null;
    target.tv_consult_refund_num = null;
    target.tv_waiting_pay_num = null;
    target.tv_have_entertained_num = null;
    target.tv_have_completed_num = null;
    target.tv_after_sale_num = null;
    target.recyclerView_business = null;
    target.recyclerView_data = null;
    target.ll_change_account = null;

    // Each listener captured the fragment to call onClick, so removing it stops the views from
    // keeping the fragment reachable; the View fields are then cleared as well.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    llShareCardView.setOnClickListener(null);
    llShareCardView = null;
    llMyOrderStateView.setOnClickListener(null);
    llMyOrderStateView = null;
    viewLlChangeAccount.setOnClickListener(null);
    viewLlChangeAccount = null;
    llConsultInfoView.setOnClickListener(null);
    llConsultInfoView = null;
    rlOrderHistoryView.setOnClickListener(null);
    rlOrderHistoryView = null;
    rlConsultWaitPayView.setOnClickListener(null);
    rlConsultWaitPayView = null;
    rlConsultWaitDealView.setOnClickListener(null);
    rlConsultWaitDealView = null;
    rlConsultRefundView.setOnClickListener(null);
    rlConsultRefundView = null;
    tvAllOrderView.setOnClickListener(null);
    tvAllOrderView = null;
    ivAllOrderView.setOnClickListener(null);
    ivAllOrderView = null;
    rlMineAttentionView.setOnClickListener(null);
    rlMineAttentionView = null;
    rlHaveEntertainedView.setOnClickListener(null);
    rlHaveEntertainedView = null;
    rlHaveCompletedView.setOnClickListener(null);
    rlHaveCompletedView = null;
    rlAfterSaleView.setOnClickListener(null);
    rlAfterSaleView = null;
    // The last detach matches the last view wired in the constructor; a view added there needs
    // both a field and a pair of lines here.
    llSettingView.setOnClickListener(null);
    llSettingView = null;
  }
}
