/*
 * Inflates the item_question_rate_analysis_layout resource and binds its LinearLayout root, two
 * nested LinearLayouts and six TextViews. The inflate overloads create the view tree without
 * attaching it, add it to the parent only on request, and pass it to bind. bind resolves all eight
 * child IDs in a fixed order and leaves its labelled block at the first null, turning that ID into
 * a NullPointerException message. Otherwise it calls the private constructor, so every public
 * field of a returned binding is non-null.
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

public final class ItemQuestionRateAnalysisLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by its own ID through a search of the whole tree, so it may sit at any depth below the
   * root.
   */
  @NonNull
  public final LinearLayout groupScoreLayout;

  @NonNull
  public final LinearLayout sameLevelGroupScoreLayout;

  @NonNull
  public final TextView groupScore;

  @NonNull
  public final TextView questionAnswer;

  @NonNull
  public final TextView questionKnowledge;

  @NonNull
  public final TextView questionNo;

  @NonNull
  public final TextView questionScore;

  @NonNull
  public final TextView sameLevelGroupScore;

  private ItemQuestionRateAnalysisLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGroupScore, @NonNull LinearLayout llSameLevelGroupScore,
      @NonNull TextView tvGroupScore, @NonNull TextView tvQuestionAnswer,
      @NonNull TextView tvQuestionKnowledge, @NonNull TextView tvQuestionNo,
      @NonNull TextView tvQuestionScore, @NonNull TextView tvSameLevelGroupScore) {
    this.rootView = rootView;
    this.groupScoreLayout = llGroupScore;
    this.sameLevelGroupScoreLayout = llSameLevelGroupScore;
    this.groupScore = tvGroupScore;
    this.questionAnswer = tvQuestionAnswer;
    this.questionKnowledge = tvQuestionKnowledge;
    this.questionNo = tvQuestionNo;
    this.questionScore = tvQuestionScore;
    this.sameLevelGroupScore = tvSameLevelGroupScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionRateAnalysisLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionRateAnalysisLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_question_rate_analysis_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionRateAnalysisLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Lookups follow this order, so with ll_group_score and tv_question_no both missing, the
      // exception names ll_group_score.
      id = R.id.ll_group_score;
      LinearLayout llGroupScore = rootView.findViewById(id);
      if (llGroupScore == null) {
        break missingId;
      }

      id = R.id.ll_same_level_group_score;
      LinearLayout llSameLevelGroupScore = rootView.findViewById(id);
      if (llSameLevelGroupScore == null) {
        break missingId;
      }

      id = R.id.tv_group_score;
      TextView tvGroupScore = rootView.findViewById(id);
      if (tvGroupScore == null) {
        break missingId;
      }

      id = R.id.tv_question_answer;
      TextView tvQuestionAnswer = rootView.findViewById(id);
      if (tvQuestionAnswer == null) {
        break missingId;
      }

      id = R.id.tv_question_knowledge;
      TextView tvQuestionKnowledge = rootView.findViewById(id);
      if (tvQuestionKnowledge == null) {
        break missingId;
      }

      id = R.id.tv_question_no;
      TextView tvQuestionNo = rootView.findViewById(id);
      if (tvQuestionNo == null) {
        break missingId;
      }

      id = R.id.tv_question_score;
      TextView tvQuestionScore = rootView.findViewById(id);
      if (tvQuestionScore == null) {
        break missingId;
      }

      id = R.id.tv_same_level_group_score;
      TextView tvSameLevelGroupScore = rootView.findViewById(id);
      if (tvSameLevelGroupScore == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed. A root of another type then throws
      // ClassCastException instead of the missing-view exception.
      return new ItemQuestionRateAnalysisLayoutBinding((LinearLayout) rootView, llGroupScore,
          llSameLevelGroupScore, tvGroupScore, tvQuestionAnswer, tvQuestionKnowledge, tvQuestionNo,
          tvQuestionScore, tvSameLevelGroupScore);
    }
    // Reached only through break, with id set to the ID whose lookup returned null.
    // getResourceName gives its full name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
