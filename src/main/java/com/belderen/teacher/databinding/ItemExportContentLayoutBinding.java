/*
 * Binds item_export_content_layout to a FrameLayout root holding an ImageView and a TextView.
 * inflate builds the view tree and passes it to bind, which can also take a tree the caller
 * already has. bind finds icon and then tv_name by ID and throws on the first one missing.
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

public final class ItemExportContentLayoutBinding implements ViewBinding {
  /**
   * bind casts the passed view to FrameLayout, so the layout's root element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvName;

  private ItemExportContentLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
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
  public static ItemExportContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExportContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the add happens below and needs a non-null parent
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.item_export_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExportContentLayoutBinding bind(@NonNull View rootView) {
    // id holds the ID of the first view that could not be found, for the error below.
    int id;
    // icon is searched first, so a layout missing both views reports icon.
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

      // A root that is not a FrameLayout fails this cast even when both children were found.
      return new ItemExportContentLayoutBinding((FrameLayout) rootView, icon, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
