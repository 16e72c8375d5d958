/*
 * Connects AccountBindBankActivity to its layout. It fills the title, the spacer and the four
 * input fields from the view tree, and sends back and upload taps through debouncing listeners to
 * the activity's onClick. unbind releases all of it.
 */
package com.ixvera.HappyYouth.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.HappyYouth.R;

public class AccountBindBankActivity_ViewBinding implements Unbinder {
  private AccountBindBankActivity target;

  /**
   * Kept so that unbind can detach the click listeners from these two views.
   */
  private View ivBackView;

  private View tvUploadView;

  /**
   * Uses the window's decor view as the source, so every required id must already be in the
   * inflated content.
   */
  public AccountBindBankActivity_ViewBinding(AccountBindBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountBindBankActivity_ViewBinding(final AccountBindBankActivity target, View source) {
    this.target = target;

    View view;
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Each lookup throws if the id is missing or the view is not of the named type, and the error
    // message includes the quoted field name.
    target.et_card_name = Utils.findRequiredViewAsType(source, R.id.et_card_name, "field 'et_card_name'", EditText.class);
    target.et_bank_name = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'et_bank_name'", EditText.class);
    target.et_card_number = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'et_card_number'", EditText.class);
    target.et_bank_deposit = Utils.findRequiredViewAsType(source, R.id.et_bank_deposit, "field 'et_bank_deposit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload, "method 'onClick'");
    tvUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountBindBankActivity target = this.target;
    // target is cleared first, so a repeated unbind throws. The activity's view fields are left
    // null, so any use of them after unbind fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.tv_title = null;
    target.et_card_name = null;
    target.et_bank_name = null;
    target.et_card_number = null;
    target.et_bank_deposit = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvUploadView.setOnClickListener(null);
    tvUploadView = null;
  }
}
