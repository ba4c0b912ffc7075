/*
 * Wraps the item_class_menu layout, whose FrameLayout root holds an ImageView with the id icon and
 * a tv_name text view. Callers reach the views through these fields after inflate or bind. bind
 * reports the first missing ID via a NullPointerException instead of returning a half-filled
 * binding.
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

public final class ItemClassMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Bound from R.id.icon, a plain id with no type prefix unlike the other views in these layouts.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvName;

  private ItemClassMenuBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull TextView tvName) {
    this.root = rootView;
    this.icon = icon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemClassMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassMenuBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false, so the parent only shapes layout params. attachToParent true
    // then calls addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_class_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassMenuBinding bind(@NonNull View rootView) {
    int id;
    // icon is checked before tv_name, so a layout missing both reports only icon.
    missingId: {
      ImageView icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        id = R.id.icon;
        break missingId;
      }
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }
      // The root must be a FrameLayout for this cast, or it throws ClassCastException.
      return new ItemClassMenuBinding((FrameLayout) rootView, icon, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
