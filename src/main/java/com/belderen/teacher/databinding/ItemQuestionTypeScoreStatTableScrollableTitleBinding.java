/*
 * Wraps the scrollable table's title layout, which has no child views the binding needs, so the
 * binding holds only its root.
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

public final class ItemQuestionTypeScoreStatTableScrollableTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemQuestionTypeScoreStatTableScrollableTitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionTypeScoreStatTableScrollableTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionTypeScoreStatTableScrollableTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root is what gets returned. With attachToParent true, a
    // null parent throws in addView.
    View root = inflater.inflate(R.layout.item_question_type_score_stat_table_scrollable_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionTypeScoreStatTableScrollableTitleBinding bind(@NonNull View rootView) {
    // Unlike the sibling bindings there is no child lookup, so this explicit check is the only
    // validation; a null root throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout or the cast throws ClassCastException.
    return new ItemQuestionTypeScoreStatTableScrollableTitleBinding((LinearLayout) rootView);
  }
}
