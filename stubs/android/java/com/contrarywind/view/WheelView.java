// Stand-in for Android-PickerView's WheelView (no registry serves it): a column of items that the
// user drags up or down (or taps) to bring one into the middle band, which is the selection.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {

    private WheelAdapter<?> adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private int currentItem;
    private int itemsVisible = 7;
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;
    private boolean cyclic = true;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private final int touchSlop;
    private float offset;
    private float lastY;
    private float downY;
    private int downItem;
    private boolean moved;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        itemHeight = paint.getTextSize() * 2.2f;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        currentItem = Math.max(0, Math.min(currentItem, count() - 1));
        invalidate();
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        offset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * How many rows show, the middle one being the selection; an even count shows one more.
     */
    public void setItemsVisibleCount(int visibleCount) {
        itemsVisible = visibleCount % 2 == 0 ? visibleCount + 1 : visibleCount;
        requestLayout();
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        invalidate();
    }

    public void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
        invalidate();
    }

    /**
     * Whether the first item follows the last one.
     */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /**
     * The item index steps away from the current one, or -1 past either end of a non-cyclic wheel.
     */
    private int indexAt(int steps) {
        int count = count();
        if (count == 0) {
            return -1;
        }
        int index = currentItem + steps;
        if (cyclic) {
            return ((index % count) + count) % count;
        }
        return index < 0 || index >= count ? -1 : index;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight * itemsVisible), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        paint.setColor(0xFFD5D5D5);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
        int half = itemsVisible / 2 + 1;
        for (int steps = -half; steps <= half; steps++) {
            int index = indexAt(steps);
            if (index < 0) {
                continue;
            }
            float y = centerY + steps * itemHeight + offset;
            paint.setColor(Math.abs(y - centerY) < itemHeight / 2 ? textColorCenter : textColorOut);
            float baseline = y - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(String.valueOf(adapter.getItem(index)), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = downY = event.getY();
                downItem = currentItem;
                moved = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                moved |= Math.abs(event.getY() - downY) > touchSlop;
                offset += event.getY() - lastY;
                lastY = event.getY();
                // Dragging down brings the items above into the middle, and up those below.
                while (offset > itemHeight / 2 && indexAt(-1) >= 0) {
                    currentItem = indexAt(-1);
                    offset -= itemHeight;
                }
                while (offset < -itemHeight / 2 && indexAt(1) >= 0) {
                    currentItem = indexAt(1);
                    offset += itemHeight;
                }
                offset = Math.max(-itemHeight / 2, Math.min(itemHeight / 2, offset));
                invalidate();
                break;
            // On release, the wheel jumps straight back onto the current row, with no fling or
            // easing. Android-PickerView's WheelView keeps scrolling after a fling and eases into
            // place before it reports the selection.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!moved && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // A tap on a row above or below the middle selects that row.
                    int steps = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    if (indexAt(steps) >= 0) {
                        currentItem = indexAt(steps);
                    }
                }
                offset = 0;
                invalidate();
                if (currentItem != downItem && onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(currentItem);
                }
                break;
            default:
                break;
        }
        return true;
    }
}
