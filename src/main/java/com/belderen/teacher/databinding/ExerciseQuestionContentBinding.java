/*
 * Binds the exercise_question_content layout, a LinearLayout root with two required children, to
 * typed references. inflate creates the tree and hands it to bind. bind checks both children
 * before building the object, so a returned binding never holds a null view.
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

public final class ExerciseQuestionContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llQuestionContent;

  @NonNull
  public final TextView tvQuestionIndex;

  private ExerciseQuestionContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llQuestionContent, @NonNull TextView tvQuestionIndex) {
    this.rootView = rootView;
    this.llQuestionContent = llQuestionContent;
    this.tvQuestionIndex = tvQuestionIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseQuestionContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no layout params from a container; the caller sets or receives
    // them when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseQuestionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching; the addView below does that only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.exercise_question_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseQuestionContentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ll_question_content;
      LinearLayout llQuestionContent = rootView.findViewById(id);
      if (llQuestionContent == null) {
        break missingId;
      }

      id = R.id.tv_question_index;
      TextView tvQuestionIndex = rootView.findViewById(id);
      if (tvQuestionIndex == null) {
        break missingId;
      }

      // If rootView is not a LinearLayout, this cast throws even though both lookups succeeded.
      return new ExerciseQuestionContentBinding((LinearLayout) rootView, llQuestionContent,
          tvQuestionIndex);
    }
    // Reached only through a break, with id naming whichever of the two lookups returned null
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
