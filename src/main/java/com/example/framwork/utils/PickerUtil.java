package com.example.framwork.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * Date pickers.
 */
public class PickerUtil {

    /**
     * The wheels of a date: year, month and day.
     */
    public static final boolean[] YEAR_MONTH_DAY = {true, true, true, false, false, false};

    private static final PickerUtil INSTANCE = new PickerUtil();

    public static PickerUtil getInstance() {
        return INSTANCE;
    }

    /**
     * A date picker with the title and wheels, its confirm button in the colour resource; not yet
     * shown.
     */
    public TimePickerView initBirthdayTimePicker(Context context, String title, boolean[] type, int colorRes,
                                                 OnTimeSelectListener listener) {
        return new TimePickerBuilder(context, listener)
                .setType(type)
                .setTitleText(title)
                .setSubmitColor(ContextCompat.getColor(context, colorRes))
                .build();
    }
}
