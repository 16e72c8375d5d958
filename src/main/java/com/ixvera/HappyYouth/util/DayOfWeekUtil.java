/*
 * Turns dates and Calendar weekday constants into display text. For a date it gives a fixed-date
 * holiday name, a today marker or empty text. For a weekday it gives either a 0 to 6 index with
 * Sunday as 0, or a Chinese weekday name. The three static methods are independent of each other,
 * and getWeekday expects Calendar constants rather than the index from getDayOfWeek.
 */
package com.ixvera.HappyYouth.util;

import java.util.Calendar;

/**
 * 月份日期的转换工具
 */

public class DayOfWeekUtil {

    /**
     * month and day are matched as 1-based numbers. The today check runs first and any holiday
     * match overwrites it, so a holiday that is also today shows its name rather than 今天. Months 4
     * and 11, and every unlisted day, keep only the today marker or empty text.
     */
    public static String getFestivalOfMouth(int year, int month, int day) {
        // The date string has no zero padding: month 5 and day 4 become year-5-4 before
        // TimeUtil.isToday checks it.
        String festival = TimeUtil.isToday(year + "-" + month + "-" + day, TimeUtil.Format_yMd) ? "今天" : "";
        switch (month) {
            case 1:
                switch (day) {
                    case 1:
                        festival = "元旦";
                        break;
                }
                break;
            case 2:
                switch (day) {
                    case 14:
                        festival = "情人节";
                        break;
                }
                break;
            case 3:
                switch (day) {
                    case 8:
                        festival = "妇女节";
                        break;
                }
                break;
            case 5:
                switch (day) {
                    case 1:
                        festival = "劳动节";
                        break;
                    case 4:
                        festival = "青年节";
                        break;
                }
                break;
            case 6:
                switch (day) {
                    case 1:
                        festival = "儿童节";
                        break;
                }
                break;
            case 7:
                switch (day) {
                    case 1:
                        festival = "建党节";
                        break;
                }
                break;
            case 8:
                switch (day) {
                    case 1:
                        festival = "建军节";
                        break;
                }
                break;
            case 9:
                switch (day) {
                    case 10:
                        festival = "教师节";
                        break;
                }
                break;
            case 10:
                switch (day) {
                    case 1:
                        festival = "国庆节";
                        break;
                }
                break;
            case 12:
                switch (day) {
                    case 25:
                        festival = "圣诞节";
                        break;
                }
                break;

        }
        return festival;
    }

    /**
     * 将{@link Calendar}中的星期常量转换为0-6（星期日为0）
     *
     * @param dayOfWeek {@link Calendar}中的常量表示
     * @return 0-6
     */
    public static int getDayOfWeek(int dayOfWeek) {
        // Starting at 0 means Calendar.SUNDAY, which has no case, and any out-of-range value both
        // map to 0. For example, Calendar.MONDAY (2) gives 1 and Calendar.SATURDAY (7) gives 6.
        int newDateOfWeek = 0;
        switch (dayOfWeek) {
            case Calendar.MONDAY:
                newDateOfWeek = 1;
                break;
            case Calendar.TUESDAY:
                newDateOfWeek = 2;
                break;
            case Calendar.WEDNESDAY:
                newDateOfWeek = 3;
                break;
            case Calendar.THURSDAY:
                newDateOfWeek = 4;
                break;
            case Calendar.FRIDAY:
                newDateOfWeek = 5;
                break;
            case Calendar.SATURDAY:
                newDateOfWeek = 6;
                break;
        }
        return newDateOfWeek;
    }

    /**
     * 获取一周中的某天
     *
     * @param newDateOfWeek {@link Calendar}中的常量表示
     */
    public static String getWeekday(int newDateOfWeek) {
        // Unknown values return empty text. The input must be a Calendar constant; passing
        // getDayOfWeek's result reads one day off, since 1 equals Calendar.SUNDAY and 0 matches
        // nothing.
        String week = "";
        switch (newDateOfWeek) {
            case Calendar.MONDAY:
                week = "星期一";
                break;
            case Calendar.TUESDAY:
                week = "星期二";
                break;
            case Calendar.WEDNESDAY:
                week = "星期三";
                break;
            case Calendar.THURSDAY:
                week = "星期四";
                break;
            case Calendar.FRIDAY:
                week = "星期五";
                break;
            case Calendar.SATURDAY:
                week = "星期六";
                break;
            case Calendar.SUNDAY:
                week = "星期日";
                break;
        }
        return week;
    }

}
