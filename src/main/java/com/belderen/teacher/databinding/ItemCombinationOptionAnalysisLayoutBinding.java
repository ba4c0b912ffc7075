/*
 * Binds R.layout.item_combination_option_analysis_layout, exposing the TextViews tv_combination,
 * tv_count_rate and tv_person_count from its LinearLayout root. The inflate overloads create the
 * tree and delegate to bind, which resolves the three IDs in that order. bind either builds the
 * binding with all of them or throws a NullPointerException naming the first one not found.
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

public final class ItemCombinationOptionAnalysisLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCombination;

  @NonNull
  public final TextView tvCountRate;

  @NonNull
  public final TextView tvPersonCount;

  private ItemCombinationOptionAnalysisLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCombination, @NonNull TextView tvCountRate,
      @NonNull TextView tvPersonCount) {
    this.rootView = rootView;
    this.tvCombination = tvCombination;
    this.tvCountRate = tvCountRate;
    this.tvPersonCount = tvPersonCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent LayoutParams and no attachment.
   */
  @NonNull
  public static ItemCombinationOptionAnalysisLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCombinationOptionAnalysisLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides LayoutParams here; the root itself is returned and passed to bind.
    View root = inflater.inflate(R.layout.item_combination_option_analysis_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCombinationOptionAnalysisLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; if tv_count_rate is absent, id is R.id.tv_count_rate at
    // the break and tv_person_count is skipped.
    missingId: {
      id = R.id.tv_combination;
      TextView tvCombination = rootView.findViewById(id);
      if (tvCombination == null) {
        break missingId;
      }

      id = R.id.tv_count_rate;
      TextView tvCountRate = rootView.findViewById(id);
      if (tvCountRate == null) {
        break missingId;
      }

      id = R.id.tv_person_count;
      TextView tvPersonCount = rootView.findViewById(id);
      if (tvPersonCount == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ItemCombinationOptionAnalysisLayoutBinding((LinearLayout) rootView, tvCombination,
          tvCountRate, tvPersonCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
