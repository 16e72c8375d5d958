/*
 * Binds the three views of a CalendarPreviousAdapter row holder by resource id and clears them
 * again on unbind. The constructor looks up each view in the source view, and unbind nulls those
 * fields after checking that the binding has not already been cleared.
 */
package com.ixvera.HappyYouth.ui.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.HappyYouth.R;

public class CalendarPreviousAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CalendarPreviousAdapter.ViewHolder target;

  public CalendarPreviousAdapter$ViewHolder_ViewBinding(CalendarPreviousAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the inflated layout lacks that id.
    target.viewSpot = Utils.findRequiredView(source, R.id.view_spot, "field 'viewSpot'");
    target.tvCalendarDay = Utils.findRequiredViewAsType(source, R.id.tv_calendar_day, "field 'tvCalendarDay'", TextView.class);
    target.llCalendar = Utils.findRequiredViewAsType(source, R.id.ll_calendar, "field 'llCalendar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CalendarPreviousAdapter.ViewHolder target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewSpot = null;
    target.tvCalendarDay = null;
    target.llCalendar = null;
  }
}
