/*
 * Binds HomeConsultOrderPayActivity's annotated fields to views found under a source view, by
 * default the window's decor view, and attaches debounced click listeners that forward to the
 * activity's onClick. Each clickable view is also kept in a local field so unbind can remove its
 * listener after it has cleared the activity's fields. unbind may run once; a second call throws.
 */
package com.ixvera.HappyYouth.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.HappyYouth.R;
import com.example.framwork.widget.CountDownLL;

public class HomeConsultOrderPayActivity_ViewBinding implements Unbinder {
  /**
   * A non-null value means the bindings are live; unbind sets it to null.
   */
  private HomeConsultOrderPayActivity target;

  /**
   * Kept separately because iv_back has no activity field, yet unbind still needs every clickable
   * view to remove its listener.
   */
  private View viewPayWechat;

  private View viewPayYuE;

  private View viewPayAlipay;

  private View viewOrderPlace;

  private View viewBack;

  public HomeConsultOrderPayActivity_ViewBinding(HomeConsultOrderPayActivity target) {
    // Binds against the whole window, so every id below must be in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public HomeConsultOrderPayActivity_ViewBinding(final HomeConsultOrderPayActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the quoted description names the field in
    // that error.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.mTimeDown = Utils.findRequiredViewAsType(source, R.id.cd_time_down, "field 'mTimeDown'", CountDownLL.class);
    target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    // The description names both the field and the onClick method, because this view fills a field
    // and also takes a listener.
    view = Utils.findRequiredView(source, R.id.ll_pay_wechat, "field 'llPayWechat' and method 'onClick'");
    target.llPayWechat = Utils.castView(view, R.id.ll_pay_wechat, "field 'llPayWechat'", LinearLayout.class);
    viewPayWechat = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, which keeps a fast double tap from sending a payment request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_yu_e = Utils.findRequiredViewAsType(source, R.id.tv_yu_e, "field 'tv_yu_e'", TextView.class);
    target.ivYuE = Utils.findRequiredViewAsType(source, R.id.iv_yu_e, "field 'ivYuE'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_yu_e, "field 'llPayYuE' and method 'onClick'");
    target.llPayYuE = Utils.castView(view, R.id.ll_pay_yu_e, "field 'llPayYuE'", LinearLayout.class);
    viewPayYuE = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_alipay, "field 'llPayAlipay' and method 'onClick'");
    target.llPayAlipay = Utils.castView(view, R.id.ll_pay_alipay, "field 'llPayAlipay'", LinearLayout.class);
    viewPayAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_place, "field 'llOrderPlace' and method 'onClick'");
    target.llOrderPlace = Utils.castView(view, R.id.ll_order_place, "field 'llOrderPlace'", LinearLayout.class);
    viewOrderPlace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is attached here, because the activity has no field for the back button.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeConsultOrderPayActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already-cleared view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvPrice = null;
    target.mTimeDown = null;
    target.ivWechat = null;
    target.llPayWechat = null;
    target.tv_yu_e = null;
    target.ivYuE = null;
    target.llPayYuE = null;
    target.ivAlipay = null;
    target.llPayAlipay = null;
    target.llOrderPlace = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer keep it alive.
    viewPayWechat.setOnClickListener(null);
    viewPayWechat = null;
    viewPayYuE.setOnClickListener(null);
    viewPayYuE = null;
    viewPayAlipay.setOnClickListener(null);
    viewPayAlipay = null;
    viewOrderPlace.setOnClickListener(null);
    viewOrderPlace = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
