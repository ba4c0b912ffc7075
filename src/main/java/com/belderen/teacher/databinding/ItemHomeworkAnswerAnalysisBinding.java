/*
 * Binds an answer-analysis row of item_homework_answer_analysis, holding the answer option text
 * and the scoring text next to the row's LinearLayout. The root is exposed twice, through getRoot
 * and through analysisItem. Code that works on the row as a whole and code that reads its children
 * therefore both go through one binding.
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

public final class ItemHomeworkAnswerAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through analysisItem, such as
   * background or visibility, also change the view returned by getRoot.
   */
  @NonNull
  public final LinearLayout analysisItem;

  @NonNull
  public final TextView answerOption;

  @NonNull
  public final TextView scoring;

  private ItemHomeworkAnswerAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout analysisItem, @NonNull TextView answerOption,
      @NonNull TextView scoring) {
    this.rootView = rootView;
    this.analysisItem = analysisItem;
    this.answerOption = answerOption;
    this.scoring = scoring;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeworkAnswerAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeworkAnswerAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_homework_answer_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeworkAnswerAnalysisBinding bind(@NonNull View rootView) {
    // The root layout itself is the analysis item container.
    LinearLayout analysisItem = (LinearLayout) rootView;

    // Unlike analysisItem, the two text views are found by ID and must exist. tv_answer_option is
    // checked before tv_scoring.
    TextView answerOption = (TextView) rootView.findViewById(R.id.tv_answer_option);
    if (answerOption == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.tv_answer_option)));
    }
    TextView scoring = (TextView) rootView.findViewById(R.id.tv_scoring);
    if (scoring == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.tv_scoring)));
    }

    // The cast when analysisItem was assigned already threw if the root is not a LinearLayout, so
    // this cast on the same reference cannot fail.
    return new ItemHomeworkAnswerAnalysisBinding((LinearLayout) rootView, analysisItem,
        answerOption, scoring);
  }
}
