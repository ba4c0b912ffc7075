/*
 * Binds the activity_smart_and_sync_select layout, which needs only two child views: a FrameLayout
 * container and a LinearLayout. bind checks both ids in order and builds the binding, or throws
 * naming the absent id. inflate creates the tree first and then delegates to bind.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ActivitySmartAndSyncSelectBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final LinearLayout contentLayout;

  private ActivitySmartAndSyncSelectBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout containerLayout, @NonNull LinearLayout contentLayout) {
    this.root = rootView;
    this.containerLayout = containerLayout;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySmartAndSyncSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartAndSyncSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which bind needs; a non-null
    // parent only supplies layout params until addView attaches it.
    View root = inflater.inflate(R.layout.activity_smart_and_sync_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartAndSyncSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Looked up first, so when both views are missing the error names
      // fl_smart_and_sync_container.
      id = R.id.fl_smart_and_sync_container;
      FrameLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a CoordinatorLayout or the cast
      // throws.
      return new ActivitySmartAndSyncSelectBinding((CoordinatorLayout) rootView, containerLayout,
          contentLayout);
    }
    // getResourceName turns the int id into its full resource name, so the message names the view
    // and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
