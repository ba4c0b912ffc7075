/*
 * Gives typed access to the fourteen child views of item_grading_setting_layout: eight EditTexts,
 * one ImageView, two nested LinearLayouts and three TextViews under a LinearLayout root. Both
 * inflate overloads inflate the layout detached, optionally add the root to the parent, and hand
 * the result to bind. bind resolves every id in the order the fields are declared and throws a
 * NullPointerException naming the first id it cannot find, so a returned binding has no null
 * field. The binding keeps no state beyond these final references, which callers use directly.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemGradingSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The eight EditText fields are public and final, so a caller can change their text or listeners
   * but cannot replace them with different views.
   */
  @NonNull
  public final EditText currentGradingScore;

  @NonNull
  public final EditText gradingName;

  @NonNull
  public final EditText gradingScoreLowerLimit;

  @NonNull
  public final EditText gradingScoreUpperLimit;

  @NonNull
  public final EditText originScoreLowerLimit;

  @NonNull
  public final EditText originScoreUpperLimit;

  @NonNull
  public final EditText specificRank;

  @NonNull
  public final EditText totalRankRate;

  @NonNull
  public final ImageView deleteIcon;

  /**
   * specificRankLayout and totalRankRateLayout are containers found by id inside the root. They
   * are separate from the EditTexts specificRank and totalRankRate, which share part of their
   * names.
   */
  @NonNull
  public final LinearLayout specificRankLayout;

  @NonNull
  public final LinearLayout totalRankRateLayout;

  @NonNull
  public final TextView grading;

  @NonNull
  public final TextView rankRateTips;

  @NonNull
  public final TextView specificRankTips;

  private ItemGradingSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText currentGradingScore, @NonNull EditText gradingName,
      @NonNull EditText gradingScoreLowerLimit, @NonNull EditText gradingScoreUpperLimit,
      @NonNull EditText originScoreLowerLimit, @NonNull EditText originScoreUpperLimit,
      @NonNull EditText specificRank, @NonNull EditText totalRankRate,
      @NonNull ImageView deleteIcon, @NonNull LinearLayout specificRankLayout,
      @NonNull LinearLayout totalRankRateLayout, @NonNull TextView grading,
      @NonNull TextView rankRateTips, @NonNull TextView specificRankTips) {
    this.rootView = rootView;
    this.currentGradingScore = currentGradingScore;
    this.gradingName = gradingName;
    this.gradingScoreLowerLimit = gradingScoreLowerLimit;
    this.gradingScoreUpperLimit = gradingScoreUpperLimit;
    this.originScoreLowerLimit = originScoreLowerLimit;
    this.originScoreUpperLimit = originScoreUpperLimit;
    this.specificRank = specificRank;
    this.totalRankRate = totalRankRate;
    this.deleteIcon = deleteIcon;
    this.specificRankLayout = specificRankLayout;
    this.totalRankRateLayout = totalRankRateLayout;
    this.grading = grading;
    this.rankRateTips = rankRateTips;
    this.specificRankTips = specificRankTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGradingSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created without a parent, and the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGradingSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_grading_setting_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore requires a non-null parent even
      // though the parameter allows null otherwise.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGradingSettingLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    missingId: {
      // For example, a layout lacking only et_specific_rank passes the first six lookups and
      // breaks on the seventh, with id equal to R.id.et_specific_rank.
      id = R.id.et_current_grading_score;
      EditText currentGradingScore = rootView.findViewById(id);
      if (currentGradingScore == null) {
        break missingId;
      }

      id = R.id.et_grading_name;
      EditText gradingName = rootView.findViewById(id);
      if (gradingName == null) {
        break missingId;
      }

      id = R.id.et_grading_score_lower_limit;
      EditText gradingScoreLowerLimit = rootView.findViewById(id);
      if (gradingScoreLowerLimit == null) {
        break missingId;
      }

      id = R.id.et_grading_score_upper_limit;
      EditText gradingScoreUpperLimit = rootView.findViewById(id);
      if (gradingScoreUpperLimit == null) {
        break missingId;
      }

      id = R.id.et_origin_score_lower_limit;
      EditText originScoreLowerLimit = rootView.findViewById(id);
      if (originScoreLowerLimit == null) {
        break missingId;
      }

      id = R.id.et_origin_score_upper_limit;
      EditText originScoreUpperLimit = rootView.findViewById(id);
      if (originScoreUpperLimit == null) {
        break missingId;
      }

      id = R.id.et_specific_rank;
      EditText specificRank = rootView.findViewById(id);
      if (specificRank == null) {
        break missingId;
      }

      id = R.id.et_total_rank_rate;
      EditText totalRankRate = rootView.findViewById(id);
      if (totalRankRate == null) {
        break missingId;
      }

      // The ImageView, LinearLayout and TextView lookups follow the EditTexts. Assigning the
      // findViewById result to these typed locals throws ClassCastException if a view with that id
      // has a different class.
      id = R.id.ic_delete;
      ImageView deleteIcon = rootView.findViewById(id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.ll_specific_rank;
      LinearLayout specificRankLayout = rootView.findViewById(id);
      if (specificRankLayout == null) {
        break missingId;
      }

      id = R.id.ll_total_rank_rate;
      LinearLayout totalRankRateLayout = rootView.findViewById(id);
      if (totalRankRateLayout == null) {
        break missingId;
      }

      id = R.id.tv_grading;
      TextView grading = rootView.findViewById(id);
      if (grading == null) {
        break missingId;
      }

      id = R.id.tv_rank_rate_tips;
      TextView rankRateTips = rootView.findViewById(id);
      if (rankRateTips == null) {
        break missingId;
      }

      id = R.id.tv_specific_rank_tips;
      TextView specificRankTips = rootView.findViewById(id);
      if (specificRankTips == null) {
        break missingId;
      }

      // There are fifteen arguments: the fourteen views found above plus the root cast to
      // LinearLayout. The cast throws ClassCastException if the inflated root is any other type.
      return new ItemGradingSettingLayoutBinding((LinearLayout) rootView, currentGradingScore,
          gradingName, gradingScoreLowerLimit, gradingScoreUpperLimit, originScoreLowerLimit,
          originScoreUpperLimit, specificRank, totalRankRate, deleteIcon, specificRankLayout,
          totalRankRateLayout, grading, rankRateTips, specificRankTips);
    }
    // The resource name of the first absent id, taken from the root's resources, becomes the
    // suffix of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
