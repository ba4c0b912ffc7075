/*
 * Binds the scrollable table's row-header layout, exposing its name, question-relate and
 * question-type-weight TextViews. inflate produces the tree, and bind checks all three children in
 * turn, returning a binding only when none is missing.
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

public final class ItemQuestionTypeScoreStatTableScrollableRowHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView questionRelate;

  @NonNull
  public final TextView questionTypeWeight;

  private ItemQuestionTypeScoreStatTableScrollableRowHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvName, @NonNull TextView tvQuestionRelate,
      @NonNull TextView tvQuestionTypeWeight) {
    this.rootView = rootView;
    this.name = tvName;
    this.questionRelate = tvQuestionRelate;
    this.questionTypeWeight = tvQuestionTypeWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionTypeScoreStatTableScrollableRowHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Builds a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionTypeScoreStatTableScrollableRowHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Root is inflated unattached so that it, not parent, reaches bind. attachToParent true with a
    // null parent throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.item_question_type_score_stat_table_scrollable_row_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionTypeScoreStatTableScrollableRowHeaderBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // tv_name is looked up first, so if several children are absent the exception reports
      // tv_name.
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_question_relate;
      TextView tvQuestionRelate = rootView.findViewById(id);
      if (tvQuestionRelate == null) {
        break missingId;
      }

      id = R.id.tv_question_type_weight;
      TextView tvQuestionTypeWeight = rootView.findViewById(id);
      if (tvQuestionTypeWeight == null) {
        break missingId;
      }

      // The cast waits until all three lookups succeed; a root of another type throws
      // ClassCastException here.
      return new ItemQuestionTypeScoreStatTableScrollableRowHeaderBinding((LinearLayout) rootView,
          tvName, tvQuestionRelate, tvQuestionTypeWeight);
    }
    // id keeps the value set just before the failed lookup, for example tv_question_type_weight
    // when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
