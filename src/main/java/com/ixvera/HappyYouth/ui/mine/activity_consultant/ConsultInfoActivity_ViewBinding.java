/*
 * Binds ConsultInfoActivity's twelve annotated fields to views in its layout. It also forwards
 * clicks on tv_change to the activity's onClick. That is the only view given a listener, and its
 * reference is kept in tvChangeView so unbind can detach it. unbind may be called once; a second
 * call throws IllegalStateException.
 */
package com.ixvera.HappyYouth.ui.mine.activity_consultant;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.HappyYouth.R;
import com.donkingliang.labels.LabelsView;
import com.makeramen.roundedimageview.RoundedImageView;

public class ConsultInfoActivity_ViewBinding implements Unbinder {
  private ConsultInfoActivity target;

  private View tvChangeView;

  public ConsultInfoActivity_ViewBinding(ConsultInfoActivity target) {
    // Searches from the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ConsultInfoActivity_ViewBinding(final ConsultInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view cannot be cast to the requested class.
    // The content layout must therefore hold all of these ids with compatible view types.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", RoundedImageView.class);
    target.rlytHeader = Utils.findRequiredViewAsType(source, R.id.rlyt_header, "field 'rlytHeader'", RelativeLayout.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    // The etNickName field is bound to the tv_nick_name id and typed as TextView, so that view
    // cannot be read as an EditText here.
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'etNickName'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    View view;
    // The tv_change view supplies both the tvSave field and the click handler through one lookup.
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_change, "field 'tvSave'", TextView.class);
    tvChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Clicks go to the activity's shared onClick, which switches on the view id.
        target.onClick(p0);
      }
    });
    target.et_person_sign = Utils.findRequiredViewAsType(source, R.id.et_person_sign, "field 'et_person_sign'", TextView.class);
    target.et_person_brief = Utils.findRequiredViewAsType(source, R.id.et_person_brief, "field 'et_person_brief'", TextView.class);
    target.iv_qualification_certificate = Utils.findRequiredViewAsType(source, R.id.iv_qualification_certificate, "field 'iv_qualification_certificate'", ImageView.class);
    target.labels_history = Utils.findRequiredViewAsType(source, R.id.labels_history, "field 'labels_history'", LabelsView.class);
  }

  @Override
  public void unbind() {
    ConsultInfoActivity target = this.target;
    // Clearing target right after the check makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.rlytHeader = null;
    target.tvId = null;
    target.etNickName = null;
    target.tvGender = null;
    target.tvBirthday = null;
    target.tv_location = null;
    target.tvSave = null;
    target.et_person_sign = null;
    target.et_person_brief = null;
    target.iv_qualification_certificate = null;
    target.labels_history = null;

    // The listener is removed through the saved reference because target.tvSave was already set to
    // null above.
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
  }
}
