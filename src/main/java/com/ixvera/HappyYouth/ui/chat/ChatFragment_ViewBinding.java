/*
 * Connects a ChatFragment to its inflated layout. The constructor finds each view by id in source,
 * stores it in the fragment's fields, and routes clicks from six views to the fragment's single
 * onClick(View). Those six views are also kept here because unbind needs them to remove their
 * listeners. unbind must follow the constructor once; it clears the fragment's view fields and all
 * six listeners, so neither the fragment nor the views keep the other reachable.
 */
package com.ixvera.HappyYouth.ui.chat;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.tencent.uikit.modules.chat.ChatLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public class ChatFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as released.
   */
  private ChatFragment target;

  private View tvFollowView;

  private View tvPlaceOrderView;

  private View ivBackView;

  private View ivRightView;

  private View rlHeadView;

  private View ivCallView;

  public ChatFragment_ViewBinding(final ChatFragment target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException if the id is absent from source, and the
    // quoted description names the field or method in that message.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", RoundedImageView.class);
    target.tv_role = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tv_role'", TextView.class);
    View view;
    // This view is both the tvFocus field and a click source. castView checks that it is a
    // TextView before the assignment.
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFocus' and method 'onClick'");
    target.tvFocus = Utils.castView(view, R.id.tv_follow, "field 'tvFocus'", TextView.class);
    tvFollowView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tv_service_time = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tv_service_time'", TextView.class);
    target.tvTimeYear = Utils.findRequiredViewAsType(source, R.id.tv_time_year, "field 'tvTimeYear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_place_order, "field 'tv_place_order' and method 'onClick'");
    target.tv_place_order = Utils.castView(view, R.id.tv_place_order, "field 'tv_place_order'", TextView.class);
    tvPlaceOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_role_msg = Utils.findRequiredViewAsType(source, R.id.rl_role_msg, "field 'rl_role_msg'", RelativeLayout.class);
    target.mChatLayout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'mChatLayout'", ChatLayout.class);
    // The back, right, head and call views have no fragment field. They are bound only for their
    // clicks.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_head, "method 'onClick'");
    rlHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_call, "method 'onClick'");
    ivCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatFragment target = this.target;
    // A second unbind throws instead of silently doing nothing, because the first one set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.tvTitle = null;
    target.tvStatus = null;
    target.ivHeader = null;
    target.tv_role = null;
    target.tvFocus = null;
    target.tvOrderNumber = null;
    target.tv_service_time = null;
    target.tvTimeYear = null;
    target.tv_place_order = null;
    target.rl_role_msg = null;
    target.mChatLayout = null;

    // Each listener holds the fragment through target, so it is removed before the stored view
    // reference is dropped.
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    tvPlaceOrderView.setOnClickListener(null);
    tvPlaceOrderView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    rlHeadView.setOnClickListener(null);
    rlHeadView = null;
    ivCallView.setOnClickListener(null);
    ivCallView = null;
  }
}
