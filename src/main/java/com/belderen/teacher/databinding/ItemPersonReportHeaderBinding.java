/*
 * Wraps the inflated item_person_report_header layout: a LinearLayout root, the ImageView under
 * R.id.iv_mark and the TextView under R.id.tv_student_name. Either inflate method inflates the
 * layout and hands the root to bind, which finds both children in order and builds the binding
 * through the private constructor.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemPersonReportHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mark;

  @NonNull
  public final TextView studentName;

  private ItemPersonReportHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView mark,
      @NonNull TextView studentName) {
    this.rootView = rootView;
    this.mark = mark;
    this.studentName = studentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonReportHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached view with a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonReportHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand below only when attachToParent is true, so parent may be null
    // only when that flag is false.
    View root = inflater.inflate(R.layout.item_person_report_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonReportHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_mark;
      ImageView mark = rootView.findViewById(id);
      if (mark == null) {
        break missingId;
      }

      // This lookup runs only after iv_mark was found, so id here always points at the
      // student-name view when it is missing.
      id = R.id.tv_student_name;
      TextView studentName = rootView.findViewById(id);
      if (studentName == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout, and both child views are non-null at this
      // point.
      return new ItemPersonReportHeaderBinding((LinearLayout) rootView, mark, studentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
