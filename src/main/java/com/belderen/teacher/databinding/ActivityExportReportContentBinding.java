/*
 * Binds the report content export layout to its submit button and RecyclerView under a
 * LinearLayout root. inflate builds the tree from R.layout.activity_export_report_content, adds it
 * to a parent only when asked, and calls bind. bind looks up btn_submit and then recycler_view,
 * and throws naming whichever is missing first.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ActivityExportReportContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * btnSubmit is stored as submitButton, and recyclerView keeps its name.
   */
  private ActivityExportReportContentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.submitButton = btnSubmit;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExportReportContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExportReportContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the new root, not the parent. The parent, if
    // any, only sets the root's layout params.
    View root = inflater.inflate(R.layout.activity_export_report_content, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExportReportContentBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one ends the lookup and is reported.
    int id;
    // If both ids are missing, only btn_submit is reported, since its check runs first and breaks
    // out of the block.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ActivityExportReportContentBinding((LinearLayout) rootView, btnSubmit,
          recyclerView);
    }
    // The full resource name of the failed id makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
