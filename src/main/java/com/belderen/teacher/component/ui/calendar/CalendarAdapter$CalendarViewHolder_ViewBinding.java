/*
 * Connects a calendar cell's views to CalendarViewHolder. It finds the day text and the cell
 * layout by id, stores them in the holder's fields, and sends clicks on the layout to the holder's
 * OnClick. unbind nulls the fields and detaches the listener; a second call throws.
 */
package com.belderen.teacher.component.ui.calendar;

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
  private CalendarAdapter.CalendarViewHolder holder;

  private View clickTarget;

  @UiThread
  public CalendarAdapter$CalendarViewHolder_ViewBinding(final CalendarAdapter.CalendarViewHolder holder, View source) {
    this.holder = holder;

    View view;
    holder.mTvCalendarItem = Utils.findRequiredViewAsType(source, R.id.tv_calendar_item, "field 'mTvCalendarItem'", TextView.class);
    // Both lookups throw if the id is missing from the inflated item layout.
    view = Utils.findRequiredView(source, R.id.ll_calendar_item, "field 'mLlCalendarItem' and method 'OnClick'");
    holder.mLlCalendarItem = Utils.castView(view, R.id.ll_calendar_item, "field 'mLlCalendarItem'", LinearLayout.class);
    clickTarget = view;
    // A debouncing listener drops rapid repeat clicks, so a quick double tap counts once toward a
    // range.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        holder.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarAdapter.CalendarViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mTvCalendarItem = null;
    holder.mLlCalendarItem = null;

    clickTarget.setOnClickListener(null);
    clickTarget = null;
  }
}
