/*
 * Binds the item_exercise_detail_term_header layout to typed fields so callers can reach its views
 * without repeated lookups. Either inflate overload builds the tree and hands the root to bind.
 * bind can also be called on a tree inflated elsewhere; it resolves each child id, checks that the
 * view is present and passes the results to the private constructor. Each field is set once, so a
 * binding stays tied to the one view tree it was built from.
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

import com.belderen.teacher.R;

public final class ItemExerciseDetailTermHeaderBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final TextView tvCombinationOption;

  @NonNull
  public final TextView tvExcellentNum;

  @NonNull
  public final TextView tvMistakeNum;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvQuestionIndex;

  @NonNull
  public final TextView tvScoreRate;

  @NonNull
  public final TextView tvUnAnswerNum;

  @NonNull
  public final LinearLayout uShape;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ItemExerciseDetailTermHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMark, @NonNull TextView tvCombinationOption,
      @NonNull TextView tvExcellentNum, @NonNull TextView tvMistakeNum,
      @NonNull TextView tvModify, @NonNull TextView tvQuestionIndex, @NonNull TextView tvScoreRate,
      @NonNull TextView tvUnAnswerNum, @NonNull LinearLayout uShape) {
    this.rootView = rootView;
    this.ivMark = ivMark;
    this.tvCombinationOption = tvCombinationOption;
    this.tvExcellentNum = tvExcellentNum;
    this.tvMistakeNum = tvMistakeNum;
    this.tvModify = tvModify;
    this.tvQuestionIndex = tvQuestionIndex;
    this.tvScoreRate = tvScoreRate;
    this.tvUnAnswerNum = tvUnAnswerNum;
    this.uShape = uShape;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExerciseDetailTermHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from its XML, and the caller must
    // place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExerciseDetailTermHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout parameters for the root;
    // attaching is left to the explicit check below, so the root is added at most once.
    View root = inflater.inflate(R.layout.item_exercise_detail_term_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExerciseDetailTermHeaderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_mark;
      ImageView ivMark = rootView.findViewById(id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.tv_combination_option;
      TextView tvCombinationOption = rootView.findViewById(id);
      if (tvCombinationOption == null) {
        break missingId;
      }

      id = R.id.tv_excellent_num;
      TextView tvExcellentNum = rootView.findViewById(id);
      if (tvExcellentNum == null) {
        break missingId;
      }

      id = R.id.tv_mistake_num;
      TextView tvMistakeNum = rootView.findViewById(id);
      if (tvMistakeNum == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      TextView tvModify = rootView.findViewById(id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tv_question_index;
      TextView tvQuestionIndex = rootView.findViewById(id);
      if (tvQuestionIndex == null) {
        break missingId;
      }

      id = R.id.tv_score_rate;
      TextView tvScoreRate = rootView.findViewById(id);
      if (tvScoreRate == null) {
        break missingId;
      }

      id = R.id.tv_un_answer_num;
      TextView tvUnAnswerNum = rootView.findViewById(id);
      if (tvUnAnswerNum == null) {
        break missingId;
      }

      id = R.id.u_shape;
      LinearLayout uShape = rootView.findViewById(id);
      if (uShape == null) {
        break missingId;
      }

      // The cast assumes the bound tree's root is a LinearLayout; any other root throws
      // ClassCastException here even when every child was found.
      return new ItemExerciseDetailTermHeaderBinding((LinearLayout) rootView, ivMark,
          tvCombinationOption, tvExcellentNum, tvMistakeNum, tvModify, tvQuestionIndex,
          tvScoreRate, tvUnAnswerNum, uShape);
    }
    // id still holds the last id tried, and getResourceName turns it into a name of the form
    // package:id/entry. For example, if tv_mistake_num and tv_modify are both absent, the message
    // names tv_mistake_num, because lookups stop at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
