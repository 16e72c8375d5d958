/*
 * Shows a month grid in a dialog; tapping a day reports it to a listener and closes the dialog.
 * onCreate and changeMouth both work out the shown year and month, its length, the weekday of the
 * 1st and the length of the previous month, then call getShowDayNums, which fills beans with 35 or
 * 42 cells. They then post a message to the main-thread handler, whose callback calls
 * showCalendarData to mark course days, find today and attach a fresh adapter. showMonth is
 * 1-based between calls, but changeMouth reads it as a zero-based Calendar month, and the
 * navigation code relies on that.
 */
package com.ixvera.HappyYouth.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.common.BaseHandler;
import com.ixvera.HappyYouth.ui.mine.adapter.CalendarAdapter;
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
 * 日期选择
 */

public class CalendarDialog extends Dialog {
    private LinearLayout llLastMouth;
    private TextView tvMouth;
    private LinearLayout llNextMouth;
    /**
     * 日历显示月的所有日期集合列表
     */
    private RecyclerView rvMonthCalender;
    private OnAgreementListener agreementListener;

    /**
     * 当前是系统当前的月和年
     */
    private int currentSystemMonth;
    private int currentSystemYear;
    /**
     * 当前显示
     */
    private int showYear;
    private int showMonth;
    /**
     * Cells of the visible grid in row-major order, seven per row; cleared and refilled for each
     * month shown.
     */
    private ArrayList<CalendarBean> beans;
    private int dayOfWeek;
    private int MouthDays;
    private int lastMouthDays;
    private Intent intent;
    /**
     * 当前日期：
     */
    private CalendarBean currentDayBean;
    /**
     * Dates in the same unpadded year-month-day form as each bean's ymdStr; a matching bean gets
     * its dayCourseStr set.
     */
    private List<String> days=new ArrayList();
    private final int NET_FAIL = 100;
    private final int NET_GET_COURSE_SUCCESS = 104;
    /**
     * Both message codes lead to showCalendarData, run on the main looper because it touches the
     * RecyclerView.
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
                default:
                    break;
            }
        }
    }, Looper.getMainLooper());
    private CalendarAdapter calendarAdapter;
    private String today;

    public CalendarDialog(Context context) {
        super(context);
        // today must share the unpadded form of getYMDStr for the equality test in
        // showCalendarData to match.
        today = TimeUtil.dateWithOut0(TimeUtil.getNowTimeFormat(TimeUtil.Format_yMd));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_calendar);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // Fixes the dialog width at 340dp, and the transparent background lets the layout's own
        // shape show.
        params.width = UIUtils.dip2Px(340);
        dialogWindow.setAttributes(params);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);

        llLastMouth = findViewById(R.id.ll_last_mouth);
        tvMouth = findViewById(R.id.tv_mouth);
        llNextMouth = findViewById(R.id.ll_next_mouth);
        rvMonthCalender = findViewById(R.id.rv_month_calender);
        GridLayoutManager calendarLayoutManager = new GridLayoutManager(getContext(), 7);
        rvMonthCalender.setLayoutManager(calendarLayoutManager);

        Calendar calendar = Calendar.getInstance();
        currentSystemMonth = calendar.get(Calendar.MONTH) + 1;
        currentSystemYear = calendar.get(Calendar.YEAR);

        Calendar calendarNew = Calendar.getInstance();
        showYear = calendarNew.get(Calendar.YEAR);
        showMonth = calendarNew.get(Calendar.MONTH) + 1;
        // This local shadows the today field, which keeps the string set in the constructor.
        int today = calendarNew.get(Calendar.DAY_OF_MONTH);
        MouthDays = calendarNew.getActualMaximum(Calendar.DATE);//得到当月的天数
        LogUtil.i(showYear + "  月份  " + showMonth + "  日期：" + today + " 天数： " + MouthDays);

        tvMouth.setText(showYear + "年" + showMonth + "月");
        // Moving to the 1st lets DAY_OF_WEEK give the weekday the month starts on, which decides
        // the leading cells.
        calendarNew.set(Calendar.DAY_OF_MONTH, 1);
        dayOfWeek = calendarNew.get(Calendar.DAY_OF_WEEK);/*每个月的第一天是星期几*/

        lastMouthDays = getLastMouthDays(showYear, showMonth);
        LogUtil.i(lastMouthDays + " 当月第一天是： " + DayOfWeekUtil.getWeekday(dayOfWeek));
        getShowDayNums();

        mHandler.sendMyMessage(NET_GET_COURSE_SUCCESS);

