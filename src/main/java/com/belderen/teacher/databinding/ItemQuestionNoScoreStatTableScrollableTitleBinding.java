/*
 * Inflates the item_question_no_score_stat_table_scrollable_title resource and wraps its
 * LinearLayout root. No child views are bound, so bind only rejects null and casts the root.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemQuestionNoScoreStatTableScrollableTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemQuestionNoScoreStatTableScrollableTitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionNoScoreStatTableScrollableTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionNoScoreStatTableScrollableTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Deferring attachment keeps the returned root as the inflated layout. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_question_no_score_stat_table_scrollable_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionNoScoreStatTableScrollableTitleBinding bind(@NonNull View rootView) {
    // With no child lookups to dereference rootView, a null would otherwise pass through the cast
    // and be stored, so it is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ItemQuestionNoScoreStatTableScrollableTitleBinding((LinearLayout) rootView);
  }
}
