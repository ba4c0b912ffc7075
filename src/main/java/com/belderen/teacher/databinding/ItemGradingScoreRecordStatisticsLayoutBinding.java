/*
 * Binds the item_grading_score_record_statistics_layout row, a LinearLayout with five text views,
 * to typed fields. inflate builds the view tree and hands the root to bind, which looks up each
 * text view by id in a fixed order. The binding is created only when all five are found. The first
 * absent one stops the search and is named in a NullPointerException.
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

public final class ItemGradingScoreRecordStatisticsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAssignScore;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGradingName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRate;

  private ItemGradingScoreRecordStatisticsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAssignScore, @NonNull TextView tvCount,
      @NonNull TextView tvGradingName, @NonNull TextView tvName, @NonNull TextView tvRate) {
    this.rootView = rootView;
    this.tvAssignScore = tvAssignScore;
    this.tvCount = tvCount;
    this.tvGradingName = tvGradingName;
    this.tvName = tvName;
    this.tvRate = tvRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGradingScoreRecordStatisticsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGradingScoreRecordStatisticsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the LinearLayout root itself; attaching to parent, if requested,
    // happens by addView afterwards.
    View root = inflater.inflate(R.layout.item_grading_score_record_statistics_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGradingScoreRecordStatisticsLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    // The order is tv_assign_score, tv_count, tv_grading_name, tv_name, tv_rate. With the first
    // three present and tv_name absent, the break leaves id at R.id.tv_name and tv_rate is never
    // looked up.
    missingId: {
      id = R.id.tv_assign_score;
      TextView tvAssignScore = (TextView) rootView.findViewById(id);
      if (tvAssignScore == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_grading_name;
      TextView tvGradingName = (TextView) rootView.findViewById(id);
      if (tvGradingName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = (TextView) rootView.findViewById(id);
      if (tvRate == null) {
        break missingId;
      }

      // All five lookups succeeded here; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ItemGradingScoreRecordStatisticsLayoutBinding((LinearLayout) rootView,
          tvAssignScore, tvCount, tvGradingName, tvName, tvRate);
    }
    // Reached only by a break, so id always holds the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
