/*
 * Binds the three TextViews of the scrollable table's cell-content layout to final fields. inflate
 * creates the layout and hands it to bind. bind looks the views up in a fixed order and throws on
 * the first one absent, so a returned binding always has all three.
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

public final class ItemQuestionTypeScoreStatTableScrollableCellContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countRate;

  @NonNull
  public final TextView fullScoreCount;

  @NonNull
  public final TextView scoreRate;

  private ItemQuestionTypeScoreStatTableScrollableCellContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCountRate, @NonNull TextView tvFullScoreCount,
      @NonNull TextView tvScoreRate) {
    this.rootView = rootView;
    this.countRate = tvCountRate;
    this.fullScoreCount = tvFullScoreCount;
    this.scoreRate = tvScoreRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionTypeScoreStatTableScrollableCellContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionTypeScoreStatTableScrollableCellContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps the inflated root as the value passed to
    // bind. A null parent with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.item_question_type_score_stat_table_scrollable_cell_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionTypeScoreStatTableScrollableCellContentBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order matters only for the error: if tv_count_rate and tv_full_score_count are both
      // missing, the exception names tv_count_rate.
      id = R.id.tv_count_rate;
      TextView tvCountRate = rootView.findViewById(id);
      if (tvCountRate == null) {
        break missingId;
      }

      id = R.id.tv_full_score_count;
      TextView tvFullScoreCount = rootView.findViewById(id);
      if (tvFullScoreCount == null) {
        break missingId;
      }

      id = R.id.tv_score_rate;
      TextView tvScoreRate = rootView.findViewById(id);
      if (tvScoreRate == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a wrong root type surfaces as
      // ClassCastException after the children are found.
      return new ItemQuestionTypeScoreStatTableScrollableCellContentBinding((LinearLayout) rootView,
          tvCountRate, tvFullScoreCount, tvScoreRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
