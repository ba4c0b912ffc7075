/*
 * Wraps a divider layout rooted in a RelativeLayout with no child views exposed. The two inflate
 * factories end in bind, which rejects a null root and casts it.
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

public final class DividerStyle3Binding implements ViewBinding {
  /**
   * Stored as RelativeLayout; bind's cast ensures that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  private DividerStyle3Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerStyle3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerStyle3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root itself goes to bind; when attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.divider_style3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerStyle3Binding bind(@NonNull View rootView) {
    // Checked before the cast, so a null root fails with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a RelativeLayout.
    return new DividerStyle3Binding((RelativeLayout) rootView);
  }
}
