/*
 * Wraps the item_homework_question_rate_header layout, whose LinearLayout root has no child views
 * bound by id, so the binding carries only that root.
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

public final class ItemHomeworkQuestionRateHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private ItemHomeworkQuestionRateHeaderBinding(@NonNull LinearLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHomeworkQuestionRateHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes give no layout params until the caller adds
    // the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeworkQuestionRateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; addView below attaches the root and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_homework_question_rate_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeworkQuestionRateHeaderBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check, and a null view fails here with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a LinearLayout.
    return new ItemHomeworkQuestionRateHeaderBinding((LinearLayout) rootView);
  }
}
