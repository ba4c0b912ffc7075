/*
 * Binds layout header_homework_submit_status: a LinearLayout root holding an arrow ImageView and a
 * title TextView. bind looks up the arrow, takes the root itself as llHeaderContainer, looks up
 * the title and builds the binding. A missing child raises a NullPointerException naming its ID.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class HeaderHomeworkSubmitStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Refers to the root view itself, not to a child found by ID.
   */
  @NonNull
  public final LinearLayout llHeaderContainer;

  @NonNull
  public final TextView tvTitle;

  private HeaderHomeworkSubmitStatusBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrow, @NonNull LinearLayout llHeaderContainer,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llHeaderContainer = llHeaderContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderHomeworkSubmitStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderHomeworkSubmitStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but nothing is attached to it here; the addView below
    // needs it non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.header_homework_submit_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderHomeworkSubmitStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      // This cast sits between the two lookups, so a root of another type fails with
      // ClassCastException only when iv_arrow exists.
      LinearLayout llHeaderContainer = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HeaderHomeworkSubmitStatusBinding((LinearLayout) rootView, ivArrow,
          llHeaderContainer, tvTitle);
    }
    // id names whichever lookup failed: R.id.iv_arrow if the arrow is absent, otherwise
    // R.id.tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
