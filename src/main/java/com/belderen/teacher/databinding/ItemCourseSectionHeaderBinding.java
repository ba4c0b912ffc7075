/*
 * Wraps an item_course_section_header tree whose root is itself the only bound view, a TextView,
 * so no child lookup is needed. inflate builds the view and passes it to bind, the only caller of
 * the private constructor.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemCourseSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private ItemCourseSectionHeaderBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseSectionHeaderBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only failure path, and it throws before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast to TextView and also serves as textView, so both fields hold the same
    // object. A root of another type throws ClassCastException.
    TextView textView = (TextView) rootView;

    return new ItemCourseSectionHeaderBinding((TextView) rootView, textView);
  }
}
