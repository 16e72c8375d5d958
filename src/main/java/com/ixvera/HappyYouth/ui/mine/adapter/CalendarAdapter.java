/*
 * Calendar grid adapter for picking a day, where each CalendarBean is one cell. Binding writes the
 * day number, hides cells whose getCurrent() is non-zero, fills today's cell, and shows a dot when
 * the day has a course string. A tap is sorted by date: today and future days go to OnItemClick,
 * and past days go to OnCannotItemClick. The list is swapped through updateData and the listener
 * is set through setOnItemClickListener.
 */
package com.ixvera.HappyYouth.ui.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.ui.mine.bean.CalendarBean;
import com.ixvera.HappyYouth.util.TimeUtil;
import com.ixvera.HappyYouth.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 日历
 */
public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.ViewHolder> {
    /**
     * The list is held by reference, not copied, so changes made by the caller show after the next
     * notify.
     */
    private List<CalendarBean> mData;
    /**
     * Holds only the item of the most recent bind and is overwritten at the start of each
     * onBindViewHolder.
     */
    private CalendarBean itemBean;

    /**
     * Fixed when the adapter is built. It is compared with getYmdStr(), so bean dates must use the
     * same no-leading-zero form, and the value does not roll over if the screen stays open past
     * midnight.
     */
    private String today = TimeUtil.dateWithOut0(TimeUtil.getNowTimeFormat(TimeUtil.Format_yMd));
    private OnAdapterItemClickListener onItemClickListener;
    private Context parentContext;

    public CalendarAdapter(ArrayList<CalendarBean> mData) {
        this.mData = mData;
    }
    /**
     * Replaces the whole list and redraws every cell, and passing null shows an empty grid because
     * getItemCount treats null as zero.
     */
    public void updateData(List<CalendarBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public CalendarAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int p) {
        parentContext = parent.getContext();
        View view = LayoutInflater.from(parentContext).inflate(R.layout.item_calendar, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CalendarAdapter.ViewHolder holder, int position) {
        itemBean = mData.get(position);
        // 设置日期
        if (itemBean.getDayNum() != null) {
            holder.tvCalendarDay.setText(itemBean.getDayNum());
        } else {
            // A blank space keeps the cell's text height for padding cells that have no day
            // number.
            holder.tvCalendarDay.setText(" ");
        }

        // The dot is hidden before the branches below, so cells with a non-zero getCurrent() never
        // show one.
        holder.viewSpot.setVisibility(View.GONE);
        // getCurrent() of 0 shows the cell, and any other value hides its clickable container and
        // resets the colours.
        if (itemBean.getCurrent() == 0) {
            holder.llCalendar.setVisibility(View.VISIBLE);
            holder.tvCalendarDay.setVisibility(View.VISIBLE);
            if (today.equals(itemBean.getYmdStr())){
                holder.tvCalendarDay.setBackgroundResource(R.drawable.shape_fb7907_radius14);
                holder.tvCalendarDay.setTextColor(UIUtils.getColor(R.color.white));
            }else {
                holder.tvCalendarDay.setBackgroundResource(R.color.transparent);
                // Parsing with the date-only format gives the start of that day, so the comparison
                // below is against that instant.
                long time = TimeUtil.stringToLong(itemBean.getYmdStr(), TimeUtil.Format_yMd);
                if (itemBean.isClicked()) {
                    holder.tvCalendarDay.setTextColor(UIUtils.getColor(R.color.white));
                }else {
                    if (time < System.currentTimeMillis() ) {
                        holder.tvCalendarDay.setTextColor(UIUtils.getColor(R.color.color_333333));
                    }else {
                        holder.tvCalendarDay.setTextColor(UIUtils.getColor(R.color.color_333333));
                    }
                }
            }

            // The dot appears for any non-empty course string, and null and "" both count as
            // empty.
            if (TextUtils.isEmpty(itemBean.getDayCourseStr())) {
                holder.viewSpot.setVisibility(View.GONE);
            } else {
                holder.viewSpot.setVisibility(View.VISIBLE);
            }
        } else {
            holder.llCalendar.setVisibility(View.GONE);
            holder.tvCalendarDay.setBackgroundResource(R.color.transparent);
            holder.tvCalendarDay.setTextColor(UIUtils.getColor(R.color.color_333333));
        }

        // Today is matched by string first because its parsed start-of-day time is already earlier
        // than now. For example, at 10:00 today's 00:00 value is below currentTimeMillis and would
        // otherwise be reported as a day that cannot be clicked.
        holder.llCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(today.equals(mData.get(position).getYmdStr())){
                    if(onItemClickListener != null){
                        onItemClickListener.OnItemClick(v,position);
                    }
                }else {
                    long time = TimeUtil.stringToLong(mData.get(position).getYmdStr(), TimeUtil.Format_yMd);
                    // A future day's 00:00 is at or after now and is accepted, while any earlier
                    // day is passed to OnCannotItemClick.
                    if (time >= System.currentTimeMillis()) {
                        if(onItemClickListener != null){
                            onItemClickListener.OnItemClick(v,position);
                        }
                    }else {
                        if(onItemClickListener != null){
                            onItemClickListener.OnCannotItemClick(v,position);
                        }
                    }
                }
            }

        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero cells instead of throwing.
        return mData == null? 0 : mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_spot)
        View viewSpot;
        @BindView(R.id.tv_calendar_day)
        TextView tvCalendarDay;
        @BindView(R.id.ll_calendar)
        LinearLayout llCalendar;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnAdapterItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnAdapterItemClickListener{
        void OnItemClick(View view, int i);
        void OnCannotItemClick(View view, int i);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a holder is only reused for the same position
        // and never moves between cells.
        return position;
    }
}
