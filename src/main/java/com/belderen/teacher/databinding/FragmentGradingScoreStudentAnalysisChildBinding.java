/*
 * Holds the views of the student grading score analysis child layout as typed final fields: two
 * LinearLayout containers, two RecyclerViews and three TextViews. inflate builds
 * R.layout.fragment_grading_score_student_analysis_child and forwards the root to bind. bind finds
 * the seven children in a fixed order and constructs the holder only when none is missing. The
 * first missing child stops binding with a NullPointerException naming its ID.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class FragmentGradingScoreStudentAnalysisChildBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the supplied root to LinearLayout, so any other root type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llLeftContainer;

  @NonNull
  public final RecyclerView recyclerLeft;

  @NonNull
  public final RecyclerView recyclerRight;

  @NonNull
  public final TextView tvLeftTitleName;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private FragmentGradingScoreStudentAnalysisChildBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llLeftContainer,
      @NonNull RecyclerView recyclerLeft, @NonNull RecyclerView recyclerRight,
      @NonNull TextView tvLeftTitleName, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.llLeftContainer = llLeftContainer;
    this.recyclerLeft = recyclerLeft;
    this.recyclerRight = recyclerRight;
    this.tvLeftTitleName = tvLeftTitleName;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent, so no parent layout params are applied and
   * nothing is attached.
   */
  @NonNull
  public static FragmentGradingScoreStudentAnalysisChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGradingScoreStudentAnalysisChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is asked for, so the inflater returns the root rather
    // than the parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.fragment_grading_score_student_analysis_child, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGradingScoreStudentAnalysisChildBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so leaving the block reports exactly the ID that was not found,
    // and the lookups after it are never made.
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = (LinearLayout) rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_left_container;
      LinearLayout llLeftContainer = (LinearLayout) rootView.findViewById(id);
      if (llLeftContainer == null) {
        break missingId;
      }

      id = R.id.recycler_left;
      RecyclerView recyclerLeft = (RecyclerView) rootView.findViewById(id);
      if (recyclerLeft == null) {
        break missingId;
      }

      id = R.id.recycler_right;
      RecyclerView recyclerRight = (RecyclerView) rootView.findViewById(id);
      if (recyclerRight == null) {
        break missingId;
      }

      id = R.id.tv_left_title_name;
      TextView tvLeftTitleName = (TextView) rootView.findViewById(id);
      if (tvLeftTitleName == null) {
        break missingId;
      }

      // tv_tips is checked like every other child, since no view in this layout is optional.
      id = R.id.tv_tips;
      TextView tvTips = (TextView) rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view of the expected type.
      return new FragmentGradingScoreStudentAnalysisChildBinding((LinearLayout) rootView,
          llContainer, llLeftContainer, recyclerLeft, recyclerRight, tvLeftTitleName, tvTips,
          tvTitle);
    }
    // For a missing tv_tips, getResourceName gives com.belderen.teacher:id/tv_tips, and the
    // message is Missing required view with ID: com.belderen.teacher:id/tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
