/*
 * Binds one entry of a report scoring ranking, made of an avatar plus rank, name, rate and score
 * text, from item_report_scoring_rank. inflate creates the view tree, adds it to a parent only on
 * request, and then calls bind. bind resolves the five children and either returns a binding
 * holding all of them or throws a NullPointerException that names the missing ID.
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

public final class ItemReportScoringRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView index;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView rate;

  @NonNull
  public final TextView scoring;

  /**
   * Four TextView parameters sit next to each other, so a reordered argument list at the call site
   * would put, for example, the rate text into the score field with no compile error.
   */
  private ItemReportScoringRankBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull TextView tvReportScoringRankIndex, @NonNull TextView tvReportScoringRankName,
      @NonNull TextView tvReportScoringRankRate, @NonNull TextView tvReportScoringRankScoring) {
    this.rootView = rootView;
    this.avatar = ivAvatar;
    this.index = tvReportScoringRankIndex;
    this.name = tvReportScoringRankName;
    this.rate = tvReportScoringRankRate;
    this.scoring = tvReportScoringRankScoring;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportScoringRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportScoringRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the row get layout params from that
    // parent while the caller decides whether to add it.
    View root = inflater.inflate(R.layout.item_report_scoring_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportScoringRankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order of lookups is avatar, index, name, rate, then scoring. For example, if both the
    // name and rate views are missing, id is R.id.tv_report_scoring_rank_name at the break and
    // only that one is reported.
    missingId: {
      id = R.id.iv_avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tv_report_scoring_rank_index;
      TextView index = rootView.findViewById(id);
      if (index == null) {
        break missingId;
      }

      id = R.id.tv_report_scoring_rank_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_report_scoring_rank_rate;
      TextView rate = rootView.findViewById(id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.tv_report_scoring_rank_scoring;
      TextView scoring = rootView.findViewById(id);
      if (scoring == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new ItemReportScoringRankBinding((LinearLayout) rootView, avatar, index, name, rate,
          scoring);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
