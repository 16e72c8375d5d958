/*
 * One shared instance. date2Str formats in the device's default locale.
 */
package com.example.framwork.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The clock and date text.
 */
public class DateUtil {

    public static final String FORMAT_YMD = "yyyy-MM-dd";

    private static final DateUtil INSTANCE = new DateUtil();

    public static DateUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Milliseconds since 1970.
     */
    public long getCurTime() {
        return System.currentTimeMillis();
    }

    public String date2Str(Date date, String format) {
        // A new SimpleDateFormat on each call, so calls on different threads share no formatter
        // state.
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }
}
