/*
 * Connects AccountChangTixianByOldActivity's annotated fields to views in its layout and routes
 * back-button clicks to its onClick. The one-argument constructor searches the window's decor
 * view, and the two-argument one does the lookups, fills every field on the target and wires the
 * back button through a debouncing listener. unbind undoes this by nulling the same fields and
 * detaching the listener, and it can succeed only once.
 */
package com.ixvera.HappyYouth.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.widget.KeyBoardNineNum;
import com.example.framwork.widget.PasswordInputView;

public class AccountChangTixianByOldActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  private AccountChangTixianByOldActivity target;

  /**
   * Kept so that unbind can remove the click listener attached below.
   */
  private View ivBackView;

  public AccountChangTixianByOldActivity_ViewBinding(AccountChangTixianByOldActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountChangTixianByOldActivity_ViewBinding(final AccountChangTixianByOldActivity target,
      View source) {
    this.target = target;

    View view;
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    // The back button is both a bound field and a click target, so its view is looked up once and
    // used for both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding to target.onClick,
    // so quick double taps on back do not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The findRequiredView variants throw when an id is missing from the layout, and the AsType
    // ones also check the view's class. A layout change that removes or retypes any of these views
    // therefore fails here, when the binding is created.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_step_1 = Utils.findRequiredViewAsType(source, R.id.tv_step_1, "field 'tv_step_1'", TextView.class);
    target.view_1_2 = Utils.findRequiredView(source, R.id.view_1_2, "field 'view_1_2'");
    target.tv_step_2 = Utils.findRequiredViewAsType(source, R.id.tv_step_2, "field 'tv_step_2'", TextView.class);
    target.view_2_3 = Utils.findRequiredView(source, R.id.view_2_3, "field 'view_2_3'");
    target.tv_step_3 = Utils.findRequiredViewAsType(source, R.id.tv_step_3, "field 'tv_step_3'", TextView.class);
    target.tv_step_tip = Utils.findRequiredViewAsType(source, R.id.tv_step_tip, "field 'tv_step_tip'", TextView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayoutCompat.class);
    target.keyboardRoot = Utils.findRequiredViewAsType(source, R.id.mykeyboard_root, "field 'keyboardRoot'", RelativeLayout.class);
    target.keyBoardView = Utils.findRequiredViewAsType(source, R.id.my_keyboard, "field 'keyBoardView'", KeyBoardNineNum.class);
    target.pivView = Utils.findRequiredViewAsType(source, R.id.piv_view, "field 'pivView'", PasswordInputView.class);
  }

  @Override
  public void unbind() {
    AccountChangTixianByOldActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.iv_back = null;
    target.tv_title = null;
    target.tv_step_1 = null;
    target.view_1_2 = null;
    target.tv_step_2 = null;
    target.view_2_3 = null;
    target.tv_step_3 = null;
    target.tv_step_tip = null;
    target.ll_root = null;
    target.keyboardRoot = null;
    target.keyBoardView = null;
    target.pivView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
