/*
 * Binds AboutUSActivity's version TextView from a view tree and releases it again; the
 * one-argument constructor uses the activity window's decor view as that tree.
 */
package com.ixvera.HappyYouth.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.HappyYouth.R;

public class AboutUSActivity_ViewBinding implements Unbinder {
  private AboutUSActivity target;

  public AboutUSActivity_ViewBinding(AboutUSActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutUSActivity_ViewBinding(AboutUSActivity target, View source) {
    this.target = target;

    target.tv_current_version = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'tv_current_version'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutUSActivity target = this.target;
    // target is cleared before the field is nulled, so a second unbind call throws instead of
    // quietly succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_current_version = null;
  }
}
