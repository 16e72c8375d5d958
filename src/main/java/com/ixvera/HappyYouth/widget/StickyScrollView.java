/*
 * Draws a copy of a descendant tagged "sticky" pinned to the visible top once the scroll has
 * passed its top edge. The real view stays in place; the copy is painted over the children after
 * the normal draw. The view's offset is added up through its parents, so it can sit at any depth.
 */
package com.ixvera.HappyYouth.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * A scroll view in which a descendant tagged "sticky" stays at the top once scrolled past it.
 */
public class StickyScrollView extends NestedScrollView {

    private static final String STICKY_TAG = "sticky";

    public StickyScrollView(Context context) {
        this(context, null);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The copy is drawn after the children, so it lands on top of the scrolled content.
        super.dispatchDraw(canvas);
        View sticky = findViewWithTag(STICKY_TAG);
        if (sticky == null || sticky.getVisibility() != VISIBLE) {
            return;
        }
        int top = 0;
        // Adds each getTop up the chain to this view, giving the position in content coordinates.
        // For example, a top of 40 inside a child whose top is 200 gives 240.
        for (View v = sticky; v != this; v = (View) v.getParent()) {
            top += v.getTop();
        }
        if (getScrollY() > top) {
            int left = 0;
            for (View v = sticky; v != this; v = (View) v.getParent()) {
                left += v.getLeft();
            }
            canvas.save();
            // The canvas is in scrolled content coordinates, so shifting by getScrollY puts the
            // copy at the visible top edge.
            canvas.translate(left, getScrollY());
            sticky.draw(canvas);
            canvas.restore();
        }
    }
}
