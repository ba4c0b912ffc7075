/*
 * Connects CalendarFragment to its inflated layout. The constructor finds each required view,
 * casts it into the fragment's fields and routes clicks on the six header buttons to the
 * fragment's OnClick. unbind undoes all of this. ButterKnife.bind in the fragment's onCreateView
 * resolves to this class, and the fragment calls unbind from onDestroyView, so the two calls pair
 * up once for each view.
 */
package com.belderen.teacher.component.ui.calendar;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class CalendarFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which marks the binding as already released.
   */
  private CalendarFragment mFragment;

  /**
   * The clickable views are kept so that unbind can remove their listeners after the fragment's
   * fields are nulled.
   */
  private View mPreviousYearView;

  private View mPreviousMonthView;

  private View mNextMonthView;

  private View mNextYearView;

  private View mTodayView;

  private View mResetView;

  @UiThread
  public CalendarFragment_ViewBinding(final CalendarFragment target, View source) {
    this.mFragment = target;

    View previousYearView;
    View previousMonthView;
    View nextMonthView;
    View nextYearView;
    View todayView;
    View resetView;
    // findRequiredView throws when the layout lacks the id, and the description string names the
    // missing field or method. A layout without a header button therefore fails at bind time
    // instead of leaving a null field.
    previousYearView = Utils.findRequiredView(source, R.id.tv_previous_year, "field 'mTvPreviousYear' and method 'OnClick'");
    target.mTvPreviousYear = Utils.castView(previousYearView, R.id.tv_previous_year, "field 'mTvPreviousYear'", TextView.class);
    mPreviousYearView = previousYearView;
    // DebouncingOnClickListener filters repeat clicks that arrive in quick succession, so a double
    // tap does not step the month twice.
    previousYearView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    previousMonthView = Utils.findRequiredView(source, R.id.tv_previous_month, "field 'mTvPreviousMonth' and method 'OnClick'");
    target.mTvPreviousMonth = Utils.castView(previousMonthView, R.id.tv_previous_month, "field 'mTvPreviousMonth'", TextView.class);
    mPreviousMonthView = previousMonthView;
    previousMonthView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These views are display-only and get no click listener.
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTvYear'", TextView.class);
    target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTvMonth'", TextView.class);
    nextMonthView = Utils.findRequiredView(source, R.id.tv_next_month, "field 'mTvNextMonth' and method 'OnClick'");
    target.mTvNextMonth = Utils.castView(nextMonthView, R.id.tv_next_month, "field 'mTvNextMonth'", TextView.class);
    mNextMonthView = nextMonthView;
    nextMonthView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    nextYearView = Utils.findRequiredView(source, R.id.tv_next_year, "field 'mTvNextYear' and method 'OnClick'");
    target.mTvNextYear = Utils.castView(nextYearView, R.id.tv_next_year, "field 'mTvNextYear'", TextView.class);
    mNextYearView = nextYearView;
    nextYearView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mRvCalendar = Utils.findRequiredViewAsType(source, R.id.rv_calendar, "field 'mRvCalendar'", RecyclerView.class);
    todayView = Utils.findRequiredView(source, R.id.tv_today, "field 'mTvToday' and method 'OnClick'");
    target.mTvToday = Utils.castView(todayView, R.id.tv_today, "field 'mTvToday'", TextView.class);
    mTodayView = todayView;
    todayView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // tv_reset has no field in the fragment, only the click handler.
    resetView = Utils.findRequiredView(source, R.id.tv_reset, "method 'OnClick'");
    mResetView = resetView;
    resetView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind a second time throws IllegalStateException instead of nulling the fields
    // again.
    CalendarFragment mFragment = this.mFragment;
    if (mFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.mFragment = null;

    // Fields are nulled so the fragment holds no views after its view is destroyed.
    mFragment.mTvPreviousYear = null;
    mFragment.mTvPreviousMonth = null;
    mFragment.mTvYear = null;
    mFragment.mTvMonth = null;
    mFragment.mTvNextMonth = null;
    mFragment.mTvNextYear = null;
    mFragment.mRvCalendar = null;
    mFragment.mTvToday = null;

    // Listeners are removed so the views no longer reach the fragment through the click callbacks.
    mPreviousYearView.setOnClickListener(null);
    mPreviousYearView = null;
    mPreviousMonthView.setOnClickListener(null);
    mPreviousMonthView = null;
    mNextMonthView.setOnClickListener(null);
    mNextMonthView = null;
    mNextYearView.setOnClickListener(null);
    mNextYearView = null;
    mTodayView.setOnClickListener(null);
    mTodayView = null;
    mResetView.setOnClickListener(null);
    mResetView = null;
  }
}
