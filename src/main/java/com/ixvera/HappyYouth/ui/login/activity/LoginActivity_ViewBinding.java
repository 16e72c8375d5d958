/*
 * Binds LoginActivity's annotated view fields and its click handler to views found under a root
 * view, and undoes that in unbind. The one-argument constructor uses the activity window's decor
 * view as the root. Each clickable view is kept in its own field so unbind can remove its
 * listener, and every listener is a DebouncingOnClickListener that forwards to onViewClicked.
 * unbind can run only once; a second call throws IllegalStateException.
 */
package com.ixvera.HappyYouth.ui.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.HappyYouth.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private LoginActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners. For tv_change_phone_quick,
   * tv_forget_pwd, llyt_agree and the two agreement links, these fields are the only references,
   * since the activity has no field for them.
   */
  private View ivWatchClick;
  private View tvLoginClick;
  private View tvChangePwdLoginClick;
  private View ivWxLoginClick;
  private View tvPwdLoginClick;
  private View tvChangePhoneQuickClick;
  private View tvForgetPwdClick;
  private View llytAgreeClick;
  private View tvAgreementUserClick;
  private View tvAgreementPrivateClick;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The findRequired lookups fail with the quoted description when an id is missing from the
   * layout or the view has the wrong type, so the layout must contain every id used here.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    // A view that is both a field and a click target is looked up once, cast for the field, and
    // stored for unbind before its listener is attached.
    view = Utils.findRequiredView(source, R.id.iv_watch, "field 'ivWatch' and method 'onViewClicked'");
    target.ivWatch = Utils.castView(view, R.id.iv_watch, "field 'ivWatch'", ImageView.class);
    ivWatchClick = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    target.llPwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'llPwd'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_pwd_login, "field 'tvChangePwdLogin' and method 'onViewClicked'");
    target.tvChangePwdLogin = Utils.castView(view, R.id.tv_change_pwd_login, "field 'tvChangePwdLogin'", TextView.class);
    tvChangePwdLoginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivAliLogin and ivTiktokLogin are bound only as fields and get no listener, so tapping them
    // does nothing through this class.
    target.ivAliLogin = Utils.findRequiredViewAsType(source, R.id.iv_ali_login, "field 'ivAliLogin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_wx_login, "field 'ivWxLogin' and method 'onViewClicked'");
    target.ivWxLogin = Utils.castView(view, R.id.iv_wx_login, "field 'ivWxLogin'", ImageView.class);
    ivWxLoginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTiktokLogin = Utils.findRequiredViewAsType(source, R.id.iv_tiktok_login, "field 'ivTiktokLogin'", ImageView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.ll_bottom_agreement = Utils.findRequiredViewAsType(source, R.id.ll_bottom_agreement, "field 'll_bottom_agreement'", LinearLayoutCompat.class);
    target.ll_pwd_login_bottom = Utils.findRequiredViewAsType(source, R.id.ll_pwd_login_bottom, "field 'll_pwd_login_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pwd_login, "field 'tv_pwd_login' and method 'onViewClicked'");
    target.tv_pwd_login = Utils.castView(view, R.id.tv_pwd_login, "field 'tv_pwd_login'", TextView.class);
    tvPwdLoginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_agree = Utils.findRequiredViewAsType(source, R.id.iv_agree, "field 'iv_agree'", ImageView.class);
    // A view used only by the click method is looked up without a cast and kept just for unbind.
    view = Utils.findRequiredView(source, R.id.tv_change_phone_quick, "method 'onViewClicked'");
    tvChangePhoneQuickClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onViewClicked'");
    tvForgetPwdClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_agree, "method 'onViewClicked'");
    llytAgreeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement_user, "method 'onViewClicked'");
    tvAgreementUserClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement_private, "method 'onViewClicked'");
    tvAgreementPrivateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // The target is copied to a local and the field cleared first, so a second call fails here
    // before it touches any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field removes the activity's references to the old view tree.
    target.rl_head = null;
    target.viewTop = null;
    target.ivWatch = null;
    target.edtPwd = null;
    target.llPwd = null;
    target.tvLogin = null;
    target.tvChangePwdLogin = null;
    target.ivAliLogin = null;
    target.ivWxLogin = null;
    target.ivTiktokLogin = null;
    target.edtPhone = null;
    target.ll_bottom_agreement = null;
    target.ll_pwd_login_bottom = null;
    target.tv_pwd_login = null;
    target.iv_agree = null;

    // The listeners capture the activity, so removing them frees the views' references back to it.
    // Each view field is cleared only after its listener is removed.
    ivWatchClick.setOnClickListener(null);
    ivWatchClick = null;
    tvLoginClick.setOnClickListener(null);
    tvLoginClick = null;
    tvChangePwdLoginClick.setOnClickListener(null);
    tvChangePwdLoginClick = null;
    ivWxLoginClick.setOnClickListener(null);
    ivWxLoginClick = null;
    tvPwdLoginClick.setOnClickListener(null);
    tvPwdLoginClick = null;
    tvChangePhoneQuickClick.setOnClickListener(null);
    tvChangePhoneQuickClick = null;
    tvForgetPwdClick.setOnClickListener(null);
    tvForgetPwdClick = null;
    llytAgreeClick.setOnClickListener(null);
    llytAgreeClick = null;
    tvAgreementUserClick.setOnClickListener(null);
    tvAgreementUserClick = null;
    tvAgreementPrivateClick.setOnClickListener(null);
    tvAgreementPrivateClick = null;
  }
}
