/*
 * Holds the views of the item_custom_exam_report_status_layout: a RelativeLayout root, one
 * LinearLayout container and six TextViews. Both inflate overloads inflate the layout and pass the
 * root to bind, which can also be called on an existing root. bind checks ll_container and then
 * the six TextView ids in a fixed order, throwing a NullPointerException that names the first
 * missing one. The constructor runs only after all seven are found.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemCustomExamReportStatusLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView absentNumView;

  @NonNull
  public final TextView attendNumView;

  /**
   * tv_exercise_status is also the id used by the header item layout; each binding searches only
   * its own root's subtree, so the two do not collide.
   */
  @NonNull
  public final TextView exerciseStatusView;

  @NonNull
  public final TextView judgeProgressView;

  @NonNull
  public final TextView scanProgressView;

  @NonNull
  public final TextView subjectNameView;

  private ItemCustomExamReportStatusLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull TextView tvAbsentNum,
      @NonNull TextView tvAttendNum, @NonNull TextView tvExerciseStatus,
      @NonNull TextView tvJudgeProgress, @NonNull TextView tvScanProgress,
      @NonNull TextView tvSubjectName) {
    this.root = rootView;
    this.containerLayout = llContainer;
    this.absentNumView = tvAbsentNum;
    this.attendNumView = tvAttendNum;
    this.exerciseStatusView = tvExerciseStatus;
    this.judgeProgressView = tvJudgeProgress;
    this.scanProgressView = tvScanProgress;
    this.subjectNameView = tvSubjectName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCustomExamReportStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result is a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomExamReportStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the item root rather than parent, so bind gets
    // the view it expects.
    View root = inflater.inflate(R.layout.item_custom_exam_report_status_layout, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomExamReportStatusLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // Any failed lookup leaves this block early, skipping the return and falling through to the
    // error path.
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_absent_num;
      TextView tvAbsentNum = rootView.findViewById(id);
      if (tvAbsentNum == null) {
        break missingId;
      }

      id = R.id.tv_attend_num;
      TextView tvAttendNum = rootView.findViewById(id);
      if (tvAttendNum == null) {
        break missingId;
      }

      id = R.id.tv_exercise_status;
      TextView tvExerciseStatus = rootView.findViewById(id);
      if (tvExerciseStatus == null) {
        break missingId;
      }

      id = R.id.tv_judge_progress;
      TextView tvJudgeProgress = rootView.findViewById(id);
      if (tvJudgeProgress == null) {
        break missingId;
      }

      id = R.id.tv_scan_progress;
      TextView tvScanProgress = rootView.findViewById(id);
      if (tvScanProgress == null) {
        break missingId;
      }

      id = R.id.tv_subject_name;
      TextView tvSubjectName = rootView.findViewById(id);
      if (tvSubjectName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a layout with another root type fails here with
      // ClassCastException.
      return new ItemCustomExamReportStatusLayoutBinding((RelativeLayout) rootView, llContainer,
          tvAbsentNum, tvAttendNum, tvExerciseStatus, tvJudgeProgress, tvScanProgress,
          tvSubjectName);
    }
    // id holds the id of the failed lookup, so a missing tv_scan_progress, for example, is named
    // in the message rather than a later id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
