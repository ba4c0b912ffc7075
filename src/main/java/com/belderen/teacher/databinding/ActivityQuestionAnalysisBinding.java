/*
 * Inflates the activity_question_analysis layout, or wraps a view already inflated from it, and
 * holds typed references to its containers, scroll view and text views under a LinearLayout root.
 * Both inflate methods hand the inflated root to bind. bind fetches ten views by id in a fixed
 * sequence and calls the private constructor only when every one exists. The first absent id ends
 * the sequence and is reported in a thrown exception, so a half-filled binding is never returned.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ActivityQuestionAnalysisBinding implements ViewBinding {
  /**
   * Unlike the other fields this is the layout's top element itself, kept private and returned by
   * getRoot.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout llAnalysisContainer;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llContentContainer;

  @NonNull
  public final LinearLayout llModifyAnswerContainer;

  /**
   * Located by id under the root like the other fields, so it may be any descendant of the
   * LinearLayout root, not only a direct child.
   */
  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final TextView tvAnalysisTitle;

  @NonNull
  public final TextView tvExerciseContent;

  @NonNull
  public final TextView tvExerciseTitle;

  @NonNull
  public final TextView tvModifyAnswerTitle;

  @NonNull
  public final TextView tvMore;

  private ActivityQuestionAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAnalysisContainer, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llContentContainer, @NonNull LinearLayout llModifyAnswerContainer,
      @NonNull NestedScrollView nestScrollView, @NonNull TextView tvAnalysisTitle,
      @NonNull TextView tvExerciseContent, @NonNull TextView tvExerciseTitle,
      @NonNull TextView tvModifyAnswerTitle, @NonNull TextView tvMore) {
    this.root = rootView;
    this.llAnalysisContainer = llAnalysisContainer;
    this.llContainer = llContainer;
    this.llContentContainer = llContentContainer;
    this.llModifyAnswerContainer = llModifyAnswerContainer;
    this.nestScrollView = nestScrollView;
    this.tvAnalysisTitle = tvAnalysisTitle;
    this.tvExerciseContent = tvExerciseContent;
    this.tvExerciseTitle = tvExerciseTitle;
    this.tvModifyAnswerTitle = tvModifyAnswerTitle;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind cast and stored.
    return root;
  }

  @NonNull
  public static ActivityQuestionAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false regardless, keeping the return value equal to the layout
    // root that bind expects.
    View root = inflater.inflate(R.layout.activity_question_analysis, parent, false);
    if (attachToParent) {
      // Manual attach step; it needs a non-null parent when attachToParent is true, or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionAnalysisBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in the order listed, each one updating id first. When several views are missing,
    // only the earliest one, such as ll_analysis_container before tv_more, reaches the error
    // message.
    missingId: {
      id = R.id.ll_analysis_container;
      LinearLayout llAnalysisContainer = rootView.findViewById(id);
      if (llAnalysisContainer == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_content_container;
      LinearLayout llContentContainer = rootView.findViewById(id);
      if (llContentContainer == null) {
        break missingId;
      }

      id = R.id.ll_modify_answer_container;
      LinearLayout llModifyAnswerContainer = rootView.findViewById(id);
      if (llModifyAnswerContainer == null) {
        break missingId;
      }

      id = R.id.nest_scroll_view;
      NestedScrollView nestScrollView = rootView.findViewById(id);
      if (nestScrollView == null) {
        break missingId;
      }

      id = R.id.tv_analysis_title;
      TextView tvAnalysisTitle = rootView.findViewById(id);
      if (tvAnalysisTitle == null) {
        break missingId;
      }

      id = R.id.tv_exercise_content;
      TextView tvExerciseContent = rootView.findViewById(id);
      if (tvExerciseContent == null) {
        break missingId;
      }

      id = R.id.tv_exercise_title;
      TextView tvExerciseTitle = rootView.findViewById(id);
      if (tvExerciseTitle == null) {
        break missingId;
      }

      id = R.id.tv_modify_answer_title;
      TextView tvModifyAnswerTitle = rootView.findViewById(id);
      if (tvModifyAnswerTitle == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      // All ten lookups succeeded; casting rootView to LinearLayout throws ClassCastException if
      // the layout's root is some other type.
      return new ActivityQuestionAnalysisBinding((LinearLayout) rootView, llAnalysisContainer,
          llContainer, llContentContainer, llModifyAnswerContainer, nestScrollView, tvAnalysisTitle,
          tvExerciseContent, tvExerciseTitle, tvModifyAnswerTitle, tvMore);
    }
    // The id still holds the value of the failed step, and getResourceName converts it to a
    // readable package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
