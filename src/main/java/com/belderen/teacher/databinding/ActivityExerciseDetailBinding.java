/*
 * Wraps the exercise detail layout, whose root is a CoordinatorLayout. The exercise, answer,
 * analysis and source text views, a difficulty RatingBar, a ChipView, a NestedScrollView and two
 * LinearLayout sections are exposed as final fields. inflate builds the tree from
 * R.layout.activity_exercise_detail and passes it to bind. bind resolves nine ids in order and
 * throws naming the first one not found.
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
import com.belderen.teacher.view.chip.ChipView;

public final class ActivityExerciseDetailBinding implements ViewBinding {
  /**
   * bind casts the passed view to CoordinatorLayout after all nine children are found, so another
   * root type fails with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Bound to R.id.chip_view_knowledge. The field and id names are worded differently, so search by
   * id.
   */
  @NonNull
  public final ChipView knowledgeChipView;

  @NonNull
  public final LinearLayout difficultLayout;

  @NonNull
  public final LinearLayout sourceLayout;

  @NonNull
  public final NestedScrollView exerciseContainer;

  /**
   * Bound to R.id.rb_difficult_degree. The field name differs from the id in wording, not only in
   * prefix.
   */
  @NonNull
  public final RatingBar difficultyRatingBar;

  /**
   * Bound to R.id.tv_analysis_content, and answerText and exerciseText to the matching
   * tv_*_content ids.
   */
  @NonNull
  public final TextView analysisText;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final TextView exerciseText;

  @NonNull
  public final TextView sourceText;

  /**
   * Arguments are positional. Four are TextViews and two are LinearLayouts, so swapped arguments
   * at the call in bind would compile and bind the wrong views. For example, swapping llDifficult
   * and llSource would give difficultLayout the view found for ll_source.
   */
  private ActivityExerciseDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ChipView chipViewKnowledge, @NonNull LinearLayout llDifficult,
      @NonNull LinearLayout llSource, @NonNull NestedScrollView nsvExerciseContainer,
      @NonNull RatingBar rbDifficultDegree, @NonNull TextView tvAnalysisContent,
      @NonNull TextView tvAnswerContent, @NonNull TextView tvExerciseContent,
      @NonNull TextView tvSource) {
    this.rootView = rootView;
    this.knowledgeChipView = chipViewKnowledge;
    this.difficultLayout = llDifficult;
    this.sourceLayout = llSource;
    this.exerciseContainer = nsvExerciseContainer;
    this.difficultyRatingBar = rbDifficultDegree;
    this.analysisText = tvAnalysisContent;
    this.answerText = tvAnswerContent;
    this.exerciseText = tvExerciseContent;
    this.sourceText = tvSource;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExerciseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so parent only supplies layout parameters. When attachToParent
   * is true, parent must be non-null for the addView call.
   */
  @NonNull
  public static ActivityExerciseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_exercise_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if tv_answer_content is missing, the lookups from chip_view_knowledge through
   * tv_analysis_content succeed. id is then left at R.id.tv_answer_content and the message names
   * it, while tv_exercise_content and tv_source are never searched.
   */
  @NonNull
  public static ActivityExerciseDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.chip_view_knowledge;
      ChipView chipViewKnowledge = rootView.findViewById(id);
      if (chipViewKnowledge == null) {
        break missingId;
      }

      id = R.id.ll_difficult;
      LinearLayout llDifficult = rootView.findViewById(id);
      if (llDifficult == null) {
        break missingId;
      }

      id = R.id.ll_source;
      LinearLayout llSource = rootView.findViewById(id);
      if (llSource == null) {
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

      id = R.id.tv_analysis_content;
      TextView tvAnalysisContent = rootView.findViewById(id);
      if (tvAnalysisContent == null) {
        break missingId;
      }

      id = R.id.tv_answer_content;
      TextView tvAnswerContent = rootView.findViewById(id);
      if (tvAnswerContent == null) {
        break missingId;
      }

      id = R.id.tv_exercise_content;
      TextView tvExerciseContent = rootView.findViewById(id);
      if (tvExerciseContent == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = rootView.findViewById(id);
      if (tvSource == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views.
      return new ActivityExerciseDetailBinding((CoordinatorLayout) rootView, chipViewKnowledge,
          llDifficult, llSource, nsvExerciseContainer, rbDifficultDegree, tvAnalysisContent,
          tvAnswerContent, tvExerciseContent, tvSource);
    }
    // Resolves the numeric id to its package:type/entry name for the exception, so no binding with
    // null fields is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
