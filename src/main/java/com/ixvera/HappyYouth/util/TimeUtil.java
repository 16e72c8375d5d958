/*
 * Static helpers that convert between date strings, Date, Calendar and epoch milliseconds using
 * SimpleDateFormat patterns, and that format durations and check time-of-day, month ranges and
 * age. Most string conversions go through stringToDate and dateToString, which build a new
 * SimpleDateFormat on each call in the device's default locale and time zone, so no formatter is
 * shared between calls. Parse failures are mostly caught and printed, then turned into 0, "" or
 * false instead of being thrown. The Format_* patterns and unit constants are public non-final
 * statics, so reassigning one changes every method that reads it.
 */
package com.ixvera.HappyYouth.util;

import android.text.TextUtils;

import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.PriceUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimeUtil {

    /**
     * Millisecond multipliers for the timeMouNit argument of addTimeData; for example, addTime 5
     * with NUIT_MINUTE adds 300000 ms.
     */
    public static int NUIT_MINUTE = 60 * 1000;
    public static int NUIT_SENCOND = 1000;
    /**
     * One day in milliseconds (24 * 60 * 60 * 1000); timeToDateString and the week-list builders
     * step in fixed 24-hour units rather than calendar days.
     */
    private static final int M24HOURMS = 86400000;

    //时间类型
    public static String Format_hhmm = "hh:mm";//08:18
    /**
     * HH is the 24-hour clock (00-23). The hh in Format_hhmm gives 01-12 with no AM/PM marker, so
     * 20:18 prints there as 08:18.
     */
    public static String Format_HHmm = "HH:mm";//HH24
    public static String Format_Md_Hm = "MM-dd HH:mm";//03-28 08:18
    public static String Format_YMd_slash = "yy/MM/dd";//15/03/28
    public static String Format_y = "yyyy";//2015
    public static String Format_yM = "yyyy-MM";//2015-03
    public static String Format_yMd = "yyyy-MM-dd";//2015-03-28
    public static String Format_yMd_Hms = "yyyy-MM-dd HH:mm:ss";
    public static String Format_yMd_Hm = "yyyy-MM-dd HH:mm";//2015-03-28 08:18
    public static String Format_yMd_slash = "yyyy/MM/dd";

    /**
     * 传入指定的格式得到当前时间
     *
     * @param format
     * @return
     */
    public static String getNowTimeFormat(String format) {
        // The pattern uses SimpleDateFormat letters; an invalid pattern throws
        // IllegalArgumentException, which is not caught here.
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        return dateFormat.format(new Date(System.currentTimeMillis()));
    }

    /**
     * 0转成没有0
     *
     * @param mouthWIth0 ：如果是去掉0，必须传入如2015-03-21
     * @return
     */
    public static String dateWithOut0(String mouthWIth0) {
        // The input must be "yyyy-MM-dd" with two-digit month and day: "2015-03-08" gives month 3
        // and day 8 and returns "2015-3-8". An unpadded form breaks the fixed-width substrings:
        // "2015-3-18" reads "3-" as the month (NumberFormatException), and a one-digit final day
        // throws StringIndexOutOfBoundsException.
        int first = mouthWIth0.indexOf("-");
        int last = mouthWIth0.lastIndexOf("-");
        int year = Integer.parseInt(mouthWIth0.substring(0, first));
        int mouth = 0;
        if (mouthWIth0.substring(first + 1, first + 2).equals("0")) {
            mouth = Integer.parseInt(mouthWIth0.substring(first + 2, first + 3));
        } else {
            mouth = Integer.parseInt(mouthWIth0.substring(first + 1, first + 3));
        }
        int day = 0;
        if (mouthWIth0.substring(last + 1, last + 2).equals("0")) {
            day = Integer.parseInt(mouthWIth0.substring(last + 2, last + 3));
        } else {
            day = Integer.parseInt(mouthWIth0.substring(last + 1, last + 3));
        }

        return year + "-" + mouth + "-" + day;
    }

    /**
     * 获取今天日期格式为HH:mm
     *
     * @return
     */
    public static String getTodayTime() {
        // Chinese characters are not pattern letters, so "今天 " is copied literally and the result
        // looks like "今天 14:05".
        SimpleDateFormat df = new SimpleDateFormat("今天 HH:mm", Locale.CHINA);
        return df.format(new Date());
    }

    /**
     * 将字符串转为时间戳
     *
     * @param time
     * @param format
     * @return
     */
    public static long stringToLong(String time, String format) {
        // A return value of 0 stands for both a parse failure and the epoch itself, so callers
        // cannot tell the two apart.
        Date date = null;
        try {
            date = stringToDate(time, format);
            if (date == null) return 0;
            else {
                return dateToLong(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * 将时间转换为时间戳
     *
     * @param time
     * @return
     */
    public static long dateToLong(Date time) {
        return time.getTime();
    }


    /**
     * 将时间戳装换为时间
     *
     * @param time
     * @param format
     * @return
     * @throws ParseException
     */
    public static Date longToDate(long time, String format) throws ParseException {
        // The value is formatted and then parsed back, which drops everything finer than the
        // pattern: with "yyyy-MM-dd", any instant during a day becomes that day's local midnight.
        Date date = new Date(time);
        String sDateTime = dateToString(date, format);
        return stringToDate(sDateTime, format);
    }

    /**
     * 时间戳转字符串
     *
     * @param time
     * @param format
     * @return
     */
    public static String longToString(long time, String format) {
        Date date = new Date(time);
        return dateToString(date, format);
    }

    /**
     * 日期格式化
     *
     * @param data
     * @param format
     * @return
     */
    public static String dateToString(Date data, String format) {
        // Each call gets its own formatter, so no SimpleDateFormat instance is shared between
        // threads.
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        return dateFormat.format(data);
    }

    /**
     * 将String的时间转成Date
     *
     * @param time
     * @param format
     * @return
     * @throws ParseException
     */
    public static Date stringToDate(String time, String format) throws ParseException {
        // SimpleDateFormat is lenient by default, so "2015-13-01" rolls over to January of the
        // next year instead of failing. parse(String) may also stop before the end of the text, so
        // trailing fields not in the pattern are ignored.
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        return dateFormat.parse(time);
    }


    /**
     * calendar 转String时间
     *
     * @param cal
     * @return
     */

    public static String clanderToDatetime(Calendar cal, String FORMAT) {

        // Returns "" only when the pattern produces no text, such as an empty FORMAT; otherwise it
        // returns the calendar's instant in that pattern.
        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT);
        String date = sdf.format(cal.getTime());
        if (TextUtils.isEmpty(date))
            return "";
        else
            return sdf.format(cal.getTime());
    }

    /**
     * 当前时间 ＋ 对应时间
     *
     * @param oleData    ：时间类型
     * @param olderForm  ：时间格式
     * @param newForm    ：返回新事件的格式需要什么
     * @param addTime    ：在原来时间基础上加上 多少时间
     * @param timeMouNit ：加的时间是什么时间，分？时？天？
     */
    public static String addTimeData(String oleData, String olderForm, String newForm, int addTime, int timeMouNit) {
        // The time is parsed to millis, shifted by addTime * timeMouNit, and reformatted. For
        // example, 08:18 plus 30 with NUIT_MINUTE adds 1,800,000 ms and gives 08:48. If oleData
        // cannot be parsed, stringToLong returns 0, so the result is computed from the epoch
        // rather than returning "".
        try {
            String s = "";
            long time = stringToLong(oleData, olderForm);
            // Casting to long before the multiply keeps large spans in 64-bit arithmetic; for
            // instance, 30 times M24HOURMS would exceed the int range.
            time = time + (long) addTime * timeMouNit;
            // This round trip truncates the shifted time to olderForm's precision, so fields in
            // newForm that are finer than olderForm come out as zero.
            Date date = longToDate(time, olderForm);
            s = dateToString(date, newForm);
            return s;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";

    }

    /**
     * 判断时间是否是今天
     *
     * @param data
     * @return
     */
    public static boolean isToday(String data, String format) {
        // Both the parsed value and the current time are formatted as yyyy-MM-dd in the default
        // zone, and the two strings are compared, so only the calendar day matters. Returns false
        // if parsing fails.
        boolean is = false;
        try {
            Date date = stringToDate(data, format);
            String yyyy_MM_dd = dateToString(date, Format_yMd);
            String nowData = getNowTimeFormat(Format_yMd);
            is = yyyy_MM_dd.equals(nowData);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return is;
    }

    /**
     * 转换时间格式
     *
     * @param time
     * @param olderform
     * @param newform
     * @return
     */
    public static String changeTimeFormat(String time, String olderform, String newform) {
        // Returns "" when time does not parse with olderform.
        try {
            Date date = stringToDate(time, olderform);
            return dateToString(date, newform);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 判断是否在有效时间内
     *
     * @return
     */
    public static boolean judgeTimeRange(String startTime_HH_mm, String endtime_HH_mm) {
        Calendar calendar = Calendar.getInstance();
        LogUtil.i("Calendar时间" + calendar);
        //小时
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        LogUtil.i("Calendar时间-小时:" + hour + " 分钟:" + minute);

        // Minutes since local midnight, checked against the given "HH:mm" times, with both ends
        // included.
        int m = (hour * 60) + minute;
        // Both bounds must contain a colon with digits on each side; otherwise split yields too
        // few parts (ArrayIndexOutOfBoundsException) or parseInt fails. For example, at 08:30 m is
        // 510, and "08:00"-"18:00" spans 480..1080, giving true. A range that crosses midnight,
        // such as "22:00"-"06:00", can never match because start exceeds end.
        String[] start = startTime_HH_mm.split(":");
        String[] end = endtime_HH_mm.split(":");
        return m >= Integer.parseInt(start[0]) * 60 + Integer.parseInt(start[1])
                && m <= Integer.parseInt(end[0]) * 60 + Integer.parseInt(end[1]);
    }

    /**
     * 判断上午还是下午
     * Calendar.AM---上午
     * Calendar.PM---下午
     *
     * @param time : 传入的时间
     * @return
     */
    public static int judgeAM_PM(long time) {
        // A time of zero or less means "now".
        long dataTime;
        if (time <= 0) {
            dataTime = System.currentTimeMillis();
        } else {
            dataTime = time;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dataTime);
        LogUtil.i("Calendar时间\n" +
                "year:" + calendar.get(Calendar.YEAR) +
                "\nmonth:" + (calendar.get(Calendar.MONTH) + 1) +
                "\nday:" + calendar.get(Calendar.DATE) +
                "\nday_of_week_in_month:" + calendar.get(Calendar.DAY_OF_WEEK_IN_MONTH) +
                "\nday_of_month" + calendar.get(Calendar.DAY_OF_MONTH) +
                "\nday_of_year" + calendar.get(Calendar.DAY_OF_YEAR) +
                "\nhour" + calendar.get(Calendar.HOUR) +
                "\nhour_24" + calendar.get(Calendar.HOUR_OF_DAY) +
                "\nminute" + calendar.get(Calendar.MINUTE) +
                "\nsecond" + calendar.get(Calendar.MILLISECOND));
        // Returns Calendar.AM (0) or Calendar.PM (1); 12:00 counts as PM.
        return calendar.get(Calendar.AM_PM);
    }


    //判断今天是星期几
    public static String judgeDayOfWeek() {
        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so the seven cases cover every value
        // Calendar returns.
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        switch (day) {
            case Calendar.SUNDAY:
                LogUtil.i("Calendar时间 今天是周日");
                return "星期日";
            case Calendar.MONDAY:
                LogUtil.i("Calendar时间 今天是周一");
                return "星期一";
            case Calendar.TUESDAY:
                LogUtil.i("Calendar时间 今天是周二");
                return "星期二";
            case Calendar.WEDNESDAY:
                LogUtil.i("Calendar时间 今天是周三");
                return "星期三";
            case Calendar.THURSDAY:
                LogUtil.i("Calendar时间 今天是周四");
                return "星期四";
            case Calendar.FRIDAY:
                LogUtil.i("Calendar时间 今天是周五");
                return "星期五";
            case Calendar.SATURDAY:
                LogUtil.i("Calendar时间 今天是周六");
                return "星期六";
            default:
                return "星期日";
        }

    }


    public static String dayOfWeek(String data) {
        Calendar calendar = Calendar.getInstance();
        // The input must be yyyy-MM-dd. An unparseable string gives 0 ms, so the result is the
        // weekday of the epoch instant in the local zone.
        long time = stringToLong(data, Format_yMd);
        calendar.setTimeInMillis(time);
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        switch (day) {
            case Calendar.SUNDAY:
                return "日";
            case Calendar.MONDAY:
                return "一";
            case Calendar.TUESDAY:
                return "二";
            case Calendar.WEDNESDAY:
                return "三";
            case Calendar.THURSDAY:
                return "四";
            case Calendar.FRIDAY:
                return "五";
            case Calendar.SATURDAY:
                return "六";
            default:
                return "日";

        }

    }

    /**
     * 将毫秒转成日期格式
     *
     * @param millon
     * @return
     */
    public static String timeToDateString(long millon) {

        // Splits the value into days, the hours left over, then minutes and seconds, leaving out
        // any unit that is zero. For example, 90,061,000 ms gives 1 day, remainder 3,661,000 ms,
        // then 1 h, 1 min and 1 s, producing "1天1小时1分钟1秒". Zero, anything under 1000 ms and
        // negative values all return "".
        long day = millon / M24HOURMS;

        long hour = millon % M24HOURMS / (60 * 60 * 1000);

        long minute = (millon % (60 * 60 * 1000)) / (60 * 1000);

        long mss = (millon % (60 * 60 * 1000)) % (60 * 1000) / 1000;


        StringBuilder sb = new StringBuilder();

        if (day > 0) {
            sb.append(day + "天");
        }
        if (hour > 0) {
            sb.append(hour + "小时");
        }
        if (minute > 0) {
            sb.append(minute + "分钟");
        }
        if (mss > 0) {
            sb.append(mss + "秒");
        }

        return sb.toString();
    }

    /**
     * 根据毫秒数计算多少小时多少分钟
     *
     * @param millon
     * @return
     */
    public static String getMillisecondToHMS(int millon) {
        if (millon <= 0) {
            return "00:00:00";
        } else {
            int hour = 0;
            int minute = 0;
            int sec = 0;
            // For example, 3,725,000 ms gives 3725 s and 62 minutes, so hour is 1, minute is 2 and
            // sec is 3725-3600-120=5, producing "01:02:05". Durations of 100 hours or more return
            // the fixed cap "99:59:59".
            int second = millon / 1000;
            int minSec = second / 60;
            if (minSec < 60) {
                hour = 0;
                minute = minSec;
                sec = second % 60;
            } else {
                hour = minSec / 60;
                if (hour > 99) return "99:59:59";
                minute = minSec % 60;
                sec = second - hour * 3600 - minute * 60;
            }
            return unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(sec);
        }
    }

    /**
     * 无论时间多长，这里会把时间换算成XX时xx分xx秒,如果包含天，就换成 XX天XX时xx分xx秒
     *
     * @param millon
     * @return
     */
    public static String getMillisecondToDayHMS(long millon) {
        if (millon <= 0) {
            return "00:00:00";
        } else {
            long day = 0;
            long hour = 0;
            long minute = 0;
            long sec = 0;
            // There are three shapes: under an hour gives "00:mm:ss", under a day gives
            // "HH:mm:ss", and otherwise "d天HH:mm:ss" with the day count unpadded. For example,
            // 90,061,000 ms gives 90061 s and 1501 minutes, so hour 25 becomes day 1 and hour 1,
            // minSec becomes 61 and minute 1, and sec is 90061-86400-3600-60=1, producing
            // "1天01:01:01".
            long second = millon / 1000;
            long minSec = second / 60;
            if (minSec < 60) {
                hour = 0;
                minute = minSec;
                sec = second % 60;
                return "00:" + unitFormat(minute) + ":" + unitFormat(sec);
            } else if (minSec < 60 * 24) {
                hour = minSec / 60;
                minute = minSec % 60;
                sec = second - hour * 3600 - minute * 60;
                return unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(sec);
            } else { //转换成天，小时，分，秒
                //转换为小时
                hour = minSec / 60;
                if (hour >= 24) {
                    day = hour / 24;
                    hour = hour - day * 24;
                    minSec = minSec - day * 24 * 60;
                    //天数转换成时
                }
                minute = minSec % 60;
                sec = second - day * 24 * 3600 - hour * 3600 - minute * 60;
                return day + "天" + unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(sec);
            }
        }
    }


    /**
     * 根据毫秒数计算多少小时多少分钟
     *
     * @param millon
     * @return
     */
    public static String getMillisecondToHM(int millon) {
        if (millon <= 0) {
            return "0分";
        } else {
            int hour = 0;
            int minute = 0;
            int sec = 0;
            // Seconds are dropped from the output. For example, 5,400,000 ms gives 90 minutes and
            // produces "01小时30分", while under an hour only "MM分" is returned. From 100 hours up
            // the result is capped at "99小时59分".
            int second = millon / 1000;
            int minSec = second / 60;
            if (minSec < 60) {
                hour = 0;
                minute = minSec;
                sec = second % 60;
                return unitFormat(minute) + "分";
            } else {
                hour = minSec / 60;
                if (hour > 99) return "99小时59分";
                minute = minSec % 60;
                sec = second - hour * 3600 - minute * 60;
                return unitFormat(hour) + "小时" + unitFormat(minute) + "分";
            }
        }
    }


    /**
     * 根据时间分钟转成小时
     *
     * @param time 单位分钟
     * @return
     */
    public static String getMToH(int time) {
        // Both branches divide by 60.0; for example, 90 minutes becomes 1.5 hours. How the double
        // is turned into text is left to PriceUtils.getDoubleString.
        if (time <= 0) {
            return "0";
        } else {
            if (time < 60) {
                return PriceUtils.getDoubleString(time / 60.0);
            } else {
                double dh = time / 60.0;
                LogUtil.i("时间数据：" + dh);
                return PriceUtils.getDoubleString(dh);
            }
        }
    }

    /**
     * Zero-pads only 0-9 to two digits: 7 becomes "07", while 12 and -3 are returned unchanged.
     */
    public static String unitFormat(long i) {
        String retStr = null;
        if (i >= 0 && i < 10) {
            retStr = "0" + Long.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }

    /**
     * 把毫秒转成分秒显示
     *
     * @param duration 毫秒 ，如果是秒的话，必须转成毫秒
     * @return
     */
    public static String getMillisecondToMS(int duration) {
        // Rounds to the nearest second before splitting, so 59,500 ms becomes 60 s and prints
        // "01:00". Minutes are not capped, so one hour prints as "60:00".
        long totalSeconds = Math.round(duration / 1000.0);
        long minutes = totalSeconds / 60;
        long seconds = totalSeconds % 60;
        String minutes_string = minutes < 10 ? "0" + minutes : minutes + "";
        minutes_string += ":";
        String seconds_string = seconds < 10 ? "0" + seconds : seconds + "";
        return minutes_string + seconds_string;
    }

    /**
     * 判断是否在有效时间范围内
     *
     * @param judgeYearMonth ：要判断的年月
     * @param yearMouth：参考的年月
     * @param last           ：往前有效期
     * @param next           ：往后有效期
     * @return
     */
    public static boolean judgeMouthRange(int[] judgeYearMonth, int[] yearMouth, int last, int next) {

        // These checks only print a stack trace and then carry on, so a null or short array still
        // fails at its first index with NullPointerException or ArrayIndexOutOfBoundsException.
        if (judgeYearMonth == null || judgeYearMonth.length != 2) {
            try {
                throw new Exception("请输入要判断的年月两个数据");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (yearMouth == null || yearMouth.length != 2) {
            try {
                throw new Exception("请输入依据的年月两个数据");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Calendar calendar_startDate;

        //当前时间
        calendar_startDate = Calendar.getInstance();
        // The month values go straight into the zero-based, lenient Calendar.MONTH, so 12 rolls
        // into January of the next year. Day and time of day keep their current values, so all
        // three instants share them and only year and month differ.
        calendar_startDate.set(Calendar.YEAR, judgeYearMonth[0]);
        calendar_startDate.set(Calendar.MONTH, judgeYearMonth[1]);
        long nextL = calendar_startDate.getTimeInMillis();
        int nextMouth = 0;
        int nextYear = 0;
        // An offset above 12 is split into whole years plus leftover months; exactly 12 stays as
        // 12 months. For example, reference month 10 of year Y with next 5 gives 15, which is over
        // 12, so the upper bound is month 3 of year Y+1.
        if (next > 12) {
            nextYear = 0 + next / 12;
            nextMouth = next % 12;
        } else {
            nextYear = 0;
            nextMouth = next;
        }
        if (yearMouth[1] + nextMouth > 12) {
            nextMouth = yearMouth[1] + nextMouth - 12;
            nextYear = nextYear + yearMouth[0] + 1;
        } else {
            nextMouth = yearMouth[1] + nextMouth;
            nextYear = yearMouth[0] + nextYear;
        }
        // A fresh Calendar is used for the upper bound. The same instance is then reused for the
        // lower bound only after nextTooL has been read.
        calendar_startDate = Calendar.getInstance();
        calendar_startDate.set(Calendar.YEAR, nextYear);
        calendar_startDate.set(Calendar.MONTH, nextMouth);
        //往后的时间
        long nextTooL = calendar_startDate.getTimeInMillis();

        //往前的时间
        int lastMouth = 0;
        int lastYear = 0;
        if (last > 12) {
            lastYear = 0 - last / 12;
            lastMouth = last % 12;
        } else {
            lastYear = 0;
            lastMouth = last;
        }
        //计算是否小于等于0
        if (yearMouth[1] - lastMouth <= 0) {//月份不够减到上一年去
            lastMouth = yearMouth[1] + 12 - lastMouth;
            lastYear = yearMouth[0] - 1 + lastYear;
        } else {
            lastMouth = yearMouth[1] - lastMouth;
            lastYear = yearMouth[0] + lastYear;
        }

        calendar_startDate.set(Calendar.YEAR, lastYear);
        calendar_startDate.set(Calendar.MONTH, lastMouth);

        //往前的时间
        long lastL = calendar_startDate.getTimeInMillis();

        LogUtil.i(judgeYearMonth[0] + "-" + judgeYearMonth[1] + "判断 当前：" + nextL);
        LogUtil.i(yearMouth[0] + "-" + yearMouth[1] + "判断 依据：" + nextL);
        LogUtil.i(lastYear + "-" + lastMouth + "判断  往前：" + lastL);
        LogUtil.i(nextYear + "-" + nextMouth + "判断  往后：" + nextTooL);
        // True when the judged instant falls within the lower and upper bounds, with both ends
        // included.
        return nextL <= nextTooL && nextL >= lastL;
    }

    /**
     * 判断往前时间是否在卡数据范围内
     *
     * @param judgeYearMonth ：规定的时间
     * @param yearMouth      ：卡的时间
     * @param last
     * @return
     */
    public static boolean canLastMouth(int[] judgeYearMonth, int[] yearMouth, int last) {
        if (judgeYearMonth == null || judgeYearMonth.length != 2) {
            try {
                throw new Exception("请输入要判断的年月两个数据");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (yearMouth == null || yearMouth.length != 2) {
            try {
                throw new Exception("请输入依据的年月两个数据");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Converting each year-month to year*12+month makes the comparison linear across year
        // boundaries. For example, card month 3 of year Y with last 5 gives Y*12-2, and a judged
        // month 11 of year Y-1 gives Y*12-1, which is greater, so the result is true. An exact
        // match returns false.
        int yearMouthF = yearMouth[0] * 12 + yearMouth[1] - last;
        int jusMouthF = judgeYearMonth[0] * 12 + judgeYearMonth[1];
        return jusMouthF > yearMouthF;

    }


    /**
     * 判断往后时间是否在卡数据范围内
     *
     * @param judgeYearMonth ：规定的时间
     * @param yearMouth      ：卡的时间
     * @param next
     * @return
     */
    public static boolean canNextMouth(int[] judgeYearMonth, int[] yearMouth, int next) {
        if (judgeYearMonth == null || judgeYearMonth.length != 2) {
            try {
                throw new Exception("请输入要判断的年月两个数据");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (yearMouth == null || yearMouth.length != 2) {
            try {
                throw new Exception("请输入依据的年月两个数据");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The comparison is strict. For example, card month 10 of year Y with next 3 gives
        // Y*12+13, and a judged month 1 of year Y+1 gives the same number, so it is excluded and
        // the result is false.
        int yearMouthF = yearMouth[0] * 12 + yearMouth[1] + next;
        int jusMouthF = judgeYearMonth[0] * 12 + judgeYearMonth[1];
        return jusMouthF < yearMouthF;

    }


    /**
     * 描述：将起止时间格式化，用于显示在预约开课的列表上.输入2015-19-01 23:11:11 2015-20-01 23:11:12
     * 返回 2015-19-01 23:11-23:12
     *
     * @param start_time
     * @param end_time
     * @return
     */
    public static String timeDuration(String start_time, String end_time) {
        // matches() requires the whole string to fit: a four-digit year, one- or two-digit month,
        // day, hour and minute, and optional seconds. Empty or non-matching input prints a trace
        // and returns "".
        String timeRegex = "\\d{4}-\\d{1,2}-\\d{1,2} \\d{1,2}:\\d{1,2}(:\\d{1,2})?";
        if (TextUtils.isEmpty(start_time) || TextUtils.isEmpty(end_time) || !start_time.matches(timeRegex) || !end_time.matches(timeRegex)) {
            try {
                throw new Exception("请输入正确的时间格式 " + start_time + "   " + end_time);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }
        String[] startStr = start_time.split(" ");
        String[] endStr = end_time.split(" ");
        // When the date parts are equal, the date is printed once, followed by the start and end
        // times joined with "-", for example "<date> 23:11-23:40". Seconds are kept when the
        // inputs carry them. Different dates return both inputs unchanged, joined by a space.
        if (startStr[0].equals(endStr[0])) {
            return startStr[0] + " " + startStr[1] + "-" + endStr[1];
        } else {
            return start_time + " " + end_time;
        }


    }

    /**
     * 根据当前日期获得所在周的日期
     * @param data : 传入的当前日期
     * @param format : 日期的格式
     * @return
     */
    public static List<Long> getWeekDayList(String data, String format) {
        List<Long> weekDates = new ArrayList<>();
        long dataLong = TimeUtil.stringToLong(data, format);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dataLong);
        //得到当前是周的第几天，如果周日就是第一天
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        LogUtil.i("本周第几天" + day);

        // Seven instants 24 h apart, starting at the first day (Sunday) of the parsed date's
        // week. Across a daylight-saving change the steps are not local midnights.
        for (int i = 0; i < 7; i++) {
            // Each entry keeps the parsed time of day. For example, a Wednesday gives day 4, so
            // i=0 lands three days back on the Sunday and i=6 lands three days ahead on the
            // Saturday.
            weekDates.add(dataLong + ((long) M24HOURMS * (i - (day - 1))));
        }

        return weekDates;
    }

    /**
     *  根据当前日期获得之前一周的日期
     * @param data :传入的当前日期
     * @param format ：日期格式
     * @return
     */
    public static List<Long> getPreviousWeekDayList(String data, String format) {
        List<Long> weekDates = new ArrayList<>();
        long dataLong = TimeUtil.stringToLong(data, format);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dataLong);
        //得到当前是周的第几天，如果周日就是第一天
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        LogUtil.i("本周第几天" + day);

        for (int i = 0; i < 7; i++) {
            // The day of the week is only logged here. The list covers the parsed date and the six
            // days before it, oldest first: i=0 is six days earlier and i=6 is the parsed instant
            // itself.
            weekDates.add(dataLong - M24HOURMS * (7 - i - 1));
        }

        return weekDates;
    }

    /**
     * 根据一个日期，返回年龄
     *
     * @param birthDay 生日
     * @return 年龄
     */
    public static int getAge(Date birthDay) {
        Calendar cal = Calendar.getInstance();
        if (cal.before(birthDay)) {
            throw new IllegalArgumentException(
                    "The birthDay is before Now.It's unbelievable!");
        }
        //当前年
        int yearNow = cal.get(Calendar.YEAR);
        //当前月
        int monthNow = cal.get(Calendar.MONTH);
        //当前日
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);

        // The same Calendar is reused for the birthday after the current year, month and day have
        // been read from it.
        cal.setTime(birthDay);
        //出生年
        int yearBirth = cal.get(Calendar.YEAR);
        //生日月
        int monthBirth = cal.get(Calendar.MONTH);
        //生日日期
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

        // The year difference drops by one if the birthday has not yet come this year: either the
        // current month is earlier, or it is the same month and the current day is earlier. For
        // example, same month with current day 10 and birth day 11 subtracts one.
        int age = yearNow - yearBirth;

        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;
                }
            } else {
                age--;
            }
        }
        return age;
    }
}
