/*
 * Binds the item_homework_question_rate_content layout, a LinearLayout root with twelve TextViews.
 * Both inflate methods end in bind, which looks up each view in turn. The private constructor runs
 * only after all twelve are found, so no field is ever null. A view that is absent from the layout
 * makes bind throw a NullPointerException that names the first missing id.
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

public final class ItemHomeworkQuestionRateContentBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Found under R.id.tv_question_answer; the fields through studentScore drop the tv_question_
   * prefix of their ids, for example avgScore from R.id.tv_question_avg_score.
   */
  @NonNull
  public final TextView answer;

  @NonNull
  public final TextView avgScore;

  @NonNull
  public final TextView highScore;

  @NonNull
  public final TextView knowledge;

  @NonNull
  public final TextView lowScore;

  /**
   * Found under R.id.tv_question_no.
   */
  @NonNull
  public final TextView no;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView studentAnswer;

  @NonNull
  public final TextView studentScore;

  /**
   * Found under R.id.tv_same_level_question_avg_score; the two sameLevel fields below follow the
   * same id pattern for high and low.
   */
  @NonNull
  public final TextView sameLevelAvgScore;

  @NonNull
  public final TextView sameLevelHighScore;

  @NonNull
  public final TextView sameLevelLowScore;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private ItemHomeworkQuestionRateContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView answer, @NonNull TextView avgScore, @NonNull TextView highScore,
      @NonNull TextView knowledge, @NonNull TextView lowScore, @NonNull TextView no,
      @NonNull TextView score, @NonNull TextView studentAnswer, @NonNull TextView studentScore,
      @NonNull TextView sameLevelAvgScore, @NonNull TextView sameLevelHighScore,
      @NonNull TextView sameLevelLowScore) {
    this.root = rootView;
    this.answer = answer;
    this.avgScore = avgScore;
    this.highScore = highScore;
    this.knowledge = knowledge;
    this.lowScore = lowScore;
    this.no = no;
    this.score = score;
    this.studentAnswer = studentAnswer;
    this.studentScore = studentScore;
    this.sameLevelAvgScore = sameLevelAvgScore;
    this.sameLevelHighScore = sameLevelHighScore;
    this.sameLevelLowScore = sameLevelLowScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHomeworkQuestionRateContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no layout params until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeworkQuestionRateContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_homework_question_rate_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeworkQuestionRateContentBinding bind(@NonNull View rootView) {
    // Records the id of each lookup, so after a failure it names the view that was not found.
    int id;
    // Any missing view breaks out of this labeled block to the error below. Lookups follow the
    // order of the fields, so the first absent id in that order is the one reported.
    missingId: {
      id = R.id.tv_question_answer;
      TextView answer = (TextView) rootView.findViewById(id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.tv_question_avg_score;
      TextView avgScore = (TextView) rootView.findViewById(id);
      if (avgScore == null) {
        break missingId;
      }

      id = R.id.tv_question_high_score;
      TextView highScore = (TextView) rootView.findViewById(id);
      if (highScore == null) {
        break missingId;
      }

      id = R.id.tv_question_knowledge;
      TextView knowledge = (TextView) rootView.findViewById(id);
      if (knowledge == null) {
        break missingId;
      }

      id = R.id.tv_question_low_score;
      TextView lowScore = (TextView) rootView.findViewById(id);
      if (lowScore == null) {
        break missingId;
      }

      id = R.id.tv_question_no;
      TextView no = (TextView) rootView.findViewById(id);
      if (no == null) {
        break missingId;
      }

      id = R.id.tv_question_score;
      TextView score = (TextView) rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      id = R.id.tv_question_student_answer;
      TextView studentAnswer = (TextView) rootView.findViewById(id);
      if (studentAnswer == null) {
        break missingId;
      }

      id = R.id.tv_question_student_score;
      TextView studentScore = (TextView) rootView.findViewById(id);
      if (studentScore == null) {
        break missingId;
      }

      id = R.id.tv_same_level_question_avg_score;
      TextView sameLevelAvgScore = (TextView) rootView.findViewById(id);
      if (sameLevelAvgScore == null) {
        break missingId;
      }

      id = R.id.tv_same_level_question_high_score;
      TextView sameLevelHighScore = (TextView) rootView.findViewById(id);
      if (sameLevelHighScore == null) {
        break missingId;
      }

      id = R.id.tv_same_level_question_low_score;
      TextView sameLevelLowScore = (TextView) rootView.findViewById(id);
      if (sameLevelLowScore == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ItemHomeworkQuestionRateContentBinding((LinearLayout) rootView, answer, avgScore,
          highScore, knowledge, lowScore, no, score, studentAnswer, studentScore, sameLevelAvgScore,
          sameLevelHighScore, sameLevelLowScore);
    }
    // Resolves the id into a package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
