/*
 * Binds a layout consisting of one TextView used as the name field. bind checks and casts the
 * root, and tvName and getRoot() refer to that same view.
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

/**
 * ViewBinding for R.layout.item_absent_student_layout
 */
public final class ItemAbsentStudentLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvName;

  private ItemAbsentStudentLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAbsentStudentLayoutBinding bind(@NonNull View rootView) {
    // Fails fast on null, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException here if the layout root is not a TextView.
    TextView tvName = (TextView) rootView;

    return new ItemAbsentStudentLayoutBinding((TextView) rootView, tvName);
  }

  @NonNull
  public static ItemAbsentStudentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAbsentStudentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. addView below runs only when requested and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_absent_student_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
