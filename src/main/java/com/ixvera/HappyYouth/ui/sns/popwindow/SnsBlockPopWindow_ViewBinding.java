/*
 * Binds SnsBlockPopWindow's two text fields to views found under a given root, and clears them on
 * unbind. The constructor fails through findRequiredViewAsType if either id is missing or is not a
 * TextView.
 */
package com.ixvera.HappyYouth.ui.sns.popwindow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.HappyYouth.R;

public class SnsBlockPopWindow_ViewBinding implements Unbinder {
  private SnsBlockPopWindow target;

  public SnsBlockPopWindow_ViewBinding(SnsBlockPopWindow target, View source) {
    this.target = target;

    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.tv_report = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tv_report'", TextView.class);
  }

  @Override
  public void unbind() {
    SnsBlockPopWindow target = this.target;
    // The target is nulled on the first unbind, so any later call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tips = null;
    target.tv_report = null;
  }
}
