/*
 * Wires StudioApplyWindow's views to its fields and its click handler. The constructor looks up
 * the agree, refund and cancel views in source and stores the first two into the target's fields.
 * It routes clicks on all three views to onViewClicked through debouncing listeners. The three
 * view fields keep references so that unbind can detach those listeners and release the target.
 */
package com.ixvera.HappyYouth.ui.mine.popwindow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.HappyYouth.R;

public class StudioApplyWindow_ViewBinding implements Unbinder {
  private StudioApplyWindow target;

  private View view7f0a0641;

  private View view7f0a0736;

  private View view7f0a0653;

  public StudioApplyWindow_ViewBinding(final StudioApplyWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the description string if the id is missing from source, so
    // every listed view must exist in the popup layout.
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tv_agree' and method 'onViewClicked'");
    target.tv_agree = Utils.castView(view, R.id.tv_agree, "field 'tv_agree'", TextView.class);
    view7f0a0641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tv_refund' and method 'onViewClicked'");
    target.tv_refund = Utils.castView(view, R.id.tv_refund, "field 'tv_refund'", TextView.class);
    view7f0a0736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cancel has no field on the target and only receives the click listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view7f0a0653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudioApplyWindow target = this.target;
    // unbind works only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_agree = null;
    target.tv_refund = null;

    view7f0a0641.setOnClickListener(null);
    view7f0a0641 = null;
    view7f0a0736.setOnClickListener(null);
    view7f0a0736 = null;
    view7f0a0653.setOnClickListener(null);
    view7f0a0653 = null;
  }
}
