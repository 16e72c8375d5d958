/*
 * Shows a dialog with a month grid where the user picks a start date and an optional end date,
 * then passes both to an OnAgreementListener on confirm. onCreate reads the current month and
 * fills showYear, showMonth, MouthDays, dayOfWeek and lastMouthDays, then calls getShowDayNums to
 * rebuild the beans list of 35 or 42 cells. The arrow buttons adjust those fields and go through
 * changeMouth, which repeats the same steps. getCalendarSchedule then reaches showCalendarData
 * through mHandler, which marks cells found in days and binds beans to the adapter. startBean and
 * endBean stay set across month changes, so a range may span several months.
 */
package com.ixvera.HappyYouth.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseHandler;
import com.ixvera.HappyYouth.ui.mine.adapter.CalendarPreviousAdapter;
import com.ixvera.HappyYouth.ui.mine.bean.CalendarBean;
import com.ixvera.HappyYouth.util.DayOfWeekUtil;
import com.ixvera.HappyYouth.util.TimeUtil;
import com.ixvera.HappyYouth.util.UIUtils;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 日期范围选择日历
 */

public class CalendarPreviousDialog extends Dialog {

    private TextView tvMouth;
    private TextView tv_start_time;
    private TextView tv_end_time;
    private TextView tv_sure;
    private OnAgreementListener agreementListener;
    private ImageView ivLastMouth;
    private ImageView ivLastYear;
    private ImageView ivNextMouth;
    private ImageView ivNextYear;
    private ImageView ivClose;

    private RecyclerView rvMonthCalender;
    /**
     * Shown year and month. The month is 1-based (1 to 12) between navigations, but the arrow
     * handlers briefly turn it into a 0-based Calendar.MONTH value before changeMouth runs.
     */
    private int showYear;
    private int showMonth;
    /**
     * Year and month at creation. They never change afterwards and serve only as the reference for
     * deciding which arrows show.
     */
    private int currentSystemMonth;
    private int currentSystemYear;
    private int MouthDays;
    /**
     * Calendar.DAY_OF_WEEK of the first day of the shown month.
     */
    private int dayOfWeek;
    /**
     * Day count of the month before the shown one, needed to number the leading cells.
     */
    private int lastMouthDays;
    /**
     * Grid cells of the shown page. The list is cleared and refilled rather than replaced, so the
     * adapter built from it keeps the same list object.
     */
    private ArrayList<CalendarBean> beans;
    private LinearLayout ll_bottom;
    private CalendarPreviousAdapter calendarAdapter;
    /**
     * Selected range ends. They point to cells of whatever page they were picked on and remain set
     * after the grid is rebuilt.
     */
    private CalendarBean startBean;
    private CalendarBean endBean;

