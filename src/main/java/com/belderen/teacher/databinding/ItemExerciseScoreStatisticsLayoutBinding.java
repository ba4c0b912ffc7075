/*
 * Binds the LinearLayout-rooted item_exercise_score_statistics_layout layout to typed fields: a
 * LinearLayout found by ll_name and six text views. inflate builds the tree and passes its root to
 * bind. bind resolves the seven ids in a fixed order and builds the binding only if each lookup
 * returns a view; the first gap ends binding with an exception naming that id.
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

public final class ItemExerciseScoreStatisticsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id like the text views, so a tree without ll_name fails bind at its very first step.
   */
  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView tvAvgScore;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFullScore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScoreRate;

  @NonNull
  public final TextView tvSee;

  private ItemExerciseScoreStatisticsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llName, @NonNull TextView tvAvgScore, @NonNull TextView tvCount,
      @NonNull TextView tvFullScore, @NonNull TextView tvName, @NonNull TextView tvScoreRate,
      @NonNull TextView tvSee) {
    this.rootView = rootView;
    this.llName = llName;
    this.tvAvgScore = tvAvgScore;
    this.tvCount = tvCount;
    this.tvFullScore = tvFullScore;
    this.tvName = tvName;
    this.tvScoreRate = tvScoreRate;
    this.tvSee = tvSee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExerciseScoreStatisticsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout parameters come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExerciseScoreStatisticsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the root joins the parent only through the explicit addView
    // below.
    View root = inflater.inflate(R.layout.item_exercise_score_statistics_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExerciseScoreStatisticsLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // ll_name is checked first, so when it is missing the error names it, whatever text views
      // are also absent.
      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.tv_avg_score;
      TextView tvAvgScore = rootView.findViewById(id);
      if (tvAvgScore == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_full_score;
      TextView tvFullScore = rootView.findViewById(id);
      if (tvFullScore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_score_rate;
      TextView tvScoreRate = rootView.findViewById(id);
      if (tvScoreRate == null) {
        break missingId;
      }

      id = R.id.tv_see;
      TextView tvSee = rootView.findViewById(id);
      if (tvSee == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, checked only after
      // all seven lookups succeed.
      return new ItemExerciseScoreStatisticsLayoutBinding((LinearLayout) rootView, llName,
          tvAvgScore, tvCount, tvFullScore, tvName, tvScoreRate, tvSee);
    }
    // If only tv_see is absent, six lookups succeed and the message ends with the resource name of
    // tv_see.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
