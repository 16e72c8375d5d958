// Stand-in for Android-PickerView (no registry serves it): a dialog at the bottom of the screen
// with a wheel for each part of a date, starting at now; 确定 hands the date to the listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final Dialog dialog;
    private final WheelView[] wheels = new WheelView[FIELDS.length];
    private final int[] minimums = {1900, 1, 1, 0, 0, 0};
    private final int[] maximums = {2100, 12, 31, 23, 59, 59};

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, String title, int submitColor) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        TextView cancel = barText(context, "取消", 0xFF999999);
        TextView tvTitle = barText(context, title, 0xFF333333);
        TextView submit = barText(context, "确定", submitColor);
        bar.addView(cancel);
        bar.addView(tvTitle, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        Calendar now = Calendar.getInstance();
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < FIELDS.length; i++) {
            if (!type[i]) {
                continue;
            }
            wheels[i] = new WheelView(context);
            // Every wheel except the year wraps around here. Android-PickerView's date wheels
            // don't wrap unless setCyclic(true) is called on the builder.
            wheels[i].setCyclic(i != 0);
            wheels[i].setAdapter(new RangeAdapter(minimums[i], i == 2 ? daysInMonth(now) : maximums[i], LABELS[i]));
            int value = i == 1 ? now.get(FIELDS[i]) + 1 : now.get(FIELDS[i]);
            wheels[i].setCurrentItem(value - minimums[i]);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        // The day wheel follows the length of the chosen month.
        for (int i = 0; i < 2; i++) {
            if (wheels[i] != null && wheels[2] != null) {
                wheels[i].setOnItemSelectedListener(index -> {
                    wheels[2].setAdapter(new RangeAdapter(1, daysInMonth(selected()), LABELS[2]));
                });
            }
        }
        root.addView(row);

        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onTimeSelect(selected().getTime(), null);
            }
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void show() {
        dialog.show();
    }

    /**
     * The date the wheels show; a part without a wheel is the first of its range (1 for a day).
     */
    private Calendar selected() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        int year = value(0);
        int month = value(1) - 1;
        calendar.set(year, month, 1);
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(value(2), calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        for (int i = 3; i < FIELDS.length; i++) {
            calendar.set(FIELDS[i], value(i));
        }
        return calendar;
    }

    private int value(int i) {
        return wheels[i] == null ? minimums[i] : minimums[i] + wheels[i].getCurrentItem();
    }

    private static int daysInMonth(Calendar calendar) {
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static TextView barText(Context context, String text, int color) {
        TextView textView = new TextView(context);
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(16);
        textView.setTextColor(color);
        textView.setText(text);
        return textView;
    }

    /**
     * Numbers from min to max, each with its unit.
     */
    private static class RangeAdapter implements WheelAdapter<String> {
        private final int min;
        private final int max;
        private final String label;

        RangeAdapter(int min, int max, String label) {
            this.min = min;
            this.max = max;
            this.label = label;
        }

        @Override
        public int getItemsCount() {
            return max - min + 1;
        }

        @Override
        public String getItem(int index) {
            return (min + index) + label;
        }
    }
}
