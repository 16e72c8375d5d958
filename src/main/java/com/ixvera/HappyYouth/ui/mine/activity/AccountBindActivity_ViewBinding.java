/*
 * Wires AccountBindActivity's views and clicks from a view tree. It fills five view fields and
 * attaches a debouncing click listener to the back button and to the three payment rows. Each
 * listener forwards to the activity's onClick, which switches on the view id. unbind reverses this
 * by nulling the fields and detaching the listeners.
 */
package com.ixvera.HappyYouth.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.HappyYouth.R;

public class AccountBindActivity_ViewBinding implements Unbinder {
  private AccountBindActivity target;

  /**
   * The clickable views are kept here only so that unbind can remove their listeners.
   */
  private View ivBackView;

  private View rlPayAliView;

  private View rlPayWxView;

  private View rlPayBankView;

  /**
   * Binds against the activity window's decor view, so it must run after the content view is set
   * or the required lookups fail.
   */
  public AccountBindActivity_ViewBinding(AccountBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountBindActivity_ViewBinding(final AccountBindActivity target, View source) {
    this.target = target;

    View view;
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_zfb_state = Utils.findRequiredViewAsType(source, R.id.tv_zfb_state, "field 'tv_zfb_state'", TextView.class);
    target.tv_wx_state = Utils.findRequiredViewAsType(source, R.id.tv_wx_state, "field 'tv_wx_state'", TextView.class);
    target.tv_bank_state = Utils.findRequiredViewAsType(source, R.id.tv_bank_state, "field 'tv_bank_state'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_ali, "method 'onClick'");
    rlPayAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_wx, "method 'onClick'");
    rlPayWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_bank, "method 'onClick'");
    rlPayBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountBindActivity target = this.target;
    // target is cleared first, so calling unbind twice throws instead of repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.tv_title = null;
    target.tv_zfb_state = null;
    target.tv_wx_state = null;
    target.tv_bank_state = null;

    // The listeners are removed as well as the references, so these views no longer point back to
    // the activity through the anonymous listeners.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlPayAliView.setOnClickListener(null);
    rlPayAliView = null;
    rlPayWxView.setOnClickListener(null);
    rlPayWxView = null;
    rlPayBankView.setOnClickListener(null);
    rlPayBankView = null;
  }
}
