/*
 * Inflates the item_question_no_score_stat_table_scrollable_row_header resource and binds its
 * LinearLayout root and two TextViews. bind looks up the two IDs in order and throws a
 * NullPointerException naming the first missing one. It casts the root only after that, so a root
 * of the wrong type is reported only after both child checks pass.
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

public final class ItemQuestionNoScoreStatTableScrollableRowHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView questionNo;

  @NonNull
  public final TextView questionType;

  private ItemQuestionNoScoreStatTableScrollableRowHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvQuestionNo, @NonNull TextView tvQuestionType) {
    this.rootView = rootView;
    this.questionNo = tvQuestionNo;
    this.questionType = tvQuestionType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionNoScoreStatTableScrollableRowHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionNoScoreStatTableScrollableRowHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Adding to it happens explicitly
    // afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_question_no_score_stat_table_scrollable_row_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionNoScoreStatTableScrollableRowHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so a matching ID anywhere in the
      // inflated tree satisfies the check.
      id = R.id.tv_question_no;
      TextView tvQuestionNo = rootView.findViewById(id);
      if (tvQuestionNo == null) {
        break missingId;
      }

      id = R.id.tv_question_type;
      TextView tvQuestionType = rootView.findViewById(id);
      if (tvQuestionType == null) {
        break missingId;
      }

      // Unlike bindings whose root is also a public field, this one keeps the root private and
      // reachable only through getRoot.
      return new ItemQuestionNoScoreStatTableScrollableRowHeaderBinding((LinearLayout) rootView,
          tvQuestionNo, tvQuestionType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
