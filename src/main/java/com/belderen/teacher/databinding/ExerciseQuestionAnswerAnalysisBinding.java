/*
 * Wraps the exercise_question_answer_analysis layout, whose root must be a LinearLayout, and keeps
 * direct references to four of its child views so callers avoid repeated lookups. Both inflate
 * overloads build the view tree and pass its root to bind, which finds each child by id and only
 * then calls the private constructor. bind can also be used on a tree that was inflated elsewhere.
 * An instance never changes after construction.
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

public final class ExerciseQuestionAnswerAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llExerciseAnswerAnalysisContainer;

  @NonNull
  public final RecyclerView rvExerciseAnswerAnalysis;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvNoMark;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ExerciseQuestionAnswerAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llExerciseAnswerAnalysisContainer,
      @NonNull RecyclerView rvExerciseAnswerAnalysis, @NonNull TextView tvIndex,
      @NonNull TextView tvNoMark) {
    this.rootView = rootView;
    this.llExerciseAnswerAnalysisContainer = llExerciseAnswerAnalysisContainer;
    this.rvExerciseAnswerAnalysis = rvExerciseAnswerAnalysis;
    this.tvIndex = tvIndex;
    this.tvNoMark = tvNoMark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseQuestionAnswerAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created without layout parameters from any
    // parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseQuestionAnswerAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater build layout params suited to that
    // parent without attaching. Attaching happens below, and only when asked; a true flag needs a
    // non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.exercise_question_answer_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseQuestionAnswerAnalysisBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ll_exercise_answer_analysis_container;
      LinearLayout llExerciseAnswerAnalysisContainer = rootView.findViewById(id);
      if (llExerciseAnswerAnalysisContainer == null) {
        break missingId;
      }

      id = R.id.rv_exercise_answer_analysis;
      RecyclerView rvExerciseAnswerAnalysis = rootView.findViewById(id);
      if (rvExerciseAnswerAnalysis == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_no_mark;
      TextView tvNoMark = rootView.findViewById(id);
      if (tvNoMark == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; any other root type throws
      // ClassCastException even if all four children were found.
      return new ExerciseQuestionAnswerAnalysisBinding((LinearLayout) rootView,
          llExerciseAnswerAnalysisContainer, rvExerciseAnswerAnalysis, tvIndex, tvNoMark);
    }
    // id still holds the lookup that failed, so a layout that has the first two views but lacks
    // tv_index reports tv_index.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
