/*
 * Wraps R.layout.fragment_marking_preview in a holder with sixteen typed view fields plus the root
 * LinearLayout: nine LinearLayout containers, a NestedScrollView, a RatingBar and five TextViews.
 * Either inflate overload produces the tree and delegates to bind, which runs sixteen findViewById
 * calls in a fixed order and returns only when all of them succeed. The holder keeps no state
 * beyond these final references.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class FragmentMarkingPreviewBinding implements ViewBinding {
  /**
   * The view given to bind. Every other field comes from a findViewById lookup on this root, and
   * none is assigned from it by cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAnalysisContainer;

  @NonNull
  public final LinearLayout llAnswerContainer;

  @NonNull
  public final LinearLayout llDifficultDegreeContainer;

  @NonNull
  public final LinearLayout llExerciseQuestionAnalysisContainer;

  @NonNull
  public final LinearLayout llExerciseQuestionAnswerContainer;

  @NonNull
  public final LinearLayout llExerciseQuestionContentContainer;

  @NonNull
  public final LinearLayout llKnowledgePointContainer;

  @NonNull
  public final LinearLayout llMarkingPreviewContainer;

  @NonNull
  public final LinearLayout llSourceContainer;

  @NonNull
  public final NestedScrollView nsvExerciseContainer;

  @NonNull
  public final RatingBar rbDifficultDegree;

  /**
   * Declared as TextView. findViewById infers its target type, so bind accepts any TextView
   * subclass found at rt_exercise_main_content.
   */
  @NonNull
  public final TextView rtExerciseMainContent;

  @NonNull
  public final TextView tvKnowledgePoint;

  @NonNull
  public final TextView tvKnowledgePointTitle;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvSourceTitle;

  /**
   * Private and reached only from bind, so an instance can never hold a view that failed its
   * lookup.
   */
  private FragmentMarkingPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAnalysisContainer, @NonNull LinearLayout llAnswerContainer,
      @NonNull LinearLayout llDifficultDegreeContainer,
      @NonNull LinearLayout llExerciseQuestionAnalysisContainer,
      @NonNull LinearLayout llExerciseQuestionAnswerContainer,
      @NonNull LinearLayout llExerciseQuestionContentContainer,
      @NonNull LinearLayout llKnowledgePointContainer,
      @NonNull LinearLayout llMarkingPreviewContainer, @NonNull LinearLayout llSourceContainer,
      @NonNull NestedScrollView nsvExerciseContainer, @NonNull RatingBar rbDifficultDegree,
      @NonNull TextView rtExerciseMainContent, @NonNull TextView tvKnowledgePoint,
      @NonNull TextView tvKnowledgePointTitle, @NonNull TextView tvSource,
      @NonNull TextView tvSourceTitle) {
    this.rootView = rootView;
    this.llAnalysisContainer = llAnalysisContainer;
    this.llAnswerContainer = llAnswerContainer;
    this.llDifficultDegreeContainer = llDifficultDegreeContainer;
    this.llExerciseQuestionAnalysisContainer = llExerciseQuestionAnalysisContainer;
    this.llExerciseQuestionAnswerContainer = llExerciseQuestionAnswerContainer;
    this.llExerciseQuestionContentContainer = llExerciseQuestionContentContainer;
    this.llKnowledgePointContainer = llKnowledgePointContainer;
    this.llMarkingPreviewContainer = llMarkingPreviewContainer;
    this.llSourceContainer = llSourceContainer;
    this.nsvExerciseContainer = nsvExerciseContainer;
    this.rbDifficultDegree = rbDifficultDegree;
    this.rtExerciseMainContent = rtExerciseMainContent;
    this.tvKnowledgePoint = tvKnowledgePoint;
    this.tvKnowledgePointTitle = tvKnowledgePointTitle;
    this.tvSource = tvSource;
    this.tvSourceTitle = tvSourceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarkingPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent is given, so the root gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarkingPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach true would return the parent rather than the layout root, and bind
    // would then search from and cast the parent. That is why the view is inflated with attach
    // false and added to the parent by hand.
    View root = inflater.inflate(R.layout.fragment_marking_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated by other means as well. It needs only a LinearLayout root with all
   * sixteen ids somewhere in its tree.
   */
  @NonNull
  public static FragmentMarkingPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Checks run top to bottom in this order. If both ll_answer_container and tv_source are
      // absent, id is ll_answer_container when the break fires, so the message names only that
      // one.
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

      id = R.id.ll_marking_preview_container;
      LinearLayout llMarkingPreviewContainer = rootView.findViewById(id);
      if (llMarkingPreviewContainer == null) {
        break missingId;
      }

      id = R.id.ll_source_container;
      LinearLayout llSourceContainer = rootView.findViewById(id);
      if (llSourceContainer == null) {
        break missingId;
      }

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

      // Reached only after all sixteen lookups returned non-null. The cast of rootView is the last
      // check and fails with ClassCastException if the root is not a LinearLayout.
      return new FragmentMarkingPreviewBinding((LinearLayout) rootView, llAnalysisContainer,
          llAnswerContainer, llDifficultDegreeContainer, llExerciseQuestionAnalysisContainer,
          llExerciseQuestionAnswerContainer, llExerciseQuestionContentContainer,
          llKnowledgePointContainer, llMarkingPreviewContainer, llSourceContainer,
          nsvExerciseContainer, rbDifficultDegree, rtExerciseMainContent, tvKnowledgePoint,
          tvKnowledgePointTitle, tvSource, tvSourceTitle);
    }
    // id is the last value assigned before the break, which is the one lookup that failed.
    // getResourceName turns it into package:id/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch only a resource-specific exception
    // will not see this miss.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
