/*
 * Binds the menu_exam_date_layout layout, whose root is a LinearLayout, to eleven typed child
 * references. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * every child by id and either builds the binding or throws, naming the first id it could not
 * find. All fields are final and set once by the private constructor, which only bind calls.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class MenuExamDateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnToday;

  @NonNull
  public final RecyclerView rvCalendar;

  @NonNull
  public final TextView tvBg;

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
  public final TextView tvYear;

  private MenuExamDateLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull Button btnReset, @NonNull Button btnToday, @NonNull RecyclerView rvCalendar,
      @NonNull TextView tvBg, @NonNull TextView tvMonth, @NonNull TextView tvNextMonth,
      @NonNull TextView tvNextYear, @NonNull TextView tvPreviousMonth,
      @NonNull TextView tvPreviousYear, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnReset = btnReset;
    this.btnToday = btnToday;
    this.rvCalendar = rvCalendar;
    this.tvBg = tvBg;
    this.tvMonth = tvMonth;
    this.tvNextMonth = tvNextMonth;
    this.tvNextYear = tvNextYear;
    this.tvPreviousMonth = tvPreviousMonth;
    this.tvPreviousYear = tvPreviousYear;
    this.tvYear = tvYear;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is left unattached, and the caller must add getRoot() to a view tree
   * itself.
   */
  @NonNull
  public static MenuExamDateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuExamDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so inflate returns the layout's own root and parent only
    // supplies layout params. Attaching is done by hand below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.menu_exam_date_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuExamDateLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the missing view.
    // Lookups stop at the first failure: if btn_ok is found but btn_reset is not, id is
    // R.id.btn_reset and nothing after it is searched.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_today;
      Button btnToday = rootView.findViewById(id);
      if (btnToday == null) {
        break missingId;
      }

      id = R.id.rv_calendar;
      RecyclerView rvCalendar = rootView.findViewById(id);
      if (rvCalendar == null) {
        break missingId;
      }

      id = R.id.tv_bg;
      TextView tvBg = rootView.findViewById(id);
      if (tvBg == null) {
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

      id = R.id.tv_year;
      TextView tvYear = rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new MenuExamDateLayoutBinding((LinearLayout) rootView, btnOk, btnReset, btnToday,
          rvCalendar, tvBg, tvMonth, tvNextMonth, tvNextYear, tvPreviousMonth, tvPreviousYear,
          tvYear);
    }
    // Reached only through a break; the numeric id becomes its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
