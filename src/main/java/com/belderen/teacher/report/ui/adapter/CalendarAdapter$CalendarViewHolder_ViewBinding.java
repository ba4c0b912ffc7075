/*
 * Wires a calendar cell's views to its holder. The constructor looks up the required text view and
 * container in the item view and forwards clicks on the container to the holder's OnClick. unbind
 * clears the holder's fields and the container's listener.
 */
package com.belderen.teacher.report.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class CalendarAdapter$CalendarViewHolder_ViewBinding implements Unbinder {
  private CalendarAdapter.CalendarViewHolder target;

  private View calendarItemView;

  @UiThread
  public CalendarAdapter$CalendarViewHolder_ViewBinding(
      final CalendarAdapter.CalendarViewHolder target, View source) {
    this.target = target;

    View view;
    target.mTvCalendarItem = Utils.findRequiredViewAsType(source, R.id.tv_calendar_item, "field 'mTvCalendarItem'", TextView.class);
    // The container is kept in calendarItemView so that unbind can later detach the click listener
    // from it.
    view = Utils.findRequiredView(source, R.id.ll_calendar_item, "field 'mLlCalendarItem' and method 'OnClick'");
    target.mLlCalendarItem = Utils.castView(view, R.id.ll_calendar_item, "field 'mLlCalendarItem'", LinearLayout.class);
    calendarItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarAdapter.CalendarViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCalendarItem = null;
    target.mLlCalendarItem = null;

    calendarItemView.setOnClickListener(null);
    calendarItemView = null;
  }
}
