// Stand-in for LabelsView (com.donkingliang.labels, not served by a registry): texts shown as
// labels in rows, wrapping to the next row, up to a number of rows; a tap reports the label.
package com.donkingliang.labels;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class LabelsView extends ViewGroup {

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    private final int gap;
    private int labelBackground;
    private int labelTextColor = 0xFF666666;
    private int maxLines;
    private OnLabelClickListener onLabelClickListener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        // Attributes in attrs are not read here. LabelsView takes label colors, text size, margins
        // and backgrounds from its XML attributes.
        super(context, attrs);
        gap = (int) (6 * getResources().getDisplayMetrics().density);
    }

    public void setLabels(List<String> labels) {
        removeAllViews();
        if (labels == null) {
            return;
        }
        for (int i = 0; i < labels.size(); i++) {
            final TextView label = new TextView(getContext());
            label.setText(labels.get(i));
            label.setTextSize(12);
            label.setPadding(gap, gap / 2, gap, gap / 2);
            label.setTextColor(labelTextColor);
            if (labelBackground != 0) {
                label.setBackgroundResource(labelBackground);
            }
            final int position = i;
            final String data = labels.get(i);
            label.setOnClickListener(v -> {
                if (onLabelClickListener != null) {
                    onLabelClickListener.onLabelClick(label, data, position);
                }
            });
            addView(label);
        }
    }

    public void setLabelBackgroundResource(int resId) {
        labelBackground = resId;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setBackgroundResource(resId);
        }
    }

    public void setLabelTextColor(int color) {
        labelTextColor = color;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(color);
        }
    }

    /** Rows shown at most; 0 shows all. */
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        requestLayout();
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        onLabelClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int height = place(maxWidth, widthMeasureSpec, false);
        setMeasuredDimension(MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                        ? getPaddingLeft() + getPaddingRight() : MeasureSpec.getSize(widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        place(getWidth() - getPaddingLeft() - getPaddingRight(), 0, true);
    }

    /** Measures (or lays out) the labels in rows and gives the height they take. */
    private int place(int maxWidth, int widthMeasureSpec, boolean layout) {
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int line = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!layout) {
                measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
            int w = child.getMeasuredWidth();
            if (x > 0 && x + w > maxWidth) {
                line++;
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            boolean shown = maxLines <= 0 || line <= maxLines;
            child.setVisibility(shown ? VISIBLE : GONE);
            if (!shown) {
                continue;
            }
            if (layout) {
                child.layout(getPaddingLeft() + x, getPaddingTop() + y,
                        getPaddingLeft() + x + w, getPaddingTop() + y + child.getMeasuredHeight());
            }
            x += w + gap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        return y + rowHeight;
    }
}
