/*
 * Binds a layout with a LinearLayout root holding a nested LinearLayout found by ll_student_no and
 * seven TextViews found by the tv_ ids. inflate builds the tree and passes its root to bind. bind
 * looks up all eight views in a fixed order and returns a new instance only when none is missing.
 * The first null lookup breaks out of the labeled block, and the exception names that id.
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

public final class ItemScoreRankSubjectAnalysisLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by ll_student_no, so it is a separate object from rootView.
   */
  @NonNull
  public final LinearLayout studentNoLayout;

  @NonNull
  public final TextView gradeRank;

  @NonNull
  public final TextView groupRank;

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

  /**
   * Private, so instances come only from bind after all eight lookups succeed.
   */
  private ItemScoreRankSubjectAnalysisLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout studentNoLayout, @NonNull TextView gradeRank,
      @NonNull TextView groupRank, @NonNull TextView huikeNo, @NonNull TextView name,
      @NonNull TextView schoolNo, @NonNull TextView score, @NonNull TextView subName) {
    this.rootView = rootView;
    this.studentNoLayout = studentNoLayout;
    this.gradeRank = gradeRank;
    this.groupRank = groupRank;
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
  public static ItemScoreRankSubjectAnalysisLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params apply and the root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreRankSubjectAnalysisLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so addView can do it afterwards. That step requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_score_rank_subject_analysis_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreRankSubjectAnalysisLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ll_student_no;
      // The ll_student_no lookup is checked first, so a layout missing both it and a TextView
      // reports ll_student_no.
      LinearLayout studentNoLayout = rootView.findViewById(id);
      if (studentNoLayout == null) {
        break missingId;
      }

      id = R.id.tv_grade_rank;
      TextView gradeRank = rootView.findViewById(id);
      if (gradeRank == null) {
        break missingId;
      }

      id = R.id.tv_group_rank;
      TextView groupRank = rootView.findViewById(id);
      if (groupRank == null) {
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

      // Casting rootView throws ClassCastException if the layout's root element is not a
      // LinearLayout.
      return new ItemScoreRankSubjectAnalysisLayoutBinding((LinearLayout) rootView, studentNoLayout,
          gradeRank, groupRank, huikeNo, name, schoolNo, score, subName);
    }
    // id here is the value set just before the failed lookup, for example tv_school_no if only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
