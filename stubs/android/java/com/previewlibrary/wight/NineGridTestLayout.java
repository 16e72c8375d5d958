// Stand-in for ZoomPreviewPicture (no registry serves it): up to nine pictures from addresses,
// in square cells three to a row.
package com.previewlibrary.wight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

public class NineGridTestLayout extends ViewGroup {

    private static final int COLUMNS = 3;
    private static final int MAX = 9;
    private final int gap;

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public void setUrlList(List<String> urlList) {
        removeAllViews();
        for (int i = 0; i < Math.min(urlList.size(), MAX); i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(imageView).load(urlList.get(i)).into(imageView);
            addView(imageView);
        }
    }

    private int cellSize() {
        return (getMeasuredWidth() - getPaddingLeft() - getPaddingRight() - gap * (COLUMNS - 1)) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, 0);
        int cell = Math.max(cellSize(), 0);
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * gap + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize();
        for (int i = 0; i < getChildCount(); i++) {
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + gap);
            int top = getPaddingTop() + (i / COLUMNS) * (cell + gap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
