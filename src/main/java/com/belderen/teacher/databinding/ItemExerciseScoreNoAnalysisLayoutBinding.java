/*
 * Binds the item_exercise_score_no_analysis_layout layout, a LinearLayout whose tree holds seven
 * text views, to typed public fields. inflate creates the tree, adds it to a parent if asked, and
 * hands the root to bind. bind resolves the seven ids in order and builds the binding only when
 * every one is present; otherwise it throws naming the first missing id.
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

public final class ItemExerciseScoreNoAnalysisLayoutBinding implements ViewBinding {
  /**
   * This is the view bind was called on, returned unchanged by getRoot, not a child looked up by
   * id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAvgScore;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvHuikeNo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvSchoolNo;

  @NonNull
  public final TextView tvScoreRate;

  private ItemExerciseScoreNoAnalysisLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAvgScore, @NonNull TextView tvCount, @NonNull TextView tvHuikeNo,
      @NonNull TextView tvName, @NonNull TextView tvRank, @NonNull TextView tvSchoolNo,
      @NonNull TextView tvScoreRate) {
    this.rootView = rootView;
    this.tvAvgScore = tvAvgScore;
    this.tvCount = tvCount;
    this.tvHuikeNo = tvHuikeNo;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.tvSchoolNo = tvSchoolNo;
    this.tvScoreRate = tvScoreRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExerciseScoreNoAnalysisLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller owns placing getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExerciseScoreNoAnalysisLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below is the only place the root joins the parent.
    View root = inflater.inflate(R.layout.item_exercise_score_no_analysis_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExerciseScoreNoAnalysisLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups follow the order of the field declarations, and that order decides which id the
      // error reports.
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

      id = R.id.tv_huike_no;
      TextView tvHuikeNo = rootView.findViewById(id);
      if (tvHuikeNo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_school_no;
      TextView tvSchoolNo = rootView.findViewById(id);
      if (tvSchoolNo == null) {
        break missingId;
      }

      id = R.id.tv_score_rate;
      TextView tvScoreRate = rootView.findViewById(id);
      if (tvScoreRate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, which is reached
      // only after all seven lookups succeed.
      return new ItemExerciseScoreNoAnalysisLayoutBinding((LinearLayout) rootView, tvAvgScore,
          tvCount, tvHuikeNo, tvName, tvRank, tvSchoolNo, tvScoreRate);
    }
    // For example, a tree with tv_rank missing passes the first four checks and fails with
    // tv_rank's name, leaving tv_school_no and tv_score_rate unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
