/*
 * Binds the three views of a CalendarAdapter row holder by resource id and clears them again on
 * unbind. The constructor looks up each view in the given source view, and unbind nulls the same
 * fields so the holder no longer references them.
 */
package com.ixvera.HappyYouth.ui.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.HappyYouth.R;

public class CalendarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CalendarAdapter.ViewHolder target;

  public CalendarAdapter$ViewHolder_ViewBinding(CalendarAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the inflated layout lacks that id, so a
    // renamed id fails when the holder is created rather than later.
    target.viewSpot = Utils.findRequiredView(source, R.id.view_spot, "field 'viewSpot'");
    target.tvCalendarDay = Utils.findRequiredViewAsType(source, R.id.tv_calendar_day, "field 'tvCalendarDay'", TextView.class);
    target.llCalendar = Utils.findRequiredViewAsType(source, R.id.ll_calendar, "field 'llCalendar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CalendarAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewSpot = null;
    target.tvCalendarDay = null;
    target.llCalendar = null;
  }
}
