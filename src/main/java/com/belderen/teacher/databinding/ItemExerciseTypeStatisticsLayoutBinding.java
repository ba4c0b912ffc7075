/*
 * Gives typed access to the four TextViews of item_exercise_type_statistics_layout. The flow is
 * inflate, then bind, or bind alone on a view the caller has already inflated. bind returns an
 * instance only after all four IDs resolve under the root. On the first miss it throws with that
 * ID's resource name.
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

public final class ItemExerciseTypeStatisticsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreRate;

  @NonNull
  public final TextView tvSee;

  private ItemExerciseTypeStatisticsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvName, @NonNull TextView tvScore, @NonNull TextView tvScoreRate,
      @NonNull TextView tvSee) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvScore = tvScore;
    this.tvScoreRate = tvScoreRate;
    this.tvSee = tvSee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExerciseTypeStatisticsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the caller must set layout params or add the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExerciseTypeStatisticsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build layout params. Attaching is done
    // by hand below, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_exercise_type_statistics_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExerciseTypeStatisticsLayoutBinding bind(@NonNull View rootView) {
    // id holds the ID of the first view that could not be found, for the error below.
    int id;
    // Lookups run in a fixed order: name, score, score rate, then see. If tv_score is absent, id
    // still holds R.id.tv_score at the break, and tv_score_rate and tv_see are never searched.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = (TextView) rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_rate;
      TextView tvScoreRate = (TextView) rootView.findViewById(id);
      if (tvScoreRate == null) {
        break missingId;
      }

      id = R.id.tv_see;
      TextView tvSee = (TextView) rootView.findViewById(id);
      if (tvSee == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast fails with a ClassCastException
      // instead of the missing-view error.
      return new ItemExerciseTypeStatisticsLayoutBinding((LinearLayout) rootView, tvName, tvScore,
          tvScoreRate, tvSee);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