    public CalendarPreviousDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_calendar_previous);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Fixed width of 340 dp. The transparent window background lets the layout's own
        // background show.
        params.width = UIUtils.dip2Px(340);
        window.setAttributes(params);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        ivLastMouth = findViewById(R.id.iv_last_mouth);
        ivLastYear = findViewById(R.id.iv_last_year);
        tvMouth = findViewById(R.id.tv_mouth);
        ivNextMouth = findViewById(R.id.iv_next_mouth);
        ivNextYear = findViewById(R.id.iv_next_year);
        ivClose = findViewById(R.id.iv_close);
        rvMonthCalender = findViewById(R.id.rv_month_calender);
        tv_start_time = findViewById(R.id.tv_start_time);
        tv_end_time = findViewById(R.id.tv_end_time);
        ll_bottom = findViewById(R.id.ll_bottom);
        tv_sure = findViewById(R.id.tv_sure);
        // Seven columns, one per weekday.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 7, LinearLayoutManager.VERTICAL, false);
        rvMonthCalender.setLayoutManager(gridLayoutManager);
        // Today's year and month are captured once as the fixed reference for the navigation
        // limits.
        Calendar systemCalendar = Calendar.getInstance();
        currentSystemMonth = systemCalendar.get(Calendar.MONTH) + 1;
        currentSystemYear = systemCalendar.get(Calendar.YEAR);
        Calendar calendar = Calendar.getInstance();
        showYear = calendar.get(Calendar.YEAR);
        showMonth = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        MouthDays = calendar.getActualMaximum(Calendar.DATE);
        LogUtil.i(showYear + "  月份  " + showMonth + "  日期：" + day + " 天数： " + MouthDays);
        tvMouth.setText(showYear + "年" + showMonth + "月");
        // Moving to the 1st makes DAY_OF_WEEK give the weekday the month starts on. That weekday
        // sets how many leading cells come from the previous month.
        calendar.set(Calendar.DATE, 1);
        dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // 上个月的总天数
        lastMouthDays = getLastMouthDays(showYear, showMonth);
        LogUtil.i(lastMouthDays + " 当月第一天是： " + DayOfWeekUtil.getWeekday(dayOfWeek));
        // dayOfWeek, MouthDays and lastMouthDays must be set before this call, since every cell is
        // computed from them.
        getShowDayNums();
        //获取日历日程
        getCalendarSchedule();
        // These handlers rely on changeMouth reading showMonth as a 0-based Calendar.MONTH, so
        // lowering the 1-based value by one means the same month. A net -2 therefore goes back one
        // month: May is 5, which becomes 3, which Calendar reads as April.
        ivLastMouth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setClickView(false);
                showMonth--;
                showMonth--;
                changeMouth();
                setClickView(true);
            }
        });
        // The net change is zero, so May stays at 5, which Calendar reads as June.
        ivNextMouth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setClickView(false);
                showMonth--;
                showMonth++;
                changeMouth();
                setClickView(true);
            }
        });
        // The year goes down by one and the month becomes its 0-based value, giving the same month
        // a year earlier; the next-year button mirrors this.
        ivLastYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setClickView(false);
                showYear--;
                showMonth--;
                changeMouth();
                setClickView(true);
            }
        });
        ivNextYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setClickView(false);
                showYear++;
                showMonth--;
                changeMouth();
                setClickView(true);
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 防止快速点击出现错月
     */
    private void setClickView(boolean clickable) {
        ivLastMouth.setClickable(clickable);
        ivLastYear.setClickable(clickable);
        ivNextYear.setClickable(clickable);
        ivNextMouth.setClickable(clickable);
    }

    /**
     * Sets arrow visibility from TimeUtil's comparison of the shown and current year-month, then
     * refills beans. INVISIBLE keeps each arrow's space, so the title does not shift.
     */
    private void getShowDayNums() {
        boolean canLastMouth = TimeUtil.canLastMouth(new int[]{showYear, showMonth}, new int[]{currentSystemYear, currentSystemMonth}, 100);
        boolean canNextMouth = TimeUtil.canNextMouth(new int[]{showYear, showMonth}, new int[]{currentSystemYear, currentSystemMonth}, 100);
        if (canLastMouth) {
            ivLastMouth.setVisibility(View.VISIBLE);
        } else {
            ivLastMouth.setVisibility(View.INVISIBLE);
        }
        if (canNextMouth) {
            ivNextMouth.setVisibility(View.VISIBLE);
        } else {
            ivNextMouth.setVisibility(View.INVISIBLE);
        }
        if (beans == null) {
            beans = new ArrayList<>();
        } else {
            beans.clear();
        }
        // Number of leading cells taken from the previous month, derived by DayOfWeekUtil from
        // dayOfWeek.
        int preViewDays = DayOfWeekUtil.getDayOfWeek(dayOfWeek);
        // Uses six rows when leading cells plus the month's days exceed five rows, otherwise five.
        // Example: a 31-day month with 5 leading cells needs 36 > 35, so 42 cells are built, and
        // the rest are filled from the next month.
        if (MouthDays + preViewDays > 35) {
            for (int i = 0; i < 42; i++) {
                assignment(preViewDays, i);
            }
        } else {
            for (int i = 0; i < 35; i++) {
                assignment(preViewDays, i);
            }
        }
    }

    /**
     * Returns the day count of the month before the 1-based mouth.
     */
    private int getLastMouthDays(int year, int mouth) {
        Calendar calendar = Calendar.getInstance();
        // Day 1 keeps the date valid in whichever month is set next.
        calendar.set(Calendar.DATE, 1);
        if ((mouth - 1) == 1) {
            calendar.set(Calendar.YEAR, year - 1);
            calendar.set(Calendar.MONTH, 11);
        } else {
            // mouth - 2 is the previous month as a 0-based Calendar.MONTH. For January it is -1,
            // which a lenient Calendar rolls back to December of year - 1.
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, (mouth - 1) - 1);
        }
        return calendar.getActualMaximum(Calendar.DATE);
    }

    /**
     * Builds one cell from its day number, year-month-day string, festival text,
     * previous/current/next tag and a weekend flag, passing null and false for the remaining
     * fields. Grid columns 0 and 6 are flagged as weekend.
     */
    private void assignment(int preViewDays, int i) {
        int day = getShowDay(preViewDays, i);
        String festival = getShowFestival(showYear, showMonth, day, preViewDays, i);
        int currentTag = getCurrentTag(preViewDays, i);
        int x = i % 7;
        boolean isWeekend = x == 0 || x == 6;
        CalendarBean calendarBean = new CalendarBean(day + "", getYMDStr(day, currentTag), festival, null, false, currentTag, isWeekend);
        beans.add(calendarBean);
    }

    /**
     * Formats the cell's date as year-month-day with no zero padding, moving to the neighbouring
     * year when the tag crosses a year edge. Example: showMonth 1 with tag -1 gives month 0, so
     * the year drops by one and the month becomes 12.
     */
    private String getYMDStr(int day, int currentTag) {
        int year = showYear;
        int month = showMonth + currentTag;
        if (month > 12) {
            //下个月
            year++;
            month = 1;
        } else if (month <= 0) {
            //上个月
            year--;
            month = 12;
        }
        return year + "-" + month + "-" + day;
    }

    /**
     * Returns -1 for leading cells, 0 for days of the shown month and 1 for trailing cells.
     * Example with 3 leading cells and 30 days: cells 0 to 2 give -1, cells 3 to 32 give 0, and
     * cell 33 onward gives 1.
     */
    private int getCurrentTag(int preViewDays, int i) {
        return i < preViewDays ? -1 : i < MouthDays + preViewDays ? 0 : 1;
    }

    /**
     * Day number shown in cell i. Example with lastMouthDays 31 and 3 leading cells: cells 0, 1
     * and 2 show 29, 30 and 31, and cell 3 shows 1. With a 30-day month, cell 33 shows 1 of the
     * next month.
     */
    private int getShowDay(int preViewDays, int i) {
        int day = 0;
        if (i < preViewDays) {
            //上个月
            day = i + (lastMouthDays - preViewDays) + 1;

        } else if (i < MouthDays + preViewDays) {
            //当月
            day = i - preViewDays + 1;
        } else {
            //下个月
            day = i - (MouthDays + preViewDays) + 1;
        }
        return day;
    }

    /**
     * Looks up festival text for the cell's real month. Leading cells use the previous month,
     * wrapping January to December of the previous year, and trailing cells use the next month,
     * wrapping December to January of the next year.
     */
    private String getShowFestival(int year, int currentMouth, int day, int preViewDays, int i) {
        //上个月对应普通节假日
        if (i < preViewDays) {
            int date = currentMouth - 1;
            if (date < 1) {
                return DayOfWeekUtil.getFestivalOfMouth(year - 1, 12, day);
            } else if (date > 12) {
                return DayOfWeekUtil.getFestivalOfMouth(year + 1, 1, day);
            }
            return DayOfWeekUtil.getFestivalOfMouth(year, date, day);
        }
        //下个月对应普通节假日
        else if (i >= MouthDays + preViewDays) {
            int date = currentMouth + 1;
            if (date < 1) {
                return DayOfWeekUtil.getFestivalOfMouth(year - 1, 12, day);
            } else if (date > 12) {
                return DayOfWeekUtil.getFestivalOfMouth(year + 1, 1, day);
            }
            return DayOfWeekUtil.getFestivalOfMouth(year, date, day);
        } else {
            return DayOfWeekUtil.getFestivalOfMouth(year, currentMouth, day);

        }
    }

    private String today;

    {
        today = TimeUtil.dateWithOut0(TimeUtil.getNowTimeFormat(TimeUtil.Format_yMd));
    }

    /**
     * Dates are compared by exact string equality with each cell's ymdStr, so they must use the
     * same unpadded year-month-day form.
     */
    private List<String> days = new ArrayList<>(); // 有课程安排的日期

    /**
     * Both codes lead to showCalendarData in mHandler.
     */
    private final int NET_FAIL = 100;//访问网络失败
    private final int NET_GET_COURSE_SUCCESS = 104;//获取课程日程安排

    /**
     * 获取课程安排并刷新日历
     */
    private void getCalendarSchedule() {
        // Rendering goes through mHandler instead of a direct call; the handler's callback calls
        // showCalendarData for this code.
        mHandler.sendMyMessage(NET_GET_COURSE_SUCCESS);
    }

    /**
     * Marks cells whose date appears in days, then binds beans. The first call creates the
     * adapter; later calls pass the current range as getYmdLong values, with 0 for an unset end,
     * so the highlight survives paging.
     */
    private void showCalendarData() {

        for (int i = 0; i < beans.size(); i++) {
            String ymdStr = beans.get(i).getYmdStr();
            for (int j = 0; j < days.size(); j++) {
                String dayStr = days.get(j);
                if (ymdStr.equals(dayStr)) {
                    beans.get(i).setDayCourseStr(dayStr);
                }
            }
        }
        if (calendarAdapter == null) {
            calendarAdapter = new CalendarPreviousAdapter(beans);
            rvMonthCalender.setAdapter(calendarAdapter);
        } else {
            calendarAdapter.updateData(beans, startBean == null ? 0 : startBean.getYmdLong(), endBean == null ? 0 : endBean.getYmdLong());
        }
        // The listener is registered again on every render. Clicks move through three states: with
        // no start, the click sets the start; with a start but no end, it sets the end; with a
        // full range, it starts over using the clicked cell as the new start.
        calendarAdapter.setOnItemClickListener(new CalendarPreviousAdapter.OnAdapterItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                if (startBean == null) {
                    startBean = beans.get(position);
                    for (int i = 0; i < beans.size(); i++) {
                        beans.get(i).setClicked(false);
                    }
                    beans.get(position).setClicked(true);
                    calendarAdapter.updateData(beans, 0, 0);
                    tv_start_time.setText(startBean == null ? "" : startBean.getYmdStr());
                    tv_end_time.setText("");

                } else {
                    if (endBean == null) {
                        endBean = beans.get(position);
                        // Orders the two ends by getYmdLong so the start is never later than the
                        // end. This also works when the ends were picked on different pages.
                        if (startBean.getYmdLong() > endBean.getYmdLong()) {
                            CalendarBean calendarBean = startBean;
                            startBean = endBean;
                            endBean = calendarBean;
                        }
                        calendarAdapter.updateData(beans, startBean.getYmdLong(), endBean.getYmdLong());
                        tv_start_time.setText(startBean == null ? "" : startBean.getYmdStr());
                        tv_end_time.setText(endBean == null ? "" : endBean.getYmdStr());

                    } else {
                        startBean = beans.get(position);
                        endBean = null;
                        for (int i = 0; i < beans.size(); i++) {
                            beans.get(i).setClicked(false);
                        }
                        beans.get(position).setClicked(true);
                        calendarAdapter.updateData(beans, 0, 0);
                        tv_start_time.setText(startBean.getYmdStr());
                        tv_end_time.setText("");
                    }
                }
            }
        });
        // Confirming requires a start, but endBean may still be null when it is passed to the
        // listener.
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (startBean == null) {
                    ToastUtil.show(getContext(), "请选择开始日期");
                    return;
                }
                if (agreementListener != null) {
                    agreementListener.onAgree(startBean, endBean);
                }
                dismiss();
            }
        });

    }

    public void setOnClickListener(OnAgreementListener agreementListener) {
        this.agreementListener = agreementListener;
    }

    public interface OnAgreementListener {

        void onAgree(CalendarBean startBean, CalendarBean endBean);

    }

    /**
     * Treats showMonth as a 0-based month, wrapping -1 to 11 of the previous year and 12 to 0 of
     * the next. It then reads the month back through Calendar so showMonth is 1-based again, and
     * recomputes MouthDays, dayOfWeek and lastMouthDays before rebuilding the grid. Example: next
     * month from December leaves 12, which wraps to 0 with year + 1, giving January.
     */
    private void changeMouth() {
        if (showMonth < 0) {
            showMonth = 11;
            showYear--;
        } else if (showMonth > 11) {
            showMonth = 0;
            showYear++;
        }
        LogUtil.i(showYear + "  月份  " + showMonth + " 天数： " + MouthDays);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, showYear);
        // Day 1 keeps the date valid in the chosen month, so a 29th to 31st taken from today
        // cannot roll it into the following month.
        calendar.set(Calendar.DATE, 1);
        calendar.set(Calendar.MONTH, showMonth);
        LogUtil.i(calendar.get(Calendar.YEAR) + "  月份  " + calendar.get(Calendar.MONTH) + " 天数： " + calendar.getActualMaximum(Calendar.DATE));
        showYear = calendar.get(Calendar.YEAR);
        showMonth = calendar.get(Calendar.MONTH) + 1;
        MouthDays = calendar.getActualMaximum(Calendar.DATE);
        LogUtil.i(showYear + "  月份  " + showMonth + " 天数： " + MouthDays);

        tvMouth.setText(showYear + "年" + showMonth + "月");
        calendar.set(Calendar.DATE, 1);
        dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // 上个月的总天数
        lastMouthDays = getLastMouthDays(showYear, showMonth);
        getShowDayNums();
        getCalendarSchedule();
    }

    /**
     * Created with the main Looper, so showCalendarData, which touches views, runs on the UI
     * thread.
     */
    private BaseHandler mHandler = new BaseHandler(new BaseHandler.CallBack() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case NET_FAIL:
                    showCalendarData();
                    break;
                case NET_GET_COURSE_SUCCESS:
                    showCalendarData();
                    break;
            }

        }
    }, Looper.getMainLooper());

}
