/*
 * Binds a layout with a LinearLayout root and five TextViews found by tv_grade_rank,
 * tv_group_rank, tv_name, tv_score and tv_see. inflate creates the tree and delegates to bind.
 * bind checks the ids in that order and builds the binding only if all five are found, so every
 * public field is non-null on a returned instance.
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

public final class ItemScoreRankStatisticsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gradeRank;

  @NonNull
  public final TextView groupRank;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView score;

  /**
   * Bound from tv_see, not from an id matching this field's name.
   */
  @NonNull
  public final TextView seeText;

  private ItemScoreRankStatisticsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView gradeRank, @NonNull TextView groupRank, @NonNull TextView name,
      @NonNull TextView score, @NonNull TextView seeText) {
    this.rootView = rootView;
    this.gradeRank = gradeRank;
    this.groupRank = groupRank;
    this.name = name;
    this.score = score;
    this.seeText = seeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoreRankStatisticsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the root is created without parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreRankStatisticsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below does the attaching, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_score_rank_statistics_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreRankStatisticsLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // If tv_grade_rank is present but tv_group_rank is not, the break leaves id at tv_group_rank
    // and the later lookups are never run.
    missingId: {
      id = R.id.tv_grade_rank;
      TextView gradeRank = rootView.findViewById(id);
      if (gradeRank == null) {
        break missingId;
      }

      id = R.id.tv_group_rank;
      TextView groupRank = rootView.findViewById(id);
      if (groupRank == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      id = R.id.tv_see;
      TextView seeText = rootView.findViewById(id);
      if (seeText == null) {
        break missingId;
      }

      return new ItemScoreRankStatisticsLayoutBinding((LinearLayout) rootView, gradeRank, groupRank,
          name, score, seeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException rather than returning null, so callers never receive a
    // partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
