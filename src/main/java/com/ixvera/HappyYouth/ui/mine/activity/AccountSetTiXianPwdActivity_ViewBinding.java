/*
 * Binds the views of the AccountSetTiXianPwdActivity layout to the activity's fields and sends
 * back-button clicks to its onClick, then releases them in unbind. The constructor looks up each
 * view by id under the source view, which is the window decor view when only the activity is
 * given. Every lookup is required, so a missing id or a view of the wrong type fails at bind time.
 * unbind clears the fields and the click listener, and it may be called only once per binding.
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

public class AccountSetTiXianPwdActivity_ViewBinding implements Unbinder {
  private AccountSetTiXianPwdActivity target;

  private View ivBackView;

  /**
   * The one-argument form searches the activity's whole window, so the content view must already
   * be set before this binding is created.
   */
  public AccountSetTiXianPwdActivity_ViewBinding(AccountSetTiXianPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountSetTiXianPwdActivity_ViewBinding(final AccountSetTiXianPwdActivity target,
      View source) {
    this.target = target;

    View view;
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    // findRequiredView throws if the id is absent from the source, and the description string is
    // used in that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // Kept in its own field so that unbind can still detach the listener after the activity's
    // iv_back field has been nulled.
    ivBackView = view;
    // The debouncing listener suppresses repeated clicks that arrive in quick succession, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_step_1 = Utils.findRequiredViewAsType(source, R.id.tv_step_1, "field 'tv_step_1'", TextView.class);
    target.view_1_2 = Utils.findRequiredView(source, R.id.view_1_2, "field 'view_1_2'");
    target.tv_step_2 = Utils.findRequiredViewAsType(source, R.id.tv_step_2, "field 'tv_step_2'", TextView.class);
    target.tv_step_tip = Utils.findRequiredViewAsType(source, R.id.tv_step_tip, "field 'tv_step_tip'", TextView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayoutCompat.class);
    target.keyboardRoot = Utils.findRequiredViewAsType(source, R.id.mykeyboard_root, "field 'keyboardRoot'", RelativeLayout.class);
    target.keyBoardView = Utils.findRequiredViewAsType(source, R.id.my_keyboard, "field 'keyBoardView'", KeyBoardNineNum.class);
    target.pivView = Utils.findRequiredViewAsType(source, R.id.piv_view, "field 'pivView'", PasswordInputView.class);
  }

  @Override
  public void unbind() {
    AccountSetTiXianPwdActivity target = this.target;
    // A second call throws instead of clearing again, because target is set to null right after
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.iv_back = null;
    target.tv_title = null;
    target.tv_step_1 = null;
    target.view_1_2 = null;
    target.tv_step_2 = null;
    target.tv_step_tip = null;
    target.ll_root = null;
    target.keyboardRoot = null;
    target.keyBoardView = null;
    target.pivView = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
