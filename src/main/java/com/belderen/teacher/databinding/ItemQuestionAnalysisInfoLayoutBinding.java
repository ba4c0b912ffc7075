/*
 * Binds the item_question_analysis_info_layout resource, a LinearLayout root that also serves as
 * the container field, plus three text views. inflate creates the layout and passes it to bind.
 * bind casts the root first, then requires tv_analysis_content, tv_exercise_content and tv_more in
 * that order. It throws on the first text view not found; otherwise it returns a holder with final
 * references.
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

public final class ItemQuestionAnalysisInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root, taken by cast rather than by id.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Filled from id tv_analysis_content; exerciseContent and more map to tv_exercise_content and
   * tv_more.
   */
  @NonNull
  public final TextView analysisContent;

  @NonNull
  public final TextView exerciseContent;

  @NonNull
  public final TextView more;

  private ItemQuestionAnalysisInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull TextView tvAnalysisContent,
      @NonNull TextView tvExerciseContent, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.container = llContainer;
    this.analysisContent = tvAnalysisContent;
    this.exerciseContent = tvExerciseContent;
    this.more = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionAnalysisInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is left detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionAnalysisInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; when attachToParent is true it must be non-null,
    // since addView runs on it next.
    View root = inflater.inflate(R.layout.item_question_analysis_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionAnalysisInfoLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // This cast comes before the lookups, so a root of the wrong type throws ClassCastException,
      // not the missing-view exception.
      LinearLayout container = (LinearLayout) rootView;

      // Each lookup sets id first, so a break reports the view that failed; with
      // tv_exercise_content absent, the message names it and tv_more is skipped.
      id = R.id.tv_analysis_content;
      TextView analysisContent = rootView.findViewById(id);
      if (analysisContent == null) {
        break missingId;
      }

      id = R.id.tv_exercise_content;
      TextView exerciseContent = rootView.findViewById(id);
      if (exerciseContent == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      return new ItemQuestionAnalysisInfoLayoutBinding((LinearLayout) rootView, container,
          analysisContent, exerciseContent, more);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
