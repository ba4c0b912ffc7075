/*
 * Binds a section-header layout whose root is a single TextView. bind casts the root and exposes
 * it as header, and both inflate overloads inflate the layout and pass the result to bind.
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
 * ViewBinding for R.layout.item_absent_section_header
 */
public final class ItemAbsentSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView header;

  private ItemAbsentSectionHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAbsentSectionHeaderBinding bind(@NonNull View rootView) {
    // This check gives a NullPointerException naming rootView, even though the parameter is
    // annotated non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // header and getRoot() return the same TextView instance.
    TextView tvTitle = (TextView) rootView;

    return new ItemAbsentSectionHeaderBinding((TextView) rootView, tvTitle);
  }

  @NonNull
  public static ItemAbsentSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAbsentSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument overload reaches here with a null parent and false. In that case no layout
    // params from a parent are applied and addView is never called.
    View root = inflater.inflate(R.layout.item_absent_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
