/*
 * Binds three text views of the item_processed_problem_exam_layout resource under its LinearLayout
 * root. inflate creates the layout and defers to bind, which requires tv_create_info,
 * tv_handle_info and tv_student_name in that order. bind throws on the first one not found and
 * otherwise returns a holder whose references never change.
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

public final class ItemProcessedProblemExamLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from id tv_create_info; handleInfo and studentName map to tv_handle_info and
   * tv_student_name.
   */
  @NonNull
  public final TextView createInfo;

  @NonNull
  public final TextView handleInfo;

  @NonNull
  public final TextView studentName;

  private ItemProcessedProblemExamLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCreateInfo, @NonNull TextView tvHandleInfo,
      @NonNull TextView tvStudentName) {
    this.rootView = rootView;
    this.createInfo = tvCreateInfo;
    this.handleInfo = tvHandleInfo;
    this.studentName = tvStudentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProcessedProblemExamLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProcessedProblemExamLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only produces layout params in this call; attaching happens afterwards, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_processed_problem_exam_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProcessedProblemExamLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // On a failed lookup id still holds that id, so with tv_handle_info absent the message names
    // tv_handle_info and tv_student_name is never checked.
    missingId: {
      id = R.id.tv_create_info;
      TextView createInfo = rootView.findViewById(id);
      if (createInfo == null) {
        break missingId;
      }

      id = R.id.tv_handle_info;
      TextView handleInfo = rootView.findViewById(id);
      if (handleInfo == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView studentName = rootView.findViewById(id);
      if (studentName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ItemProcessedProblemExamLayoutBinding((LinearLayout) rootView, createInfo,
          handleInfo, studentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
