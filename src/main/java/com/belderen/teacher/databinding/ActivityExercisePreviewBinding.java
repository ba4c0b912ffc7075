/*
 * Binds the exercise preview layout to typed fields by finding sixteen views under a
 * CoordinatorLayout root. Both inflate overloads build the tree from
 * R.layout.activity_exercise_preview and end in bind. bind runs the lookups and passes the views
 * to the private constructor. Because bind throws on the first id it cannot find, a binding either
 * holds every view or is never created. Callers reach the views through public final fields that
 * are fixed at construction.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

/**
 * The constructor is private, so instances come only from bind, either directly or through
 * inflate.
 */
public final class ActivityExercisePreviewBinding implements ViewBinding {
  /**
   * The layout root is kept private and exposed through getRoot, typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Public fields drop the prefixes of their ids. This one holds the view found by
   * R.id.ll_analysis_container, and the constructor maps the others the same way.
   */
  @NonNull
  public final LinearLayout analysisContainer;

  @NonNull
  public final LinearLayout answerContainer;

  @NonNull
  public final LinearLayout difficultDegreeContainer;

  @NonNull
  public final LinearLayout exerciseQuestionAnalysisContainer;

  @NonNull
  public final LinearLayout exerciseQuestionAnswerContainer;

  @NonNull
  public final LinearLayout exerciseQuestionContentContainer;

  @NonNull
  public final LinearLayout knowledgePointContainer;

  @NonNull
  public final LinearLayout sourceContainer;

  @NonNull
  public final NestedScrollView exerciseContainer;

  @NonNull
  public final RatingBar difficultDegree;

  @NonNull
  public final TextView exerciseMainContent;

  @NonNull
  public final TextView difficultRate;

  @NonNull
  public final TextView knowledgePoint;

  @NonNull
  public final TextView knowledgePointTitle;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView sourceTitle;

