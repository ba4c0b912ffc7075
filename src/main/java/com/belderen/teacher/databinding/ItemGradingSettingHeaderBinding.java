/*
 * Holds references to the twelve child views of item_grading_setting_header: two ImageViews, two
 * nested LinearLayouts and eight TextViews beneath a LinearLayout root. Views come either from
 * inflate, which builds the layout detached and optionally adds it to the parent, or from bind on
 * a view that is already in the hierarchy. bind checks the twelve ids one after another and throws
 * on the first absent one, so every public field is non-null once a binding exists. The fields are
 * final, so a binding stays tied to the views it was created with.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemGradingSettingHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two icons and the two layouts are typed as ImageView and LinearLayout. The views with
   * these ids must be of those classes, or a ClassCastException arises when the lookup result is
   * assigned.
   */
  @NonNull
  public final ImageView gradingIcon;

  @NonNull
  public final ImageView scoreIcon;

  @NonNull
  public final LinearLayout gradingNameLayout;

  @NonNull
  public final LinearLayout scoreNameLayout;

  @NonNull
  public final TextView currentGradingScore;

  @NonNull
  public final TextView gradingName;

  @NonNull
  public final TextView gradingScoreLimit;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView originScoreLimit;

  @NonNull
  public final TextView scoreName;

  @NonNull
  public final TextView specificRank;

  @NonNull
  public final TextView totalRankRate;

  private ItemGradingSettingHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView gradingIcon, @NonNull ImageView scoreIcon,
      @NonNull LinearLayout gradingNameLayout, @NonNull LinearLayout scoreNameLayout,
      @NonNull TextView currentGradingScore, @NonNull TextView gradingName,
      @NonNull TextView gradingScoreLimit, @NonNull TextView name,
      @NonNull TextView originScoreLimit, @NonNull TextView scoreName,
      @NonNull TextView specificRank, @NonNull TextView totalRankRate) {
    this.rootView = rootView;
    this.gradingIcon = gradingIcon;
    this.scoreIcon = scoreIcon;
    this.gradingNameLayout = gradingNameLayout;
    this.scoreNameLayout = scoreNameLayout;
    this.currentGradingScore = currentGradingScore;
    this.gradingName = gradingName;
    this.gradingScoreLimit = gradingScoreLimit;
    this.name = name;
    this.originScoreLimit = originScoreLimit;
    this.scoreName = scoreName;
    this.specificRank = specificRank;
    this.totalRankRate = totalRankRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGradingSettingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the result is never attached and carries no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGradingSettingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says; attaching is done by addView below. This keeps
    // the steps in the same order for both cases: inflate, then add, then bind.
    View root = inflater.inflate(R.layout.item_grading_setting_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGradingSettingHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    missingId: {
      // The order here is icons, then layouts, then text views. If both icon_score and tv_name
      // were absent, icon_score is checked first and is the one reported.
      id = R.id.icon_grading;
      ImageView gradingIcon = rootView.findViewById(id);
      if (gradingIcon == null) {
        break missingId;
      }

      id = R.id.icon_score;
      ImageView scoreIcon = rootView.findViewById(id);
      if (scoreIcon == null) {
        break missingId;
      }

      id = R.id.ll_grading_name;
      LinearLayout gradingNameLayout = rootView.findViewById(id);
      if (gradingNameLayout == null) {
        break missingId;
      }

      id = R.id.ll_score_name;
      LinearLayout scoreNameLayout = rootView.findViewById(id);
      if (scoreNameLayout == null) {
        break missingId;
      }

      id = R.id.tv_current_grading_score;
      TextView currentGradingScore = rootView.findViewById(id);
      if (currentGradingScore == null) {
        break missingId;
      }

      id = R.id.tv_grading_name;
      TextView gradingName = rootView.findViewById(id);
      if (gradingName == null) {
        break missingId;
      }

      id = R.id.tv_grading_score_limit;
      TextView gradingScoreLimit = rootView.findViewById(id);
      if (gradingScoreLimit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_origin_score_limit;
      TextView originScoreLimit = rootView.findViewById(id);
      if (originScoreLimit == null) {
        break missingId;
      }

      id = R.id.tv_score_name;
      TextView scoreName = rootView.findViewById(id);
      if (scoreName == null) {
        break missingId;
      }

      id = R.id.tv_specific_rank;
      TextView specificRank = rootView.findViewById(id);
      if (specificRank == null) {
        break missingId;
      }

      id = R.id.tv_total_rank_rate;
      TextView totalRankRate = rootView.findViewById(id);
      if (totalRankRate == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly. Eight of the
      // twelve children are TextViews, so swapping two of them would still compile but would bind
      // the wrong views.
      return new ItemGradingSettingHeaderBinding((LinearLayout) rootView, gradingIcon, scoreIcon,
          gradingNameLayout, scoreNameLayout, currentGradingScore, gradingName, gradingScoreLimit,
          name, originScoreLimit, scoreName, specificRank, totalRankRate);
    }
    // Reached only by a break, so id always names the lookup that returned null. The message joins
    // the fixed prefix and that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
