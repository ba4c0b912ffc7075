/*
 * Binds the item_custom_exam_report_status_header layout, whose RelativeLayout root holds a single
 * TextView with id tv_exercise_status; inflate produces the root and bind wraps it, throwing a
 * NullPointerException with the resource name if that TextView is absent.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemCustomExamReportStatusHeaderBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type and bind requires the root to be one.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView exerciseStatusView;

  private ItemCustomExamReportStatusHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvExerciseStatus) {
    this.root = rootView;
    this.exerciseStatusView = tvExerciseStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCustomExamReportStatusHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomExamReportStatusHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_custom_exam_report_status_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomExamReportStatusHeaderBinding bind(@NonNull View rootView) {
    // Assigned before the lookup so the error path after the block can name the id that was not
    // found.
    int id;
    missingId: {
      id = R.id.tv_exercise_status;
      TextView tvExerciseStatus = rootView.findViewById(id);
      if (tvExerciseStatus == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new ItemCustomExamReportStatusHeaderBinding((RelativeLayout) rootView,
          tvExerciseStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
