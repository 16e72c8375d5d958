/*
 * Connects CreateStudioActivity's fields to views in its layout and routes taps on six views to
 * the activity's single onClick. The constructor looks up each view by id under a root view, which
 * is the window's decor view when none is given. It assigns the activity's fields and keeps
 * private references to the clickable views. unbind later clears those fields and detaches the
 * listeners. Binding has to happen before the activity uses its fields, and each binding can be
 * unbound once.
 */
package com.ixvera.HappyYouth.ui.mine.activity_consultant;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.widget.CustomRoundAngleImageView;

public class CreateStudioActivity_ViewBinding implements Unbinder {
  private CreateStudioActivity target;

  /**
   * These references exist so that unbind can remove each listener from the exact view it was set
   * on. Most click targets have no activity field at all.
   */
  private View viewXinLiProve;

  private View viewBack;

  private View viewLocation;

  private View viewIdCardPositive;

  private View viewIdCardBack;

  private View viewNext;

  public CreateStudioActivity_ViewBinding(CreateStudioActivity target) {
    // Using the decor view as the root means ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public CreateStudioActivity_ViewBinding(final CreateStudioActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The string names the field in
    // that error message.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_id_card = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'et_id_card'", EditText.class);
    target.et_contact_type = Utils.findRequiredViewAsType(source, R.id.et_contact_type, "field 'et_contact_type'", EditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.tv_loacation = Utils.findRequiredViewAsType(source, R.id.tv_loacation, "field 'tv_loacation'", TextView.class);
    target.iv_id_card_positive = Utils.findRequiredViewAsType(source, R.id.iv_id_card_positive, "field 'iv_id_card_positive'", CustomRoundAngleImageView.class);
    target.iv_id_card_back = Utils.findRequiredViewAsType(source, R.id.iv_id_card_back, "field 'iv_id_card_back'", CustomRoundAngleImageView.class);
    // This view is both a field and a click target, so it is found once and then cast, rather than
    // looked up twice.
    view = Utils.findRequiredView(source, R.id.iv_xin_li_prove, "field 'iv_xin_li_prove' and method 'onClick'");
    target.iv_xin_li_prove = Utils.castView(view, R.id.iv_xin_li_prove, "field 'iv_xin_li_prove'", CustomRoundAngleImageView.class);
    viewXinLiProve = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a fast
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onClick, and the activity tells them apart by the view
        // it receives.
        target.onClick(p0);
      }
    });
    target.et_du_dao_name = Utils.findRequiredViewAsType(source, R.id.et_du_dao_name, "field 'et_du_dao_name'", EditText.class);
    target.et_du_dao_contact_type = Utils.findRequiredViewAsType(source, R.id.et_du_dao_contact_type, "field 'et_du_dao_contact_type'", EditText.class);
    target.rv_zi_zhi_prove = Utils.findRequiredViewAsType(source, R.id.rv_zi_zhi_prove, "field 'rv_zi_zhi_prove'", RecyclerView.class);
    target.rv_he_zuo_agreement = Utils.findRequiredViewAsType(source, R.id.rv_he_zuo_agreement, "field 'rv_he_zuo_agreement'", RecyclerView.class);
    // This view and the four after it have no field, so the found view is kept only in the private
    // reference for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'onClick'");
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_id_card_positive, "method 'onClick'");
    viewIdCardPositive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_id_card_back, "method 'onClick'");
    viewIdCardBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateStudioActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views.
    target.viewTop = null;
    target.tv_title = null;
    target.tv_tip = null;
    target.et_name = null;
    target.et_id_card = null;
    target.et_contact_type = null;
    target.et_email = null;
    target.tv_loacation = null;
    target.iv_id_card_positive = null;
    target.iv_id_card_back = null;
    target.iv_xin_li_prove = null;
    target.et_du_dao_name = null;
    target.et_du_dao_contact_type = null;
    target.rv_zi_zhi_prove = null;
    target.rv_he_zuo_agreement = null;

    // Each listener holds the activity, so it is removed before the reference is dropped. A view
    // that outlives the activity would otherwise keep the activity reachable.
    viewXinLiProve.setOnClickListener(null);
    viewXinLiProve = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewIdCardPositive.setOnClickListener(null);
    viewIdCardPositive = null;
    viewIdCardBack.setOnClickListener(null);
    viewIdCardBack = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
