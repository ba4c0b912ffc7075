/*
 * Binds layout header_ordered_selected_exercise, a RelativeLayout root with a subject TextView and
 * a plain View used as vPreviousGroupBottomDivider. inflate builds the tree and calls bind, which
 * finds both children by ID in that order. bind casts the root only once both are present, and
 * otherwise throws a NullPointerException naming the ID that was missing.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class HeaderOrderedSelectedExerciseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvOrderedExerciseListSubject;

  /**
   * Typed as a plain View, so any widget with ID v_previous_group_bottom_divider satisfies the
   * lookup.
   */
  @NonNull
  public final View vPreviousGroupBottomDivider;

  private HeaderOrderedSelectedExerciseBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvOrderedExerciseListSubject, @NonNull View vPreviousGroupBottomDivider) {
    this.rootView = rootView;
    this.tvOrderedExerciseListSubject = tvOrderedExerciseListSubject;
    this.vPreviousGroupBottomDivider = vPreviousGroupBottomDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderOrderedSelectedExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderOrderedSelectedExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the parent only provides layout params; the explicit addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.header_ordered_selected_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderOrderedSelectedExerciseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_ordered_exercise_list_subject;
      TextView tvOrderedExerciseListSubject = rootView.findViewById(id);
      if (tvOrderedExerciseListSubject == null) {
        break missingId;
      }

      id = R.id.v_previous_group_bottom_divider;
      View vPreviousGroupBottomDivider = rootView.findViewById(id);
      if (vPreviousGroupBottomDivider == null) {
        break missingId;
      }

      return new HeaderOrderedSelectedExerciseBinding((RelativeLayout) rootView,
          tvOrderedExerciseListSubject, vPreviousGroupBottomDivider);
    }
    // If both children are missing, only tv_ordered_exercise_list_subject is reported, since the
    // walk stops at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
