/*
 * Binds MineOrdinaryFragment's annotated fields to views found under a layout root, and attaches a
 * click listener to each clickable view; every listener forwards to the fragment's onClick. The
 * constructor throws at once if a required id is missing or has the wrong type, naming the field
 * or method in the message. Each clickable view is kept in a private field so that unbind can
 * later detach its listener. unbind nulls the fragment's view fields and removes every listener,
 * and it may run only once per instance.
 */
package com.ixvera.HappyYouth.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.widget.StickyScrollView;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineOrdinaryFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private MineOrdinaryFragment target;

  private View llChangeAccountView;

  private View ivSettingView;

  private View llMineMsgView;

  private View llMineAttentionView;

  private View llMineFansView;

  private View llMineFootView;

  private View llMineMoneyView;

  /**
   * The text and the icon for all orders are separate views with their own listeners, but they
   * reach the same case in onClick.
   */
  private View tvAllOrderView;

  private View ivAllOrderView;

  /**
   * Reaches the onClick case that opens the order list with index 1.
   */
  private View rlMineAttentionView;

  private View rlMinePendingView;

  private View rlHaveEntertainedView;

  private View rlHaveCompletedView;

  private View rlAfterSaleView;

  private View llServeTimeView;

  private View llPublishView;

  private View llCounselorJoinInView;

  private View llGiftView;

  private View llHelpView;

  private View llContactWeView;

  private View llConsultManagerView;

  /**
   * source is the root to search. Every lookup uses the required variant, so a missing view throws
   * instead of leaving a null field. The local variable view is reused for each clickable view in
   * turn.
   */
  public MineOrdinaryFragment_ViewBinding(final MineOrdinaryFragment target, View source) {
    this.target = target;

    // Field-only bindings: each view is found by id and cast to the field's type. The quoted
    // string names the field in any failure message.
    target.ssv_mine = Utils.findRequiredViewAsType(source, R.id.ssv_mine, "field 'ssv_mine'", StickyScrollView.class);
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", RoundedImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayoutCompat.class);
    target.ll_consult_manager = Utils.findRequiredViewAsType(source, R.id.ll_consult_manager, "field 'll_consult_manager'", LinearLayoutCompat.class);
    target.tv_waiting_pay_num = Utils.findRequiredViewAsType(source, R.id.tv_waiting_pay_num, "field 'tv_waiting_pay_num'", TextView.class);
    target.tv_waiting_pending_num = Utils.findRequiredViewAsType(source, R.id.tv_waiting_pending_num, "field 'tv_waiting_pending_num'", TextView.class);
    target.tv_have_entertained_num = Utils.findRequiredViewAsType(source, R.id.tv_have_entertained_num, "field 'tv_have_entertained_num'", TextView.class);
    target.tv_have_completed_num = Utils.findRequiredViewAsType(source, R.id.tv_have_completed_num, "field 'tv_have_completed_num'", TextView.class);
    target.tv_after_sale_num = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_num, "field 'tv_after_sale_num'", TextView.class);
    // ll_change_account is both a field and a click target. It is found once, cast for the field,
    // and given a listener on the same view object.
    View view = Utils.findRequiredView(source, R.id.ll_change_account, "field 'll_change_account' and method 'onClick'");
    target.ll_change_account = Utils.castView(view, R.id.ll_change_account, "field 'll_change_account'", LinearLayoutCompat.class);
    llChangeAccountView = view;
    // The debouncing listener filters out rapid repeat clicks before doClick. doClick passes the
    // clicked view through, so the fragment's switch on its id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_change_account is bound as a field only; it gets no listener of its own.
    target.tv_change_account = Utils.findRequiredViewAsType(source, R.id.tv_change_account, "field 'tv_change_account'", AppCompatTextView.class);
    // From here on each lookup serves only a listener. The message names just the method, and no
    // fragment field is assigned.
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_msg, "method 'onClick'");
    llMineMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_attention, "method 'onClick'");
    llMineAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_fans, "method 'onClick'");
    llMineFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_foot, "method 'onClick'");
    llMineFootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_money, "method 'onClick'");
    llMineMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.rl_mine_attention, "method 'onClick'");
    rlMineAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_pending, "method 'onClick'");
    rlMinePendingView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_serve_time, "method 'onClick'");
    llServeTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_publish, "method 'onClick'");
    llPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_counselor_join_in, "method 'onClick'");
    llCounselorJoinInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gift, "method 'onClick'");
    llGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help, "method 'onClick'");
    llHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contact_we, "method 'onClick'");
    llContactWeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_consult_manager already got its field in the field block above. It is looked up again
    // here only to attach its listener.
    view = Utils.findRequiredView(source, R.id.ll_consult_manager, "method 'onClick'");
    llConsultManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineOrdinaryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    // Nulls every bound field so the fragment no longer holds views from the discarded layout.
    target.ssv_mine = null;
    target.viewTop = null;
    target.iv_header = null;
    target.tvUserName = null;
    target.ll_head = null;
    target.ll_consult_manager = null;
    target.tv_waiting_pay_num = null;
    target.tv_waiting_pending_num = null;
    target.tv_have_entertained_num = null;
    target.tv_have_completed_num = null;
    target.tv_after_sale_num = null;
    target.ll_change_account = null;
    target.tv_change_account = null;

    // Each listener is removed before its reference is dropped, so these views can no longer call
    // into the fragment.
    llChangeAccountView.setOnClickListener(null);
    llChangeAccountView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    llMineMsgView.setOnClickListener(null);
    llMineMsgView = null;
    llMineAttentionView.setOnClickListener(null);
    llMineAttentionView = null;
    llMineFansView.setOnClickListener(null);
    llMineFansView = null;
    llMineFootView.setOnClickListener(null);
    llMineFootView = null;
    llMineMoneyView.setOnClickListener(null);
    llMineMoneyView = null;
    tvAllOrderView.setOnClickListener(null);
    tvAllOrderView = null;
    ivAllOrderView.setOnClickListener(null);
    ivAllOrderView = null;
    rlMineAttentionView.setOnClickListener(null);
    rlMineAttentionView = null;
    rlMinePendingView.setOnClickListener(null);
    rlMinePendingView = null;
    rlHaveEntertainedView.setOnClickListener(null);
    rlHaveEntertainedView = null;
    rlHaveCompletedView.setOnClickListener(null);
    rlHaveCompletedView = null;
    rlAfterSaleView.setOnClickListener(null);
    rlAfterSaleView = null;
    llServeTimeView.setOnClickListener(null);
    llServeTimeView = null;
    llPublishView.setOnClickListener(null);
    llPublishView = null;
    llCounselorJoinInView.setOnClickListener(null);
    llCounselorJoinInView = null;
    llGiftView.setOnClickListener(null);
    llGiftView = null;
    llHelpView.setOnClickListener(null);
    llHelpView = null;
    llContactWeView.setOnClickListener(null);
    llContactWeView = null;
    llConsultManagerView.setOnClickListener(null);
    llConsultManagerView = null;
  }
}
