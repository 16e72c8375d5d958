/*
 * Reserves room after each item in getItemOffsets and paints a rectangle of the paint's colour in
 * that same room in onDraw. Both steps ask isLast, so the last adapter item gets neither space nor
 * a line.
 */
package com.example.framwork.ricyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.framwork.R;

/**
 * A line of the given colour and thickness (pixels) after every row but the last: below it in a
 * vertical list (orientation 1), to its right in a horizontal one (orientation 0).
 */
public class DividerItemWideDecoration extends RecyclerView.ItemDecoration {

    /**
     * Any orientation other than 0 is treated as vertical.
     */
    private static final int HORIZONTAL = 0;

    private final int orientation;
    private final int size;
    private final Paint paint = new Paint();

    public DividerItemWideDecoration(Context context, int orientation) {
        this(context, orientation, 1, R.color.color_EEEEEE);
    }

    public DividerItemWideDecoration(Context context, int orientation, int colorRes) {
        this(context, orientation, 1, colorRes);
    }

    /**
     * size is in pixels, not dp. The colour resource is resolved once here, into the paint.
     */
    public DividerItemWideDecoration(Context context, int orientation, int size, int colorRes) {
        this.orientation = orientation;
        this.size = size;
        paint.setColor(ContextCompat.getColor(context, colorRes));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The last item is found by its adapter position against the item count: with 10 items,
        // position 9 gets no gap.
        if (isLast(view, parent, state)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == HORIZONTAL) {
            outRect.set(0, 0, size, 0);
        } else {
            outRect.set(0, 0, 0, size);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) {
                continue;
            }
            if (orientation == HORIZONTAL) {
                // Fills the strip reserved by getItemOffsets: a child whose right edge is at 300,
                // with size 2, gets a line from 300 to 302.
                canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            } else {
                // With size 1 and a child bottom at 200, the line covers 200 to 201 across the
                // child's width.
                canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
            }
        }
    }

    /**
     * Compares the view's adapter position with the last index the state reports.
     */
    private boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        return parent.getChildAdapterPosition(view) == state.getItemCount() - 1;
    }
}
