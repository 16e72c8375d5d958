/*
 * Binds TrainingExperienceAddActivity's views by id and wires its click handling. The constructor
 * looks up each required view in the source view, assigns the activity's fields, and attaches
 * debouncing click listeners that all forward to target.onClick. unbind reverses this: it nulls
 * the fields, detaches the listeners and forbids a second call.
 */
package com.ixvera.HappyYouth.ui.mine.activity_consultant;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.HappyYouth.R;

public class TrainingExperienceAddActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set to null by unbind, which marks the binding as cleared.
   */
  private TrainingExperienceAddActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners even after the activity's
   * fields are cleared.
   */
  private View tvRightView;
  private View tvTrainStartTimeView;
  private View tvTrainEndTimeView;
  private View ivCerView;
  private View tvSaveView;
  private View ivBackView;

  /**
   * Uses the window's decor view as the root for all lookups.
   */
  public TrainingExperienceAddActivity_ViewBinding(TrainingExperienceAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrainingExperienceAddActivity_ViewBinding(final TrainingExperienceAddActivity target,
                                                   View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from the layout. The description string names
    // the field in that error.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so the handler is not
    // run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_train_experience = Utils.findRequiredViewAsType(source, R.id.et_train_experience, "field 'et_train_experience'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_train_start_time, "field 'tv_train_start_time' and method 'onClick'");
    target.tv_train_start_time = Utils.castView(view, R.id.tv_train_start_time, "field 'tv_train_start_time'", TextView.class);
    tvTrainStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_train_end_time, "field 'tv_train_end_time' and method 'onClick'");
    target.tv_train_end_time = Utils.castView(view, R.id.tv_train_end_time, "field 'tv_train_end_time'", TextView.class);
    tvTrainEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The grid is bound as a field only; its clicks are handled by the adapter's listener.
    target.rv_train_experience = Utils.findRequiredViewAsType(source, R.id.rv_train_experience, "field 'rv_train_experience'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_cer, "field 'iv_cer' and method 'onClick'");
    target.iv_cer = Utils.castView(view, R.id.iv_cer, "field 'iv_cer'", ImageView.class);
    ivCerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no field in the activity; it is looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TrainingExperienceAddActivity target = this.target;
    // Calling unbind a second time fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.tv_title = null;
    target.tv_right = null;
    target.et_train_experience = null;
    target.tv_train_start_time = null;
    target.tv_train_end_time = null;
    target.rv_train_experience = null;
    target.iv_cer = null;
    target.tv_save = null;

    // Detaches each listener so the views no longer call into the activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvTrainStartTimeView.setOnClickListener(null);
    tvTrainStartTimeView = null;
    tvTrainEndTimeView.setOnClickListener(null);
    tvTrainEndTimeView = null;
    ivCerView.setOnClickListener(null);
    ivCerView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
