/*
 * Wires the cancel and tip views of a OneBottomPopWindow to its onViewClicked handler through
 * debouncing click listeners. It keeps the views it found so the bindings can be removed later.
 * unbind clears the target and detaches both listeners, and it can run only once.
 */
package com.ixvera.HappyYouth.ui.mine.popwindow;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.HappyYouth.R;

public class OneBottomPopWindow_ViewBinding implements Unbinder {
    private OneBottomPopWindow target;

    private View tvCancelView;
    private View tvTipsView;

    public OneBottomPopWindow_ViewBinding(final OneBottomPopWindow target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing from the layout, and its message names the
        // handler method being bound.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tips, "method 'onViewClicked'");
        tvTipsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because the first call already set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvTipsView.setOnClickListener(null);
        tvTipsView = null;
    }
}
