/*
 * Wraps dialog_item_question_no_layout, a FrameLayout that stacks an ImageView over or under a
 * TextView, in a holder with typed references. Inflation and binding share one path: inflate
 * builds the view tree and then calls bind. bind looks up iv_mark and tv_name in that order and
 * throws on the first that is missing, so the image and the label are both present in any returned
 * holder.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class DialogItemQuestionNoLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView mark;

  @NonNull
  public final TextView name;

  private DialogItemQuestionNoLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView mark,
      @NonNull TextView name) {
    this.root = rootView;
    this.mark = mark;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogItemQuestionNoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemQuestionNoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams at this step; attaching happens just after, and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_item_question_no_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemQuestionNoLayoutBinding bind(@NonNull View rootView) {
    // Throws with the resource name of the first required view that is missing.
    int id;
    // The labelled block lets each check leave early with its ID set, and only the successful path
    // reaches the return inside it.
    missingId: {
      ImageView mark = rootView.findViewById(R.id.iv_mark);
      if (mark == null) {
        id = R.id.iv_mark;
        break missingId;
      }
      TextView name = rootView.findViewById(R.id.tv_name);
      if (name == null) {
        id = R.id.tv_name;
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a FrameLayout.
      return new DialogItemQuestionNoLayoutBinding((FrameLayout) rootView, mark, name);
    }
    // getResourceName turns the numeric ID into a readable name such as package:id/iv_mark. It
    // throws Resources.NotFoundException if the ID does not belong to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
