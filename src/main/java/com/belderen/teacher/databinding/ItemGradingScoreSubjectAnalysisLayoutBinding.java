/*
 * Binds the item_grading_score_subject_analysis_layout layout, which has one nested LinearLayout
 * and seven TextViews under a LinearLayout root. inflate always creates the view unattached,
 * optionally adds it to the parent, and then delegates to bind, so both paths go through the same
 * checks. bind resolves the eight ids in declaration order and either returns a binding with every
 * field set or throws, never returning a partial binding.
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

public final class ItemGradingScoreSubjectAnalysisLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the other fields, this one is a container, looked up by R.id.ll_student_no. It is a
   * descendant of the root, not the root itself.
   */
  @NonNull
  public final LinearLayout studentNo;

  @NonNull
  public final TextView assignScore;

  @NonNull
  public final TextView gradingName;

  @NonNull
  public final TextView huikeNo;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView schoolNo;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView subName;

  private ItemGradingScoreSubjectAnalysisLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout studentNo, @NonNull TextView assignScore,
      @NonNull TextView gradingName, @NonNull TextView huikeNo, @NonNull TextView name,
      @NonNull TextView schoolNo, @NonNull TextView score, @NonNull TextView subName) {
    this.rootView = rootView;
    this.studentNo = studentNo;
    this.assignScore = assignScore;
    this.gradingName = gradingName;
    this.huikeNo = huikeNo;
    this.name = name;
    this.schoolNo = schoolNo;
    this.score = score;
    this.subName = subName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGradingScoreSubjectAnalysisLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGradingScoreSubjectAnalysisLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here but false for attach gives the root layout params that match the
    // parent's type without adding it, so the view is not added twice when attachToParent is true.
    View root = inflater.inflate(R.layout.item_grading_score_subject_analysis_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGradingScoreSubjectAnalysisLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    missingId: {
      // The lookup order matters only for error reporting: when several ids are absent, the first
      // one in this sequence is the one named. Here that is R.id.ll_student_no.
      id = R.id.ll_student_no;
      LinearLayout studentNo = rootView.findViewById(id);
      if (studentNo == null) {
        break missingId;
      }

      id = R.id.tv_assign_score;
      TextView assignScore = rootView.findViewById(id);
      if (assignScore == null) {
        break missingId;
      }

      id = R.id.tv_grading_name;
      TextView gradingName = rootView.findViewById(id);
      if (gradingName == null) {
        break missingId;
      }

      id = R.id.tv_huike_no;
      TextView huikeNo = rootView.findViewById(id);
      if (huikeNo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_school_no;
      TextView schoolNo = rootView.findViewById(id);
      if (schoolNo == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      id = R.id.tv_sub_name;
      TextView subName = rootView.findViewById(id);
      if (subName == null) {
        break missingId;
      }

      // All eight locals are non-null at this point, because each null check breaks out before the
      // constructor call.
      return new ItemGradingScoreSubjectAnalysisLayoutBinding((LinearLayout) rootView, studentNo,
          assignScore, gradingName, huikeNo, name, schoolNo, score, subName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the resource name, so a failure at R.id.tv_sub_name,
    // after the seven earlier lookups succeeded, reports that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
