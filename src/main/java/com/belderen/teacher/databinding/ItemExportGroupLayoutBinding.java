/*
 * Binds item_export_group_layout to a FrameLayout root holding an ImageView and a TextView. Either
 * inflate overload builds the tree and hands it to bind, which finds icon and then tv_name by ID.
 * bind throws with the first missing one's resource name.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemExportGroupLayoutBinding implements ViewBinding {
  /**
   * Holds the root; bind casts the passed view to FrameLayout, so the layout must use that type at
   * its top.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvName;

  private ItemExportGroupLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.icon = icon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExportGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root has no container layout params and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExportGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. The manual add below needs parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_export_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExportGroupLayoutBinding bind(@NonNull View rootView) {
    // id holds the ID of the first view that could not be found, for the error below.
    int id;
    // If icon is absent, id stays R.id.icon at the break and tv_name is never searched.
    missingId: {
      id = R.id.icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException, even when both
      // children exist.
      return new ItemExportGroupLayoutBinding((FrameLayout) rootView, icon, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
