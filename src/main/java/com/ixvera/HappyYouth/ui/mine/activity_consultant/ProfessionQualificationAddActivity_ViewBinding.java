/*
 * Binds ProfessionQualificationAddActivity's view fields by ID and routes clicks on tv_right,
 * iv_cer, tv_save and iv_back to the activity's onClick. Each clickable view is also kept in its
 * own field so unbind can detach its listener. iv_back gets a listener but no field on the target.
 * unbind clears the target's fields and all four listeners, and throws if it is called twice.
 */
package com.ixvera.HappyYouth.ui.mine.activity_consultant;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.HappyYouth.R;

public class ProfessionQualificationAddActivity_ViewBinding implements Unbinder {
  private ProfessionQualificationAddActivity target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View rightView;
  private View cerView;
  private View saveView;
  private View backView;

  public ProfessionQualificationAddActivity_ViewBinding(
      ProfessionQualificationAddActivity target) {
    // Looks views up in the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ProfessionQualificationAddActivity_ViewBinding(
      final ProfessionQualificationAddActivity target, View source) {
    this.target = target;

    // Bound as a plain View, so no type cast is needed.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    // The view is found once, then cast and given a listener. The message names both the field and
    // the method, so a missing ID reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    rightView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_cer_name = Utils.findRequiredViewAsType(source, R.id.et_cer_name, "field 'et_cer_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_cer, "field 'iv_cer' and method 'onClick'");
    target.iv_cer = Utils.castView(view, R.id.iv_cer, "field 'iv_cer'", ImageView.class);
    cerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_back has only a method binding, so the view is stored here but not on the target.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProfessionQualificationAddActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.tv_title = null;
    target.tv_right = null;
    target.et_cer_name = null;
    target.iv_cer = null;
    target.tv_save = null;

    // Detaches the listeners so the views no longer hold the activity through them.
    rightView.setOnClickListener(null);
    rightView = null;
    cerView.setOnClickListener(null);
    cerView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
