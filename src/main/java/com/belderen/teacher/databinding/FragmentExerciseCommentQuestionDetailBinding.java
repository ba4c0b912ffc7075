/*
 * Gives typed access to the views of the fragment_exercise_comment_question_detail layout. inflate
 * builds the view tree and passes its root to bind. bind fetches each required descendant by ID in
 * a fixed order: one ChipView, several LinearLayouts, a RecyclerView and many TextViews. It hands
 * them to the private constructor only when every one was found. The first missing ID stops the
 * search and is reported by name in a NullPointerException, so callers get either a complete
 * binding or an exception.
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
import com.belderen.teacher.view.chip.ChipView;

public final class FragmentExerciseCommentQuestionDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts it to LinearLayout only when
   * building the binding, so a root of another type fails there, after all lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.chip_view_knowledge in the first step of bind. Like every field here, it is
   * final and set once by the constructor.
   */
  @NonNull
  public final ChipView chipViewKnowledge;

  @NonNull
  public final LinearLayout llAnswer;

  @NonNull
  public final LinearLayout llAnswerAnalysis;

  @NonNull
  public final LinearLayout llExerciseOverviewRate;

  @NonNull
  public final LinearLayout llJudgeAnalysisContainer;

  @NonNull
  public final LinearLayout llSubAnswerAnalysis;

  /**
   * This class only locates the RecyclerView; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAnalysisInfo;

  @NonNull
  public final TextView tvAnswerInfo;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvExcellent;

  @NonNull
  public final TextView tvExerciseAvgScore;

  @NonNull
  public final TextView tvExerciseContent;

  @NonNull
  public final TextView tvExerciseFullScore;

  @NonNull
  public final TextView tvExerciseScoreRate;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvModelError;

  @NonNull
  public final TextView tvNotDo;

  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final TextView tvQuestionActualDifficulty;

  @NonNull
  public final TextView tvQuestionAvgScore;

  @NonNull
  public final TextView tvQuestionDistinction;

  @NonNull
  public final TextView tvQuestionExpectDifficulty;

  @NonNull
  public final TextView tvQuestionFullScore;

  @NonNull
  public final TextView tvQuestionScoreRate;

  @NonNull
  public final TextView tvQuestionType;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvUnAnswer;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentExerciseCommentQuestionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ChipView chipViewKnowledge, @NonNull LinearLayout llAnswer,
      @NonNull LinearLayout llAnswerAnalysis, @NonNull LinearLayout llExerciseOverviewRate,
      @NonNull LinearLayout llJudgeAnalysisContainer,
      @NonNull LinearLayout llSubAnswerAnalysis, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAnalysisInfo, @NonNull TextView tvAnswerInfo, @NonNull TextView tvEmpty,
      @NonNull TextView tvExcellent, @NonNull TextView tvExerciseAvgScore,
      @NonNull TextView tvExerciseContent, @NonNull TextView tvExerciseFullScore,
      @NonNull TextView tvExerciseScoreRate, @NonNull TextView tvIndex,
      @NonNull TextView tvModelError, @NonNull TextView tvNotDo, @NonNull TextView tvOperation,
      @NonNull TextView tvQuestionActualDifficulty, @NonNull TextView tvQuestionAvgScore,
      @NonNull TextView tvQuestionDistinction, @NonNull TextView tvQuestionExpectDifficulty,
      @NonNull TextView tvQuestionFullScore, @NonNull TextView tvQuestionScoreRate,
      @NonNull TextView tvQuestionType, @NonNull TextView tvSource, @NonNull TextView tvTotal,
      @NonNull TextView tvUnAnswer) {
    // Assignments only; no view is checked or changed here.
    this.rootView = rootView;
    this.chipViewKnowledge = chipViewKnowledge;
    this.llAnswer = llAnswer;
    this.llAnswerAnalysis = llAnswerAnalysis;
    this.llExerciseOverviewRate = llExerciseOverviewRate;
    this.llJudgeAnalysisContainer = llJudgeAnalysisContainer;
    this.llSubAnswerAnalysis = llSubAnswerAnalysis;
    this.recyclerView = recyclerView;
    this.tvAnalysisInfo = tvAnalysisInfo;
    this.tvAnswerInfo = tvAnswerInfo;
    this.tvEmpty = tvEmpty;
    this.tvExcellent = tvExcellent;
    this.tvExerciseAvgScore = tvExerciseAvgScore;
    this.tvExerciseContent = tvExerciseContent;
    this.tvExerciseFullScore = tvExerciseFullScore;
    this.tvExerciseScoreRate = tvExerciseScoreRate;
    this.tvIndex = tvIndex;
    this.tvModelError = tvModelError;
    this.tvNotDo = tvNotDo;
    this.tvOperation = tvOperation;
    this.tvQuestionActualDifficulty = tvQuestionActualDifficulty;
    this.tvQuestionAvgScore = tvQuestionAvgScore;
    this.tvQuestionDistinction = tvQuestionDistinction;
    this.tvQuestionExpectDifficulty = tvQuestionExpectDifficulty;
    this.tvQuestionFullScore = tvQuestionFullScore;
    this.tvQuestionScoreRate = tvQuestionScoreRate;
    this.tvQuestionType = tvQuestionType;
    this.tvSource = tvSource;
    this.tvTotal = tvTotal;
    this.tvUnAnswer = tvUnAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExerciseCommentQuestionDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExerciseCommentQuestionDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attach is forced to false so the returned view is
    // the layout's root rather than parent, and adding happens below.
    View root = inflater.inflate(R.layout.fragment_exercise_comment_question_detail, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExerciseCommentQuestionDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookups run in declaration order. If several IDs are absent, only the first one reached,
      // starting here, is named in the exception.
      id = R.id.chip_view_knowledge;
      // findViewById is generic, so the cast to ChipView happens at this assignment. A view of
      // another type under this ID throws ClassCastException rather than the missing-view
      // NullPointerException.
      ChipView chipViewKnowledge = rootView.findViewById(R.id.chip_view_knowledge);
      if (chipViewKnowledge == null) {
        break missingId;
      }

      id = R.id.ll_answer;
      LinearLayout llAnswer = rootView.findViewById(R.id.ll_answer);
      if (llAnswer == null) {
        break missingId;
      }

      id = R.id.ll_answer_analysis;
      LinearLayout llAnswerAnalysis = rootView.findViewById(R.id.ll_answer_analysis);
      if (llAnswerAnalysis == null) {
        break missingId;
      }

      id = R.id.ll_exercise_overview_rate;
      LinearLayout llExerciseOverviewRate = rootView.findViewById(R.id.ll_exercise_overview_rate);
      if (llExerciseOverviewRate == null) {
        break missingId;
      }

      id = R.id.ll_judge_analysis_container;
      // No lookup here is optional. A layout without ll_judge_analysis_container fails the whole
      // bind, even if the caller never uses that field.
      LinearLayout llJudgeAnalysisContainer = rootView.findViewById(R.id.ll_judge_analysis_container);
      if (llJudgeAnalysisContainer == null) {
        break missingId;
      }

      id = R.id.ll_sub_answer_analysis;
      LinearLayout llSubAnswerAnalysis = rootView.findViewById(R.id.ll_sub_answer_analysis);
      if (llSubAnswerAnalysis == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // findViewById checks the root and all its descendants, so a matching view nested at any
      // depth satisfies this step.
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_analysis_info;
      TextView tvAnalysisInfo = rootView.findViewById(R.id.tv_analysis_info);
      if (tvAnalysisInfo == null) {
        break missingId;
      }

      id = R.id.tv_answer_info;
      TextView tvAnswerInfo = rootView.findViewById(R.id.tv_answer_info);
      if (tvAnswerInfo == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(R.id.tv_empty);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_excellent;
      TextView tvExcellent = rootView.findViewById(R.id.tv_excellent);
      if (tvExcellent == null) {
        break missingId;
      }

      id = R.id.tv_exercise_avg_score;
      TextView tvExerciseAvgScore = rootView.findViewById(R.id.tv_exercise_avg_score);
      if (tvExerciseAvgScore == null) {
        break missingId;
      }

      id = R.id.tv_exercise_content;
      // If the tree holds more than one view with this ID, the one found first in the hierarchy's
      // depth-first search is the one bound.
      TextView tvExerciseContent = rootView.findViewById(R.id.tv_exercise_content);
      if (tvExerciseContent == null) {
        break missingId;
      }

      id = R.id.tv_exercise_full_score;
      TextView tvExerciseFullScore = rootView.findViewById(R.id.tv_exercise_full_score);
      if (tvExerciseFullScore == null) {
        break missingId;
      }

      id = R.id.tv_exercise_score_rate;
      TextView tvExerciseScoreRate = rootView.findViewById(R.id.tv_exercise_score_rate);
      if (tvExerciseScoreRate == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = rootView.findViewById(R.id.tv_index);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_model_error;
      TextView tvModelError = rootView.findViewById(R.id.tv_model_error);
      if (tvModelError == null) {
        break missingId;
      }

      id = R.id.tv_not_do;
      TextView tvNotDo = rootView.findViewById(R.id.tv_not_do);
      if (tvNotDo == null) {
        break missingId;
      }

      id = R.id.tv_operation;
      TextView tvOperation = rootView.findViewById(R.id.tv_operation);
      if (tvOperation == null) {
        break missingId;
      }

      // Each step follows the same pattern: record the ID, look it up, and break out on null.
      // Adding a required view means repeating that pattern and extending both the constructor and
      // its call.
      id = R.id.tv_question_actual_difficulty;
      TextView tvQuestionActualDifficulty = rootView.findViewById(R.id.tv_question_actual_difficulty);
      if (tvQuestionActualDifficulty == null) {
        break missingId;
      }

      id = R.id.tv_question_avg_score;
      TextView tvQuestionAvgScore = rootView.findViewById(R.id.tv_question_avg_score);
      if (tvQuestionAvgScore == null) {
        break missingId;
      }

      id = R.id.tv_question_distinction;
      TextView tvQuestionDistinction = rootView.findViewById(R.id.tv_question_distinction);
      if (tvQuestionDistinction == null) {
        break missingId;
      }

      id = R.id.tv_question_expect_difficulty;
      TextView tvQuestionExpectDifficulty = rootView.findViewById(R.id.tv_question_expect_difficulty);
      if (tvQuestionExpectDifficulty == null) {
        break missingId;
      }

      id = R.id.tv_question_full_score;
      TextView tvQuestionFullScore = rootView.findViewById(R.id.tv_question_full_score);
      if (tvQuestionFullScore == null) {
        break missingId;
      }

      id = R.id.tv_question_score_rate;
      TextView tvQuestionScoreRate = rootView.findViewById(R.id.tv_question_score_rate);
      if (tvQuestionScoreRate == null) {
        break missingId;
      }

      id = R.id.tv_question_type;
      TextView tvQuestionType = rootView.findViewById(R.id.tv_question_type);
      if (tvQuestionType == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = rootView.findViewById(R.id.tv_source);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(R.id.tv_total);
      if (tvTotal == null) {
        break missingId;
      }

      // Last lookup. Once it passes, no break has been taken and control reaches the return below.
      id = R.id.tv_un_answer;
      TextView tvUnAnswer = rootView.findViewById(R.id.tv_un_answer);
      if (tvUnAnswer == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly. Many arguments
      // share the type TextView or LinearLayout, so a swap would still compile but would bind the
      // wrong view to a field.
      return new FragmentExerciseCommentQuestionDetailBinding((LinearLayout) rootView,
          chipViewKnowledge, llAnswer, llAnswerAnalysis, llExerciseOverviewRate,
          llJudgeAnalysisContainer, llSubAnswerAnalysis, recyclerView, tvAnalysisInfo, tvAnswerInfo,
          tvEmpty, tvExcellent, tvExerciseAvgScore, tvExerciseContent, tvExerciseFullScore,
          tvExerciseScoreRate, tvIndex, tvModelError, tvNotDo, tvOperation,
          tvQuestionActualDifficulty, tvQuestionAvgScore, tvQuestionDistinction,
          tvQuestionExpectDifficulty, tvQuestionFullScore, tvQuestionScoreRate, tvQuestionType,
          tvSource, tvTotal, tvUnAnswer);
    }
    // Reached only through a break, while id still holds the ID whose lookup returned null.
    // getResourceName turns that number into the resource's name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
