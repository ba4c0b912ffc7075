/*
 * Gives typed access to the views of the fragment_exercise_comment_split layout. inflate builds
 * the tree from the resource and hands its root to bind, which finds each required descendant by
 * ID in a fixed order and passes them to the private constructor. The root must be a LinearLayout
 * and is exposed through getRoot. A missing ID ends the search at once and is reported by name in
 * a NullPointerException, so no partial binding is returned.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.belderen.teacher.R;

public final class FragmentExerciseCommentSplitBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the passed view to LinearLayout only in the final
   * constructor call.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so a view of any class under R.id.bg_cover satisfies bind.
   */
  @NonNull
  public final View bgCover;

  @NonNull
  public final ImageView ivGroupArrow;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final ImageView ivMoreQuestionArrow;

  @NonNull
  public final LinearLayout llChooseGroup;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llExerciseContainer;

  @NonNull
  public final LinearLayout llMoreQuestion;

  @NonNull
  public final TextView tvAnalysisTitle;

  @NonNull
  public final TextView tvChooseGroup;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvMoreQuestion;

  @NonNull
  public final TextView tvQuestionNo;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private; instances come only from bind, which has already checked each argument for null.
   */
  private FragmentExerciseCommentSplitBinding(@NonNull LinearLayout rootView,
      @NonNull View bgCover, @NonNull ImageView ivGroupArrow, @NonNull ImageView ivMark,
      @NonNull ImageView ivMoreQuestionArrow, @NonNull LinearLayout llChooseGroup,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llExerciseContainer,
      @NonNull LinearLayout llMoreQuestion, @NonNull TextView tvAnalysisTitle,
      @NonNull TextView tvChooseGroup, @NonNull TextView tvMore, @NonNull TextView tvMoreQuestion,
      @NonNull TextView tvQuestionNo, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bgCover = bgCover;
    this.ivGroupArrow = ivGroupArrow;
    this.ivMark = ivMark;
    this.ivMoreQuestionArrow = ivMoreQuestionArrow;
    this.llChooseGroup = llChooseGroup;
    this.llContainer = llContainer;
    this.llExerciseContainer = llExerciseContainer;
    this.llMoreQuestion = llMoreQuestion;
    this.tvAnalysisTitle = tvAnalysisTitle;
    this.tvChooseGroup = tvChooseGroup;
    this.tvMore = tvMore;
    this.tvMoreQuestion = tvMoreQuestion;
    this.tvQuestionNo = tvQuestionNo;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExerciseCommentSplitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExerciseCommentSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the layout's own root, not parent; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_exercise_comment_split, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExerciseCommentSplitBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Order matters only for the error. With several IDs absent, the first one checked, starting
      // with bg_cover, is the one named.
      id = R.id.bg_cover;
      View bgCover = rootView.findViewById(R.id.bg_cover);
      if (bgCover == null) {
        break missingId;
      }

      id = R.id.iv_group_arrow;
      // The generic findViewById casts at this assignment, so a view that is not an ImageView
      // under this ID throws ClassCastException instead of the missing-view error.
      ImageView ivGroupArrow = rootView.findViewById(R.id.iv_group_arrow);
      if (ivGroupArrow == null) {
        break missingId;
      }

      id = R.id.iv_mark;
      ImageView ivMark = rootView.findViewById(R.id.iv_mark);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.iv_more_question_arrow;
      ImageView ivMoreQuestionArrow = rootView.findViewById(R.id.iv_more_question_arrow);
      if (ivMoreQuestionArrow == null) {
        break missingId;
      }

      id = R.id.ll_choose_group;
      LinearLayout llChooseGroup = rootView.findViewById(R.id.ll_choose_group);
      if (llChooseGroup == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(R.id.ll_container);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_exercise_container;
      LinearLayout llExerciseContainer = rootView.findViewById(R.id.ll_exercise_container);
      if (llExerciseContainer == null) {
        break missingId;
      }

      id = R.id.ll_more_question;
      LinearLayout llMoreQuestion = rootView.findViewById(R.id.ll_more_question);
      if (llMoreQuestion == null) {
        break missingId;
      }

      id = R.id.tv_analysis_title;
      TextView tvAnalysisTitle = rootView.findViewById(R.id.tv_analysis_title);
      if (tvAnalysisTitle == null) {
        break missingId;
      }

      id = R.id.tv_choose_group;
      TextView tvChooseGroup = rootView.findViewById(R.id.tv_choose_group);
      if (tvChooseGroup == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(R.id.tv_more);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_more_question;
      TextView tvMoreQuestion = rootView.findViewById(R.id.tv_more_question);
      if (tvMoreQuestion == null) {
        break missingId;
      }

      id = R.id.tv_question_no;
      TextView tvQuestionNo = rootView.findViewById(R.id.tv_question_no);
      if (tvQuestionNo == null) {
        break missingId;
      }

      // Last lookup. Passing it means no break was taken, so control reaches the return.
      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type such as
      // LinearLayout or TextView, so a swap would still compile but would bind fields to the wrong
      // views. A root that is not a LinearLayout throws ClassCastException here, after every
      // lookup has passed.
      return new FragmentExerciseCommentSplitBinding((LinearLayout) rootView, bgCover, ivGroupArrow,
          ivMark, ivMoreQuestionArrow, llChooseGroup, llContainer, llExerciseContainer,
          llMoreQuestion, tvAnalysisTitle, tvChooseGroup, tvMore, tvMoreQuestion, tvQuestionNo,
          viewPager);
    }
    // Reached only through a break, with id holding the ID whose lookup returned null.
    // getResourceName maps that ID to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
