/*
 * Wraps the activity_course_schedule layout, binding a CalendarLayout and CalendarView from the
 * com.haibin.calendarview library, two month-stepping ImageViews, a RecyclerView and a year-month
 * TextView. Inflate builds the layout and hands its root to bind. Bind looks up each view by id
 * and returns a populated instance only when all six are present. Callers then reach the views
 * through the public final fields and the CoordinatorLayout root through getRoot.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.belderen.teacher.R;

public final class ActivityCourseScheduleBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  /**
   * nextMonthButton holds iv_next_month and previousMonthButton holds iv_pre_month, so renaming
   * either id in the layout means renaming it in bind too.
   */
  @NonNull
  public final ImageView nextMonthButton;

  @NonNull
  public final ImageView previousMonthButton;

  /**
   * Bound to id recyclerView in camel case, while ActivityCourseSearchBinding looks up
   * recycler_view; the two layouts do not share an id.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView yearMonthText;

  private ActivityCourseScheduleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull ImageView ivNextMonth, @NonNull ImageView ivPreMonth,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvYearMonth) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.nextMonthButton = ivNextMonth;
    this.previousMonthButton = ivPreMonth;
    this.recyclerView = recyclerView;
    this.yearMonthText = tvYearMonth;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_course_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseScheduleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Six lookups in field order; the first absent view ends the search, so with calendarView and
    // tv_year_month both missing the error names calendarView.
    missingId: {
      id = R.id.calendarLayout;
      // findViewById infers the type from the variable, so a view with this id that is not a
      // CalendarLayout fails with ClassCastException on assignment.
      CalendarLayout calendarLayout = rootView.findViewById(id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.iv_next_month;
      ImageView ivNextMonth = rootView.findViewById(id);
      if (ivNextMonth == null) {
        break missingId;
      }

      id = R.id.iv_pre_month;
      ImageView ivPreMonth = rootView.findViewById(id);
      if (ivPreMonth == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_year_month;
      TextView tvYearMonth = rootView.findViewById(id);
      if (tvYearMonth == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; the cast requires a CoordinatorLayout root.
      return new ActivityCourseScheduleBinding((CoordinatorLayout) rootView, calendarLayout,
          calendarView, ivNextMonth, ivPreMonth, recyclerView, tvYearMonth);
    }
    // The id left by the break is turned into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
