/*
 * Binds the views of the activity_select_hand_out_class layout to typed, final fields, so callers
 * need no id lookups of their own. Either inflate overload builds the view tree and hands its root
 * to bind. bind finds the linear layout container and the RecyclerView by id and checks each for
 * null in turn. A binding is only built once both views exist; otherwise bind throws
 * NullPointerException naming the first id that was not found.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ActivitySelectHandOutClassBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout selectHandOutClassContainer;

  @NonNull
  public final RecyclerView rvHandOutClasses;

  private ActivitySelectHandOutClassBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout llSelectHandOutClassContainer,
      @NonNull RecyclerView rvHandOutClasses) {
    this.rootView = rootView;
    this.selectHandOutClassContainer = llSelectHandOutClassContainer;
    this.rvHandOutClasses = rvHandOutClasses;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectHandOutClassBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are taken from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectHandOutClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attaching on, inflate would return the
    // parent rather than the layout's own top view, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_select_hand_out_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectHandOutClassBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_select_hand_out_class_container;
      LinearLayout llSelectHandOutClassContainer = rootView.findViewById(id);
      if (llSelectHandOutClassContainer == null) {
        break missingId;
      }

      id = R.id.rv_hand_out_classes;
      RecyclerView rvHandOutClasses = rootView.findViewById(id);
      if (rvHandOutClasses == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a CoordinatorLayout,
      // even after both lookups succeed.
      return new ActivitySelectHandOutClassBinding((CoordinatorLayout) rootView,
          llSelectHandOutClassContainer, rvHandOutClasses);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
