/*
 * Wraps a divider layout whose root is a RelativeLayout and which exposes no child views. The
 * inflate factories build the view, and bind checks it for null, casts it and wraps it.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class DividerStyle2Binding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns it without the caller casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  private DividerStyle2Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root; attaching by hand requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.divider_style2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerStyle2Binding bind(@NonNull View rootView) {
    // A null root is rejected before the cast, so the exception names rootView instead of failing
    // later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new DividerStyle2Binding((RelativeLayout) rootView);
  }
}
