/*
 * Holds the views of one item_correction_rate_info_layout tree: a LinearLayout root and four
 * TextViews, found once so callers set their text through fields. inflate builds the tree and
 * defers to bind, the only caller of the private constructor. bind checks that every child exists
 * before anything is returned.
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

public final class ItemCorrectionRateInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvJudgingRate;

  @NonNull
  public final TextView tvRankName;

  @NonNull
  public final TextView tvSubmitRate;

  private ItemCorrectionRateInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGroupName, @NonNull TextView tvJudgingRate, @NonNull TextView tvRankName,
      @NonNull TextView tvSubmitRate) {
    this.rootView = rootView;
    this.tvGroupName = tvGroupName;
    this.tvJudgingRate = tvJudgingRate;
    this.tvRankName = tvRankName;
    this.tvSubmitRate = tvSubmitRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCorrectionRateInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCorrectionRateInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent, while
    // attachment is left to the flag checked next.
    View root = inflater.inflate(R.layout.item_correction_rate_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCorrectionRateInfoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each step overwrites id before its lookup, so leaving the block after a failed step keeps
    // exactly the id that was not found. With four lookups, a missing tv_rank_name is reported
    // even if tv_submit_rate is missing too.
    missingId: {
      id = R.id.tv_group_name;
      TextView tvGroupName = (TextView) rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_judging_rate;
      TextView tvJudgingRate = (TextView) rootView.findViewById(id);
      if (tvJudgingRate == null) {
        break missingId;
      }

      id = R.id.tv_rank_name;
      TextView tvRankName = (TextView) rootView.findViewById(id);
      if (tvRankName == null) {
        break missingId;
      }

      id = R.id.tv_submit_rate;
      TextView tvSubmitRate = (TextView) rootView.findViewById(id);
      if (tvSubmitRate == null) {
        break missingId;
      }

      // Nothing is constructed until all four views are found, so a returned binding never has a
      // null field. The root must be a LinearLayout for this cast.
      return new ItemCorrectionRateInfoLayoutBinding((LinearLayout) rootView, tvGroupName,
          tvJudgingRate, tvRankName, tvSubmitRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