  /**
   * Stores each view as given. bind must pass its arguments in this exact order, because eight
   * parameters are LinearLayouts and six are TextViews, so swapping two of them would compile and
   * silently bind the wrong view.
   */
  private ActivityExercisePreviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout llAnalysisContainer, @NonNull LinearLayout llAnswerContainer,
      @NonNull LinearLayout llDifficultDegreeContainer,
      @NonNull LinearLayout llExerciseQuestionAnalysisContainer,
      @NonNull LinearLayout llExerciseQuestionAnswerContainer,
      @NonNull LinearLayout llExerciseQuestionContentContainer,
      @NonNull LinearLayout llKnowledgePointContainer, @NonNull LinearLayout llSourceContainer,
      @NonNull NestedScrollView nsvExerciseContainer, @NonNull RatingBar rbDifficultDegree,
      @NonNull TextView rtExerciseMainContent, @NonNull TextView tvDifficultRate,
      @NonNull TextView tvKnowledgePoint, @NonNull TextView tvKnowledgePointTitle,
      @NonNull TextView tvSource, @NonNull TextView tvSourceTitle) {
    this.rootView = rootView;
    this.analysisContainer = llAnalysisContainer;
    this.answerContainer = llAnswerContainer;
    this.difficultDegreeContainer = llDifficultDegreeContainer;
    this.exerciseQuestionAnalysisContainer = llExerciseQuestionAnalysisContainer;
    this.exerciseQuestionAnswerContainer = llExerciseQuestionAnswerContainer;
    this.exerciseQuestionContentContainer = llExerciseQuestionContentContainer;
    this.knowledgePointContainer = llKnowledgePointContainer;
    this.sourceContainer = llSourceContainer;
    this.exerciseContainer = nsvExerciseContainer;
    this.difficultDegree = rbDifficultDegree;
    this.exerciseMainContent = rtExerciseMainContent;
    this.difficultRate = tvDifficultRate;
    this.knowledgePoint = tvKnowledgePoint;
    this.knowledgePointTitle = tvKnowledgePointTitle;
    this.source = tvSource;
    this.sourceTitle = tvSourceTitle;
  }

  /**
   * Returns the very view that bind received, which is the view a caller places on screen.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from one until the caller adds it
   * somewhere.
   */
  @NonNull
  public static ActivityExercisePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExercisePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root rather than the parent. A
    // given parent only supplies the root's layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_exercise_preview, parent, false);
    // With attachToParent true, the parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView's subtree must contain all the ids, and rootView itself must be a CoordinatorLayout.
   * The cast runs only after every lookup succeeds, so a wrong root type fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ActivityExercisePreviewBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one ends the lookup and is reported.
    int id;
    // A break skips the return and reaches the throw, and id still holds the lookup that failed.
    // For example, if only tv_source is absent, the first fourteen lookups succeed, id becomes
    // R.id.tv_source, and the message names that resource. When several views are missing, the
    // first in this order is the one reported.
    missingId: {
      id = R.id.ll_analysis_container;
      LinearLayout llAnalysisContainer = rootView.findViewById(id);
      if (llAnalysisContainer == null) {
        break missingId;
      }

      id = R.id.ll_answer_container;
      LinearLayout llAnswerContainer = rootView.findViewById(id);
      if (llAnswerContainer == null) {
        break missingId;
      }

      id = R.id.ll_difficult_degree_container;
      LinearLayout llDifficultDegreeContainer = rootView.findViewById(id);
      if (llDifficultDegreeContainer == null) {
        break missingId;
      }

      id = R.id.ll_exercise_question_analysis_container;
      LinearLayout llExerciseQuestionAnalysisContainer = rootView.findViewById(id);
      if (llExerciseQuestionAnalysisContainer == null) {
        break missingId;
      }

      id = R.id.ll_exercise_question_answer_container;
      LinearLayout llExerciseQuestionAnswerContainer = rootView.findViewById(id);
      if (llExerciseQuestionAnswerContainer == null) {
        break missingId;
      }

      id = R.id.ll_exercise_question_content_container;
      LinearLayout llExerciseQuestionContentContainer = rootView.findViewById(id);
      if (llExerciseQuestionContentContainer == null) {
        break missingId;
      }

      id = R.id.ll_knowledge_point_container;
      LinearLayout llKnowledgePointContainer = rootView.findViewById(id);
      if (llKnowledgePointContainer == null) {
        break missingId;
      }

      id = R.id.ll_source_container;
      LinearLayout llSourceContainer = rootView.findViewById(id);
      if (llSourceContainer == null) {
        break missingId;
      }

      // findViewById searches rootView and all its descendants, so these views may be nested at
      // any depth.
      id = R.id.nsv_exercise_container;
      NestedScrollView nsvExerciseContainer = rootView.findViewById(id);
      if (nsvExerciseContainer == null) {
        break missingId;
      }

      id = R.id.rb_difficult_degree;
      RatingBar rbDifficultDegree = rootView.findViewById(id);
      if (rbDifficultDegree == null) {
        break missingId;
      }

      id = R.id.rt_exercise_main_content;
      TextView rtExerciseMainContent = rootView.findViewById(id);
      if (rtExerciseMainContent == null) {
        break missingId;
      }

      id = R.id.tv_difficult_rate;
      TextView tvDifficultRate = rootView.findViewById(id);
      if (tvDifficultRate == null) {
        break missingId;
      }

      id = R.id.tv_knowledge_point;
      TextView tvKnowledgePoint = rootView.findViewById(id);
      if (tvKnowledgePoint == null) {
        break missingId;
      }

      id = R.id.tv_knowledge_point_title;
      TextView tvKnowledgePointTitle = rootView.findViewById(id);
      if (tvKnowledgePointTitle == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = rootView.findViewById(id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_source_title;
      TextView tvSourceTitle = rootView.findViewById(id);
      if (tvSourceTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view.
      return new ActivityExercisePreviewBinding((CoordinatorLayout) rootView, llAnalysisContainer,
          llAnswerContainer, llDifficultDegreeContainer, llExerciseQuestionAnalysisContainer,
          llExerciseQuestionAnswerContainer, llExerciseQuestionContentContainer,
          llKnowledgePointContainer, llSourceContainer, nsvExerciseContainer, rbDifficultDegree,
          rtExerciseMainContent, tvDifficultRate, tvKnowledgePoint, tvKnowledgePointTitle, tvSource,
          tvSourceTitle);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers are not forced to handle it. A layout lacking any
    // required view fails here at bind time instead of when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
