/*
 * Holds one day cell of a month calendar: the day number shown, a date string, a holiday name,
 * course text, selected and weekend flags, and a month offset. The constructor fills every field
 * except ymdLong, which stays 0 until setYmdLong is called. getYmdLong never reads that field; it
 * parses ymdStr through TimeUtil on every call, so its result follows setYmdStr.
 */
package com.ixvera.HappyYouth.ui.mine.bean;

import com.ixvera.HappyYouth.common.BaseBean;
import com.ixvera.HappyYouth.util.TimeUtil;

public class CalendarBean extends BaseBean {
    private String dayNum;//公历日
    private String ymdStr;//公历日yyyy-MM-dd
    private String festivalName;//节假日名称
    private String dayCourse;//当天课程信息
    private boolean clicked;//当天是否选中
    private int current;//当前月 为0 前一个月为负数 后一个月为正数
    private boolean weekend;//是否为周六和日
    /**
     * Written only by setYmdLong and printed by toString; no other method here reads it.
     */
    private long ymdLong;

    //【格式 2019-05-05】
    public CalendarBean(String dayNum, String ymdStr,
                        String festivalName,
                        String dayStr,
                        boolean clicked,
                        int current,
                        boolean weekend) {
        this.dayNum = dayNum;
        this.ymdStr = ymdStr;
        this.festivalName = festivalName;
        // The dayStr argument lands in dayCourse, which getDayCourseStr reads back and
        // setDayCourseStr overwrites.
        this.dayCourse = dayStr;
        this.clicked = clicked;
        this.current = current;
        this.weekend = weekend;
    }

    /**
     * Parses the current ymdStr with TimeUtil's Format_yMd pattern on each call, so the result
     * ignores the ymdLong field and whatever setYmdLong stored.
     */
    public long getYmdLong() {
        return TimeUtil.stringToLong(ymdStr, TimeUtil.Format_yMd);
    }

    public void setYmdLong(long ymdLong) {
        this.ymdLong = ymdLong;
    }

    public String getYmdStr() {
        return ymdStr;
    }

    public void setYmdStr(String ymdStr) {
        this.ymdStr = ymdStr;
    }

    public String getDayCourseStr() {
        return dayCourse;
    }

    public void setDayCourseStr(String dayStr) {
        this.dayCourse = dayStr;
    }


    public String getDayNum() {
        return dayNum;
    }

    public void setDayNum(String dayNum) {
        this.dayNum = dayNum;
    }

    public String getFestivalName() {
        return festivalName;
    }

    public void setFestivalName(String festivalName) {
        this.festivalName = festivalName;
    }

    public boolean isClicked() {
        return clicked;
    }

    /**
     * Changes only this cell; no other CalendarBean is touched, so keeping a single selected day
     * is up to the code that holds the cells.
     */
    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public boolean isWeekend() {
        return weekend;
    }

    public void setWeekend(boolean weekend) {
        this.weekend = weekend;
    }

    @Override
    public String toString() {
        return "CalendarBean{" +
                "dayNum='" + dayNum + '\'' +
                ", ymdStr='" + ymdStr + '\'' +
                ", festivalName='" + festivalName + '\'' +
                ", dayCourse='" + dayCourse + '\'' +
                ", clicked=" + clicked +
                ", current=" + current +
                ", weekend=" + weekend +
                ", ymdLong=" + ymdLong +
                '}';
    }
}
