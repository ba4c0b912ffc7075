/*
 * Holds typed references to the eight children of item_custom_report_homework_list_layout under a
 * RelativeLayout root; among them are a MsgView from the com.flyco.tablayout package and a Button.
 * Callers get an instance through inflate, which inflates the layout and hands it to bind, or
 * through bind on an existing view. bind walks the ids in a fixed order and either builds the
 * object with all eight references or throws on the first one it cannot find, so a half-filled
 * binding is never returned.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.widget.MsgView;
import com.belderen.teacher.R;

public final class ItemCustomReportHomeworkListLayoutBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout rlHomeworkInfo;

  @NonNull
  public final TextView tvCommitRate;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final MsgView tvExerciseStatus;

  @NonNull
  public final TextView tvHomeworkName;

  @NonNull
  public final TextView tvJudgeRate;

  @NonNull
  public final Button tvReport;

  private ItemCustomReportHomeworkListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlHomeworkInfo, @NonNull TextView tvCommitRate,
      @NonNull TextView tvCreateTime, @NonNull TextView tvDetail,
      @NonNull MsgView tvExerciseStatus, @NonNull TextView tvHomeworkName,
      @NonNull TextView tvJudgeRate, @NonNull Button tvReport) {
    this.root = rootView;
    this.rlHomeworkInfo = rlHomeworkInfo;
    this.tvCommitRate = tvCommitRate;
    this.tvCreateTime = tvCreateTime;
    this.tvDetail = tvDetail;
    this.tvExerciseStatus = tvExerciseStatus;
    this.tvHomeworkName = tvHomeworkName;
    this.tvJudgeRate = tvJudgeRate;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCustomReportHomeworkListLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the caller has to add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomReportHomeworkListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can build layout params for the root. Attaching is
    // left to the branch below, and attachToParent set to true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.item_custom_report_homework_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomReportHomeworkListLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.rl_homework_info;
      RelativeLayout rlHomeworkInfo = rootView.findViewById(id);
      if (rlHomeworkInfo == null) {
        break missingId;
      }

      id = R.id.tv_commit_rate;
      TextView tvCommitRate = rootView.findViewById(id);
      if (tvCommitRate == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_exercise_status;
      // The assignment casts to MsgView, so a view with this id but of another class fails with
      // ClassCastException rather than the missing-view error.
      MsgView tvExerciseStatus = rootView.findViewById(id);
      if (tvExerciseStatus == null) {
        break missingId;
      }

      id = R.id.tv_homework_name;
      TextView tvHomeworkName = rootView.findViewById(id);
      if (tvHomeworkName == null) {
        break missingId;
      }

      id = R.id.tv_judge_rate;
      TextView tvJudgeRate = rootView.findViewById(id);
      if (tvJudgeRate == null) {
        break missingId;
      }

      id = R.id.tv_report;
      Button tvReport = rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root.
      return new ItemCustomReportHomeworkListLayoutBinding((RelativeLayout) rootView, rlHomeworkInfo,
          tvCommitRate, tvCreateTime, tvDetail, tvExerciseStatus, tvHomeworkName, tvJudgeRate,
          tvReport);
    }
    // Example: if tv_judge_rate is the first id not found, id holds R.id.tv_judge_rate here and
    // the message ends with its package:id/tv_judge_rate name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
