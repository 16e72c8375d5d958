package com.ixvera.HappyYouth.widget.StickDecoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.HappyYouth.widget.StickDecoration.listener.OnGroupClickListener;
import com.ixvera.HappyYouth.widget.StickDecoration.listener.PowerGroupListener;

/**
 * Draws a title view above the first row of each group of a vertical list, and a divider between
 * the other rows; with sticky on, the current group's title stays at the top.
 */
public class PowerfulStickyDecoration extends RecyclerView.ItemDecoration {

    private final PowerGroupListener groupListener;
    private int groupHeight;
    private int groupBackground;
    private int divideHeight;
    private boolean cacheEnable;
    private int headerCount;
    private boolean sticky = true;
    private OnGroupClickListener onClickListener;

    private final Paint groupPaint = new Paint();
    private final Paint dividePaint = new Paint();
    private final SparseArray<View> viewCache = new SparseArray<>();
    /** Where each title was drawn last, by row position. */
    private final SparseArray<Rect> drawnTitles = new SparseArray<>();
    private RecyclerView attached;

    private PowerfulStickyDecoration(PowerGroupListener groupListener) {
        this.groupListener = groupListener;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view) - headerCount;
        if (position < 0) {
            return;
        }
        if (isFirstInGroup(position)) {
            outRect.top = groupHeight;
        } else if (groupListener.getGroupName(position) != null) {
            outRect.top = divideHeight;
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        attachClicks(parent);
        drawnTitles.clear();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child) - headerCount;
            if (position < 0 || groupListener.getGroupName(position) == null) {
                continue;
            }
            if (sticky && i == 0) {
                // the current group's title stays on top until the next group's title pushes it up
                int top = Math.max(0, child.getTop() - groupHeight);
                if (isLastInGroup(position)) {
                    top = Math.min(top, child.getBottom() - groupHeight);
                }
                drawTitle(c, parent, firstOfGroup(position), left, top, right);
            } else if (isFirstInGroup(position)) {
                drawTitle(c, parent, position, left, child.getTop() - groupHeight, right);
            } else if (divideHeight > 0) {
                c.drawRect(left, child.getTop() - divideHeight, right, child.getTop(), dividePaint);
            }
        }
    }

    private void drawTitle(Canvas c, RecyclerView parent, int position, int left, int top, int right) {
        View view = titleView(parent, position);
        if (groupBackground != 0) {
            c.drawRect(left, top, right, top + groupHeight, groupPaint);
        }
        if (view != null) {
            c.save();
            c.translate(left, top);
            view.draw(c);
            c.restore();
        }
        drawnTitles.put(position, new Rect(left, top, right, top + groupHeight));
    }

    private View titleView(RecyclerView parent, int position) {
        View view = cacheEnable ? viewCache.get(position) : null;
        if (view == null) {
            view = groupListener.getGroupView(position);
            if (view == null) {
                return null;
            }
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, groupHeight));
            view.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(groupHeight, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, view.getMeasuredWidth(), groupHeight);
            if (cacheEnable) {
                viewCache.put(position, view);
            }
        }
        return view;
    }

    private void attachClicks(RecyclerView parent) {
        if (attached == parent || onClickListener == null) {
            return;
        }
        attached = parent;
        final GestureDetector detector = new GestureDetector(parent.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (int i = 0; i < drawnTitles.size(); i++) {
                    Rect rect = drawnTitles.valueAt(i);
                    if (rect.contains((int) e.getX(), (int) e.getY())) {
                        int position = drawnTitles.keyAt(i);
                        View view = titleView(attached, position);
                        onClickListener.onClick(position, tappedId(view, (int) e.getX() - rect.left, (int) e.getY() - rect.top));
                        return true;
                    }
                }
                return false;
            }
        });
        parent.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                return detector.onTouchEvent(e);
            }
        });
    }

    private static int tappedId(View view, int x, int y) {
        if (view == null) {
            return View.NO_ID;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == View.VISIBLE && child.getId() != View.NO_ID
                        && x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                    return tappedId(child, x - child.getLeft(), y - child.getTop());
                }
            }
        }
        return view.getId();
    }

    private boolean isFirstInGroup(int position) {
        String name = groupListener.getGroupName(position);
        return name != null && (position == 0 || !name.equals(groupListener.getGroupName(position - 1)));
    }

    private boolean isLastInGroup(int position) {
        String name = groupListener.getGroupName(position);
        return name != null && !name.equals(groupListener.getGroupName(position + 1));
    }

    private int firstOfGroup(int position) {
        while (position > 0 && !isFirstInGroup(position)) {
            position--;
        }
        return position;
    }

    public static class Builder {
        private final PowerfulStickyDecoration decoration;

        private Builder(PowerGroupListener listener) {
            decoration = new PowerfulStickyDecoration(listener);
        }

        public static Builder init(PowerGroupListener listener) {
            return new Builder(listener);
        }

        public Builder setGroupHeight(int groupHeight) {
            decoration.groupHeight = groupHeight;
            return this;
        }

        public Builder setGroupBackground(int color) {
            decoration.groupBackground = color;
            decoration.groupPaint.setColor(color);
            return this;
        }

        public Builder setDivideColor(int color) {
            decoration.dividePaint.setColor(color);
            return this;
        }

        public Builder setDivideHeight(int divideHeight) {
            decoration.divideHeight = divideHeight;
            return this;
        }

        public Builder setCacheEnable(boolean cacheEnable) {
            decoration.cacheEnable = cacheEnable;
            return this;
        }

        /** Rows at the top of the list that belong to no group. */
        public Builder setHeaderCount(int headerCount) {
            decoration.headerCount = headerCount;
            return this;
        }

        public Builder setSticky(boolean sticky) {
            decoration.sticky = sticky;
            return this;
        }

        public Builder setOnClickListener(OnGroupClickListener listener) {
            decoration.onClickListener = listener;
            return this;
        }

        public PowerfulStickyDecoration build() {
            return decoration;
        }
    }
}
