/*
 * Binds MineInfoChangeActivity's views by id and routes clicks on the header row, gender, birthday
 * and save views to target.onClick. unbind clears the fields and listeners again.
 */
package com.ixvera.HappyYouth.ui.mine.activity_ordinary;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.HappyYouth.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineInfoChangeActivity_ViewBinding implements Unbinder {
  private MineInfoChangeActivity target;

  /**
   * The four clickable views are kept so unbind can detach their listeners.
   */
  private View rlytHeaderView;

  private View tvGenderView;

  private View tvBirthdayView;

  private View tvSaveView;

  /**
   * Looks views up under the window's decor view, so the activity's content view must already be
   * set.
   */
  public MineInfoChangeActivity_ViewBinding(MineInfoChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineInfoChangeActivity_ViewBinding(final MineInfoChangeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the given description if the id is absent or has the wrong
    // type.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.rlyt_header, "field 'rlytHeader' and method 'onClick'");
    target.rlytHeader = Utils.castView(view, R.id.rlyt_header, "field 'rlytHeader'", RelativeLayout.class);
    rlytHeaderView = view;
    // The debouncing listener filters rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_gender, "field 'tvGender' and method 'onClick'");
    target.tvGender = Utils.castView(view, R.id.tv_gender, "field 'tvGender'", TextView.class);
    tvGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onClick'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    tvBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineInfoChangeActivity target = this.target;
    // A second unbind throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.rlytHeader = null;
    target.etNickName = null;
    target.tvGender = null;
    target.tvBirthday = null;
    target.tv_tip = null;
    target.tvSave = null;

    // Removing the listeners drops the views' references to the activity.
    rlytHeaderView.setOnClickListener(null);
    rlytHeaderView = null;
    tvGenderView.setOnClickListener(null);
    tvGenderView = null;
    tvBirthdayView.setOnClickListener(null);
    tvBirthdayView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
