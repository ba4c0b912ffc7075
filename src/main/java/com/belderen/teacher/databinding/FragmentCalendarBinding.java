/*
 * Gives typed access to the nine views of the fragment_calendar layout that it looks up: one
 * RecyclerView and eight TextViews, with the LinearLayout root kept for getRoot. inflate creates
 * the tree detached and then optionally adds it to the parent. bind finds each view by ID, stops
 * at the first one that is absent and reports its resource name in a NullPointerException. No
 * listeners or adapters are set here, so whoever holds the binding wires them to the fields.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class FragmentCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only RecyclerView in this layout. bind requires it to exist but leaves its adapter and
   * layout manager to the caller.
   */
  @NonNull
  public final RecyclerView rvCalendar;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvNextMonth;

  @NonNull
  public final TextView tvNextYear;

  @NonNull
  public final TextView tvPreviousMonth;

  @NonNull
  public final TextView tvPreviousYear;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvYear;

  /**
   * Private and does no checking, so every reference must come from bind, which has already ruled
   * out nulls.
   */
  private FragmentCalendarBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvCalendar,
      @NonNull TextView tvMonth, @NonNull TextView tvNextMonth, @NonNull TextView tvNextYear,
      @NonNull TextView tvPreviousMonth, @NonNull TextView tvPreviousYear,
      @NonNull TextView tvReset, @NonNull TextView tvToday, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.rvCalendar = rvCalendar;
    this.tvMonth = tvMonth;
    this.tvNextMonth = tvNextMonth;
    this.tvNextYear = tvNextYear;
    this.tvPreviousMonth = tvPreviousMonth;
    this.tvPreviousYear = tvPreviousYear;
    this.tvReset = tvReset;
    this.tvToday = tvToday;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    // Adding by hand keeps root as the layout's own root rather than the parent. If attachToParent
    // is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: rv_calendar and tv_month are found but tv_next_month is absent. id holds
    // R.id.tv_next_month at the break, so the message names tv_next_month and the later six
    // lookups never run.
    missingId: {
      id = R.id.rv_calendar;
      RecyclerView rvCalendar = rootView.findViewById(id);
      if (rvCalendar == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_next_month;
      TextView tvNextMonth = rootView.findViewById(id);
      if (tvNextMonth == null) {
        break missingId;
      }

      id = R.id.tv_next_year;
      TextView tvNextYear = rootView.findViewById(id);
      if (tvNextYear == null) {
        break missingId;
      }

      id = R.id.tv_previous_month;
      TextView tvPreviousMonth = rootView.findViewById(id);
      if (tvPreviousMonth == null) {
        break missingId;
      }

      id = R.id.tv_previous_year;
      TextView tvPreviousYear = rootView.findViewById(id);
      if (tvPreviousYear == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = rootView.findViewById(id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a layout with a different root type fails with
      // ClassCastException even after all nine lookups succeed.
      return new FragmentCalendarBinding((LinearLayout) rootView, rvCalendar, tvMonth, tvNextMonth,
          tvNextYear, tvPreviousMonth, tvPreviousYear, tvReset, tvToday, tvYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
