/*
 * Wraps the item_grading_score_student_statistics_layout layout, giving direct fields for its five
 * TextViews and its LinearLayout root. Both inflate overloads create the view detached and pass it
 * to bind, which resolves every child by id before any binding object exists.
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

public final class ItemGradingScoreStudentStatisticsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gradingName;

  @NonNull
  public final TextView gradingScore;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView see;

  private ItemGradingScoreStudentStatisticsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView gradingName, @NonNull TextView gradingScore, @NonNull TextView name,
      @NonNull TextView score, @NonNull TextView see) {
    this.rootView = rootView;
    this.gradingName = gradingName;
    this.gradingScore = gradingScore;
    this.name = name;
    this.score = score;
    this.see = see;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGradingScoreStudentStatisticsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params for the root, so the root gets
    // its params from whatever container later receives it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGradingScoreStudentStatisticsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_grading_score_student_statistics_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGradingScoreStudentStatisticsLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    // findViewById searches rootView and all of its descendants, so each id only has to exist
    // somewhere in the inflated tree.
    missingId: {
      id = R.id.tv_grading_name;
      TextView gradingName = rootView.findViewById(id);
      if (gradingName == null) {
        break missingId;
      }

      id = R.id.tv_grading_score;
      TextView gradingScore = rootView.findViewById(id);
      if (gradingScore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      id = R.id.tv_see;
      TextView see = rootView.findViewById(id);
      if (see == null) {
        break missingId;
      }

      return new ItemGradingScoreStudentStatisticsLayoutBinding((LinearLayout) rootView,
          gradingName, gradingScore, name, score, see);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the error names the
    // view. For example, the message ends in id/tv_score when only that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
