/*
 * Binds the item_simple_student_report_overview layout. Its LinearLayout root doubles as
 * llContainer, and two TextViews are found by ID. Both inflate overloads end in bind, which looks
 * up tv_content and then tv_name and throws naming the first one missing.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemSimpleStudentReportOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  private ItemSimpleStudentReportOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull TextView tvContent, @NonNull TextView tvName) {
    this.root = rootView;
    this.llContainer = llContainer;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSimpleStudentReportOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleStudentReportOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so a true flag with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_simple_student_report_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleStudentReportOverviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llContainer is the root itself, so no ID is searched and this step cannot break out. A
      // non-LinearLayout root throws a ClassCastException here.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // id is reassigned before this search, so if tv_content was found but tv_name is missing,
      // the break leaves id holding tv_name's ID.
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // rootView fills both the root and llContainer, so the two fields refer to the same view.
      return new ItemSimpleStudentReportOverviewBinding((LinearLayout) rootView, llContainer,
          tvContent, tvName);
    }
    // Only a break reaches here, and the thrown message names whichever of the two lookups failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
