/*
 * Wraps a second divider layout that has no named children. The binding keeps only the root view,
 * which the inflate factories create and bind checks for null.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class DividerStyle1Binding implements ViewBinding {
  /**
   * The divider view itself, held as a plain View because bind does not cast it.
   */
  @NonNull
  private final View rootView;

  private DividerStyle1Binding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root goes to bind, not the parent, because attachToRoot is false; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.divider_style1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerStyle1Binding bind(@NonNull View rootView) {
    // The only validation, since the layout has no child IDs; a null root throws with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DividerStyle1Binding(rootView);
  }
}
