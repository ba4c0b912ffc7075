/*
 * Binds the item_homework_exercise_section_header row and exposes its single name label and its
 * LinearLayout root, both fixed once bind has run. Callers get a binding through inflate, which
 * inflates and then binds, or by calling bind on a view they already hold.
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

public final class ItemHomeworkExerciseSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  private ItemHomeworkExerciseSectionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeworkExerciseSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeworkExerciseSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_homework_exercise_section_header, parent, false);
    if (attachToParent) {
      // Added after inflating rather than by the inflater, so bind below always receives the row
      // root and never the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeworkExerciseSectionHeaderBinding bind(@NonNull View rootView) {
    // tv_name is the only required child. If it is absent, bind throws before the root is cast.
    TextView name = (TextView) rootView.findViewById(R.id.tv_name);
    if (name == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.tv_name)));
    }

    return new ItemHomeworkExerciseSectionHeaderBinding((LinearLayout) rootView, name);
  }
}
