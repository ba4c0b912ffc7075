/*
 * Inflates the item_question_no_layout resource and binds its FrameLayout root, one ImageView and
 * one AppCompatTextView into final fields. The inflate overloads delegate to bind. bind checks the
 * two child IDs in order and throws a NullPointerException naming the first one not found, so a
 * returned binding never has a null field.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemQuestionNoLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView mark;

  @NonNull
  public final AppCompatTextView name;

  private ItemQuestionNoLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivMark,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.mark = ivMark;
    this.name = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionNoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionNoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind always receives the layout's own root. When
    // attachToParent is true, the caller's parent must be non-null.
    View root = inflater.inflate(R.layout.item_question_no_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionNoLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.iv_mark;
      ImageView ivMark = rootView.findViewById(id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // The view found under this ID must be an AppCompatTextView or a subclass. Any other type
      // fails this assignment with ClassCastException rather than taking the missing-view path.
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemQuestionNoLayoutBinding((FrameLayout) rootView, ivMark, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
