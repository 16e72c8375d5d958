/*
 * Draws six rounded boxes in place of the usual background and cursor, while the EditText still
 * holds the typed text. onDraw does not call the superclass, so the characters appear only one per
 * box.
 */
package com.example.framwork.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A code input drawn as six boxes, one digit in each.
 */
public class PasswordInputView extends AppCompatEditText {

    private static final int LENGTH = 6;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        // Both sizes are dp scaled by density: a 2 dp stroke here and an 8 dp gap in onDraw.
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        borderPaint.setColor(Color.parseColor("#CCCCCC"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        setCursorVisible(false);
        setBackground(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Cancels the EditText's scroll offset, so the boxes stay in place as text is typed.
        canvas.translate(getScrollX(), getScrollY());
        float gap = 8 * getResources().getDisplayMetrics().density;
        // The box side is the smaller of the height and the width's share. With width 600 and gap
        // 21, the share is (600 - 105) / 6 = 82.5, so a height of 100 gives 82.5 px squares.
        float size = Math.min(getHeight(), (getWidth() - gap * (LENGTH - 1)) / LENGTH);
        // Centres the row: in that example (600 - 495 - 105) / 2 leaves 0.
        float left = (getWidth() - size * LENGTH - gap * (LENGTH - 1)) / 2;
        float top = (getHeight() - size) / 2;
        textPaint.setTextSize(getTextSize());
        textPaint.setColor(getCurrentTextColor());
        CharSequence text = getText() == null ? "" : getText();
        for (int i = 0; i < LENGTH; i++) {
            float x = left + i * (size + gap);
            box.set(x, top, x + size, top + size);
            canvas.drawRoundRect(box, gap / 2, gap / 2, borderPaint);
            // Characters past the sixth are not drawn.
            if (i < text.length()) {
                // Ascent is negative, so subtracting half of descent plus ascent lowers the
                // baseline until the glyph sits centred in the box.
                float baseline = box.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
                canvas.drawText(String.valueOf(text.charAt(i)), box.centerX(), baseline, textPaint);
            }
        }
    }
}
