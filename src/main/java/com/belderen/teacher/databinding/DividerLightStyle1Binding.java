/*
 * Wraps a divider layout that has no child views to look up, so the binding holds only its root
 * view. The inflate factories create the view and pass it to bind, which checks it for null and
 * wraps it.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class DividerLightStyle1Binding implements ViewBinding {
  /**
   * The whole layout; the root can be any View type, since bind performs no cast.
   */
  @NonNull
  private final View rootView;

  private DividerLightStyle1Binding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerLightStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerLightStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the divider view itself reaches bind; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.divider_light_style1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerLightStyle1Binding bind(@NonNull View rootView) {
    // With no children to look up, the only check left is that the root was given; null fails here
    // with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DividerLightStyle1Binding(rootView);
  }
}
