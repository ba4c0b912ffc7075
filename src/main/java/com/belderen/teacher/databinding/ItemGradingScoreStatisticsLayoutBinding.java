/*
 * Holds typed references to the six TextViews of the item_grading_score_statistics_layout layout,
 * whose root must be a LinearLayout. Callers either inflate the layout through one of the two
 * inflate overloads, which both end in bind, or pass a view that is already inflated to bind
 * directly. bind looks each child up by id in a fixed order and fails on the first one that is
 * absent, so a returned binding never holds a null view.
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

public final class ItemGradingScoreStatisticsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView assignScore;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView gradingName;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView rate;

  @NonNull
  public final TextView see;

  private ItemGradingScoreStatisticsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView assignScore, @NonNull TextView count, @NonNull TextView gradingName,
      @NonNull TextView name, @NonNull TextView rate, @NonNull TextView see) {
    this.rootView = rootView;
    this.assignScore = assignScore;
    this.count = count;
    this.gradingName = gradingName;
    this.name = name;
    this.rate = rate;
    this.see = see;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGradingScoreStatisticsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGradingScoreStatisticsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false keeps the view
    // detached. Because the view is added afterwards only when asked, a null parent is fine here,
    // but attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_grading_score_statistics_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGradingScoreStatisticsLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    missingId: {
      id = R.id.tv_assign_score;
      TextView assignScore = rootView.findViewById(id);
      if (assignScore == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.tv_grading_name;
      TextView gradingName = rootView.findViewById(id);
      if (gradingName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView rate = rootView.findViewById(id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.tv_see;
      TextView see = rootView.findViewById(id);
      if (see == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type makes this throw
      // ClassCastException instead of the absent-view error.
      return new ItemGradingScoreStatisticsLayoutBinding((LinearLayout) rootView, assignScore,
          count, gradingName, name, rate, see);
    }
    // If tv_assign_score is found but tv_count is not, the block is left with id still set to
    // R.id.tv_count, so that is the name the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
