/*
 * Wraps the item_exercise_type_record_analysis_layout resource so callers reach its seven
 * TextViews through typed fields instead of repeated lookups. Both inflate overloads end in bind,
 * and a caller holding an already inflated view can call bind directly. bind looks up each child
 * by ID in a fixed order and builds the object only when every one is found. Otherwise it throws,
 * naming the first ID it could not find.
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

public final class ItemExerciseTypeRecordAnalysisLayoutBinding implements ViewBinding {
  /**
   * Holds the layout's top view. bind casts the passed view to LinearLayout, so the layout's root
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDifficult;

  @NonNull
  public final TextView tvDistinction;

  @NonNull
  public final TextView tvFullScore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreRate;

  private ItemExerciseTypeRecordAnalysisLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDifficult, @NonNull TextView tvDistinction,
      @NonNull TextView tvFullScore, @NonNull TextView tvName, @NonNull TextView tvRate,
      @NonNull TextView tvScore, @NonNull TextView tvScoreRate) {
    this.rootView = rootView;
    this.tvDifficult = tvDifficult;
    this.tvDistinction = tvDistinction;
    this.tvFullScore = tvFullScore;
    this.tvName = tvName;
    this.tvRate = tvRate;
    this.tvScore = tvScore;
    this.tvScoreRate = tvScoreRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExerciseTypeRecordAnalysisLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExerciseTypeRecordAnalysisLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from parent without adding it. The add happens just below instead, and it needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_exercise_type_record_analysis_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExerciseTypeRecordAnalysisLayoutBinding bind(@NonNull View rootView) {
    // id holds the ID of the first view that could not be found, for the error below.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the absent view. For example,
    // if tv_difficult and tv_distinction are found but tv_full_score is not, control jumps out
    // here and the remaining four lookups never run.
    missingId: {
      id = R.id.tv_difficult;
      TextView tvDifficult = (TextView) rootView.findViewById(id);
      if (tvDifficult == null) {
        break missingId;
      }

      id = R.id.tv_distinction;
      TextView tvDistinction = (TextView) rootView.findViewById(id);
      if (tvDistinction == null) {
        break missingId;
      }

      id = R.id.tv_full_score;
      TextView tvFullScore = (TextView) rootView.findViewById(id);
      if (tvFullScore == null) {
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

      return new ItemExerciseTypeRecordAnalysisLayoutBinding((LinearLayout) rootView, tvDifficult,
          tvDistinction, tvFullScore, tvName, tvRate, tvScore, tvScoreRate);
    }
    // getResourceName returns a package:type/entry name, so the message ends with something like
    // id/tv_full_score rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
