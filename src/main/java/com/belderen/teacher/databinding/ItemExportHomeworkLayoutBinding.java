/*
 * Binds item_export_homework_layout, whose root view is a CheckBox itself. bind does no ID
 * lookups: it casts the root once for each of the two fields, so both fields hold the same view.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemExportHomeworkLayoutBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  /**
   * Refers to the same object as rootView, so its checked state is the root's checked state.
   */
  @NonNull
  public final CheckBox checkbox;

  private ItemExportHomeworkLayoutBinding(@NonNull CheckBox rootView,
      @NonNull CheckBox checkbox) {
    this.rootView = rootView;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExportHomeworkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExportHomeworkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root. Attaching is done below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_export_homework_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExportHomeworkLayoutBinding bind(@NonNull View rootView) {
    // The only failure check, since no children are searched. A root of another type fails the
    // cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CheckBox checkbox = (CheckBox) rootView;

    return new ItemExportHomeworkLayoutBinding((CheckBox) rootView, checkbox);
  }
}