        llLastMouth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llLastMouth.setClickable(false);
                // showMonth is 1-based here and changeMouth reads it as zero-based, so subtracting
                // 2 lands on the previous month; from 1 (January) it becomes -1, which changeMouth
                // wraps to December of the year before.
                showMonth -= 2;
                changeMouth();
                llLastMouth.setClickable(true);
            }
        });

        llNextMouth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llNextMouth.setClickable(false);
                // The net change is zero, so the 1-based value read as zero-based is the next
                // month: 5 (May) becomes index 5, June, and 12 wraps to January of the next year.
                showMonth--;
                showMonth++;
                changeMouth();
                llNextMouth.setClickable(true);
            }
        });

    }
    /**
     * 根据显示的年月刷新上月、下月按钮和日期列表
     */
    private void getShowDayNums() {
        boolean canLastMouth = TimeUtil.canLastMouth(new int[]{showYear, showMonth},
                new int[]{currentSystemYear, currentSystemMonth}, 0);
        boolean canNextMouth = TimeUtil.canNextMouth(new int[]{showYear, showMonth},
                new int[]{currentSystemYear, currentSystemMonth}, 3);
        // INVISIBLE rather than GONE keeps each arrow's space in the header row.
        if (canLastMouth) {
            llLastMouth.setVisibility(View.VISIBLE);
        } else {
            llLastMouth.setVisibility(View.INVISIBLE);
        }

        if (canNextMouth) {
            llNextMouth.setVisibility(View.VISIBLE);
        } else {
            llNextMouth.setVisibility(View.INVISIBLE);
        }

        if (beans == null) {
            beans = new ArrayList<>();
        } else {
            beans.clear();
        }

        // showDayNums is how many cells at the start belong to the previous month.
        int showDayNums = DayOfWeekUtil.getDayOfWeek(dayOfWeek);
        // Six rows are used only when the month overflows five; e.g. 31 days plus 5 leading cells
        // is 36, so 42 cells are built.
        if (MouthDays + showDayNums > 35) {
            for (int i = 0; i < 42; i++) {
                assignment(showDayNums, i);
            }
        } else {
            /*填充数据*/
            for (int i = 0; i < 35; i++) {
                assignment(showDayNums, i);
            }
        }
    }
    /***
     * 上一个月的天数
     */
    private int getLastMouthDays(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // 先定位到1号，避免设置月份时日期溢出到下一个月
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        if (month - 1 == 1) {
            calendar.set(Calendar.YEAR, year - 1);
            calendar.set(Calendar.MONTH, 11);
        } else {
            calendar.set(Calendar.YEAR, year);
            // month - 2 is the zero-based index of the previous month; for January it is -1, which
            // the lenient Calendar rolls back to December of the previous year.
            calendar.set(Calendar.MONTH, month - 2);
        }
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private void assignment(int showDayNums, int i) {
        int showDay = getShowDay(showDayNums, i);
        /*节日*/
        String showFestival = getShowFestival(showYear, showMonth, showDay, showDayNums, i);
        int currentTag = getCurrentTag(showDayNums, i);
        // Column 0 and column 6 of the seven-column grid are flagged as the weekend cells.
        int weekIndex = i % 7;
        boolean vacation = weekIndex == 0 || weekIndex == 6;
        CalendarBean bean = new CalendarBean(showDay + "", getYMDStr(showDay, currentTag), showFestival,  null, false, currentTag, vacation);
        beans.add(bean);
    }

    private String getYMDStr(int showDay, int currentTag) {
        int year = showYear;
        // currentTag of -1 or 1 moves to the neighbouring month, and 0 or 13 wraps across the
        // year; the parts are not zero-padded, e.g. 2024-1-5.
        int month = showMonth + currentTag;
        if (month < 1) {
            year -= 1;
            month = 12;
        } else if (month > 12) {
            year += 1;
            month = 1;
        }
        return year + "-" + month + "-" + showDay;
    }

    /*
     *   获取当前日期标记   0：当前月   -1：左边不可点 1：最右边不可点
     * */
    private int getCurrentTag(int showDayNums, int i) {
        // The leading cells get -1, the month's own days 0 and the trailing cells 1, on the same
        // bounds that getShowDay uses.
        if (i < showDayNums) {
           return -1;
        } else if (i < MouthDays + showDayNums) {
            return 0;
        } else {
            return 1;
        }
    }

    /*   获取显示的日期   */
    private int getShowDay(int showDayNums, int i) {
        if (i < showDayNums) {
            // Counts back from the end of the previous month; with 30 days there and 3 leading
            // cells, i = 0 gives 28 and i = 2 gives 30.
            return lastMouthDays - showDayNums + i + 1;
        } else if (i >= MouthDays + showDayNums) {
            // Trailing cells restart at 1; with 31 days and 3 leading cells, i = 34 gives 1.
            return i - MouthDays - showDayNums + 1;
        } else {
            return i - showDayNums + 1;
        }
    }

    /*  获取显示的节日   */
    private String getShowFestival(int year, int month, int day, int showDayNums, int i) {
        String Festival = null;
        // Neighbour cells look up festivals for their own month, with the year adjusted when the
        // month wraps.
        if (i < showDayNums) {  //上一个月
            month -= 1;
            if (month < 1) {
                year -= 1;
                month = 12;
            } else if (month > 12) {
                year += 1;
                month = 1;
            }
            Festival = DayOfWeekUtil.getFestivalOfMouth(year, month, day);
        } else if (i >= MouthDays + showDayNums) {  //下一个月
            month += 1;
            if (month < 1) {
                year -= 1;
                month = 12;
            } else if (month > 12) {
                year += 1;
                month = 1;
            }
            Festival = DayOfWeekUtil.getFestivalOfMouth(year, month, day);
        } else {  //本月
            Festival = DayOfWeekUtil.getFestivalOfMouth(year, month, day);
        }
        return Festival;
    }



    private void showCalendarData() {
        //填充日历上底下的文字
        for (int i = 0; i < beans.size(); i++) {
            String ymdStr = beans.get(i).getYmdStr();
            //给有课的日期添加课程数
            for (int j=0;j<days.size();j++){
                String day=days.get(j);
                if (ymdStr.equals(day)) {
                    beans.get(i).setDayCourseStr(day);
                }
            }
        }

        //找到今天对应的日期
        for (int j = 0; j < beans.size(); j++) {
            if (today.equals(beans.get(j).getYmdStr())) {
                currentDayBean = beans.get(j);
                break;
            }
        }
        // A new adapter is built on every refresh, so the click listener must be set again each
        // time.
        calendarAdapter = new CalendarAdapter(beans);
        rvMonthCalender.setAdapter(calendarAdapter);
        calendarAdapter.setOnItemClickListener(new CalendarAdapter.OnAdapterItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                int current = beans.get(position).getCurrent();
                //当前日期
                currentDayBean = beans.get(position);
                // The listener gets the tapped bean before any month change, including the greyed
                // cells of neighbouring months.
                if (agreementListener != null) {
                    agreementListener.onAgree(currentDayBean);
                }
                // A tap on a previous- or next-month cell moves the grid with the same offsets as
                // the arrow buttons.
                if (current==-1) {
                    showMonth -= 2;
                    changeMouth();
                } else if (current==1) {
                    showMonth--;
                    showMonth++;
                    changeMouth();
                } else {
                    //默认先取消之前选中的
                    for (int i = 0; i < beans.size(); i++) {
                        beans.get(i).setClicked(false);
                    }
                    //设置当前点击项为选中状态
                    beans.get(position).setClicked(true);
                    calendarAdapter.updateData(beans);
                }
                // The dialog closes after any handled tap, whichever branch ran.
                dismiss();
            }

            @Override
            public void OnCannotItemClick(View view, int position) {
                ToastUtil.show(getContext(), "当前日期不可用");
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.i("PrivacyTipsDialog ：onStop");
    }

    public  interface OnAgreementListener {
        void onAgree(CalendarBean bean);
    }
    public void setOnClickListener(OnAgreementListener listener){
        this.agreementListener=listener;
    }
    private void changeMouth() {
        // showMonth is zero-based here, so -1 and 12 are the only out-of-range values the arrow
        // and cell taps can produce.
        if (showMonth < 0) {
            showMonth = 11;
            showYear -= 1;
        } else if (showMonth >11) {
            showMonth = 0;
            showYear += 1;
        }
        Calendar calendar=Calendar.getInstance();
        calendar.set(Calendar.YEAR, showYear);
        // Setting the day to 1 before the month stops a current day such as the 31st from rolling
        // a 30-day month over into the next.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, showMonth);
        LogUtil.i(calendar.get(Calendar.YEAR) + "  月份  " + calendar.get(Calendar.MONTH) + " 天数： " + calendar.getActualMaximum(Calendar.DATE));
        showYear = calendar.get(Calendar.YEAR);
        // Turns the zero-based Calendar month back into the 1-based form used by the title,
        // getYMDStr and getLastMouthDays.
        showMonth = calendar.get(Calendar.MONTH) + 1;
        MouthDays = calendar.getActualMaximum(Calendar.DATE);//得到当月的天数
        LogUtil.i(showYear + "  月份  " + showMonth + " 天数： " + MouthDays);
        tvMouth.setText(showYear + "年" + showMonth + "月");
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);/*每个月的第一天是星期几*/
        lastMouthDays = getLastMouthDays(showYear, showMonth);
        getShowDayNums();
        mHandler.sendMyMessage(NET_GET_COURSE_SUCCESS);


    }
}
