/*
 * Inflates the item_question_no_score_stat_value_right_item resource and binds its LinearLayout
 * root and three TextViews into final fields. Both inflate overloads end in bind. bind checks
 * tv_count_rate, tv_full_score_count and tv_score_rate in that order and throws a
 * NullPointerException with the resource name of the first one absent, so a binding is only ever
 * built with all three views present.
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

public final class ItemQuestionNoScoreStatValueRightItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countRate;

  @NonNull
  public final TextView fullScoreCount;

  @NonNull
  public final TextView scoreRate;

  private ItemQuestionNoScoreStatValueRightItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCountRate, @NonNull TextView tvFullScoreCount,
      @NonNull TextView tvScoreRate) {
    this.rootView = rootView;
    this.countRate = tvCountRate;
    this.fullScoreCount = tvFullScoreCount;
    this.scoreRate = tvScoreRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionNoScoreStatValueRightItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionNoScoreStatValueRightItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater take layout params from the
    // parent, while the explicit addView below decides attachment.
    View root = inflater.inflate(R.layout.item_question_no_score_stat_value_right_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionNoScoreStatValueRightItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // If both tv_count_rate and tv_score_rate are missing, only tv_count_rate is reported, since
      // the block exits at the first null.
      id = R.id.tv_count_rate;
      TextView tvCountRate = rootView.findViewById(id);
      if (tvCountRate == null) {
        break missingId;
      }

      id = R.id.tv_full_score_count;
      TextView tvFullScoreCount = rootView.findViewById(id);
      if (tvFullScoreCount == null) {
        break missingId;
      }

      id = R.id.tv_score_rate;
      TextView tvScoreRate = rootView.findViewById(id);
      if (tvScoreRate == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a LinearLayout throws ClassCastException even
      // when all three children were found.
      return new ItemQuestionNoScoreStatValueRightItemBinding((LinearLayout) rootView, tvCountRate,
          tvFullScoreCount, tvScoreRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
