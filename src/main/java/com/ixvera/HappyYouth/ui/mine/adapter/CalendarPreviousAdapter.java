/*
 * Calendar grid adapter that draws a date range, where each CalendarBean is one cell. updateData
 * sets the list together with start and end values, and binding compares each cell's getYmdLong()
 * with them. The two ends get a solid fill, days strictly between get a light fill, and other
 * clicked days are also solid. Unlike CalendarAdapter, every tap is passed to OnItemClick with no
 * date check.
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
public class CalendarPreviousAdapter extends RecyclerView.Adapter<CalendarPreviousAdapter.ViewHolder> {
    private List<CalendarBean> mData;
    private CalendarBean itemBean;
    private String today = TimeUtil.dateWithOut0(TimeUtil.getNowTimeFormat(TimeUtil.Format_yMd));
    private OnAdapterItemClickListener onItemClickListener;
    /**
     * Compared for exact equality with getYmdLong(), so they must use the same unit. Both stay 0
     * until updateData is called, and with end at 0 no day can count as between the two.
     */
    private long endDay, startDay;
    private Context parentContext;

    public CalendarPreviousAdapter(ArrayList<CalendarBean> mData) {
        this.mData = mData;
    }

    /**
     * The list and both range ends are set together before one full redraw, so the cell styles
     * never mix an old range with a new list.
     */
    public void updateData(List<CalendarBean> data, long start, long end) {
        mData = data;
        startDay = start;
        endDay = end;
        notifyDataSetChanged();
    }

    @Override
    public CalendarPreviousAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int p) {
        parentContext = parent.getContext();
        View view = LayoutInflater.from(parentContext).inflate(R.layout.item_calendar, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CalendarPreviousAdapter.ViewHolder holder, int position) {
        itemBean = mData.get(position);
        // 设置日期
        if (itemBean.getDayNum() != null) {
            holder.tvCalendarDay.setText(itemBean.getDayNum());
        } else {
            holder.tvCalendarDay.setText(" ");
        }

        holder.viewSpot.setVisibility(View.GONE);
        holder.tvCalendarDay.setVisibility(View.VISIBLE);

        long time = TimeUtil.stringToLong(itemBean.getYmdStr(), TimeUtil.Format_yMd);
        // Worked example with start 10 and end 20: cells 10 and 20 are solid, an unclicked 15 is
        // light, an unclicked 25 is white, and a clicked 25 fails this test and falls to the solid
        // else branch.
        if (!itemBean.isClicked() || itemBean.getYmdLong() == startDay || itemBean.getYmdLong() == endDay) {
            if (itemBean.getYmdLong() == startDay) {
                holder.tvCalendarDay.setBackgroundResource(R.drawable.shape_3de41e_radius14);
                holder.tvCalendarDay.setTextColor(UIUtils.getColor(R.color.white));
            } else if (itemBean.getYmdLong() == endDay) {
                holder.tvCalendarDay.setBackgroundResource(R.drawable.shape_3de41e_radius14);
                holder.tvCalendarDay.setTextColor(UIUtils.getColor(R.color.white));
            } else if (itemBean.getYmdLong() < endDay && itemBean.getYmdLong() > startDay) {
                holder.tvCalendarDay.setBackgroundResource(R.drawable.shape_143de41e_radius14);
                holder.tvCalendarDay.setTextColor(UIUtils.getColor(R.color.color_333333));
            } else {
                holder.tvCalendarDay.setTextColor(UIUtils.getColor(R.color.color_333333));
                holder.tvCalendarDay.setBackgroundResource(R.color.white);
            }
        } else {
            holder.tvCalendarDay.setBackgroundResource(R.drawable.shape_3de41e_radius14);
            holder.tvCalendarDay.setTextColor(UIUtils.getColor(R.color.white));
        }

        // The dot appears for any non-empty course string, and null and "" both count as empty.
        if (TextUtils.isEmpty(itemBean.getDayCourseStr())) {
            holder.viewSpot.setVisibility(View.GONE);
        } else {
            holder.viewSpot.setVisibility(View.VISIBLE);
        }

        holder.llCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap is forwarded with the bound position, and choosing start and end is
                // left to the listener, which then calls updateData.
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero cells.
        return mData == null ? 0 : mData.size();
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

    public interface OnAdapterItemClickListener {
        void OnItemClick(View view, int i);

    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so holders are never reused between different
        // positions.
        return position;
    }
}
