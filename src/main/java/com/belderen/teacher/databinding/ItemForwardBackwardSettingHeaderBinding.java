/*
 * Binds the item_forward_backward_setting_header layout, a RelativeLayout holding an image and two
 * text views, to typed fields. inflate creates the view tree and hands it to bind, which looks up
 * each child by id. The binding is built only when all three children are found. A missing child
 * ends in a NullPointerException naming its resource.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemForwardBackwardSettingHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTeacherName;

  private ItemForwardBackwardSettingHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icon, @NonNull TextView tvName, @NonNull TextView tvTeacherName) {
    this.rootView = rootView;
    this.icon = icon;
    this.tvName = tvName;
    this.tvTeacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForwardBackwardSettingHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForwardBackwardSettingHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the returned view is the layout root rather than parent, and bind
    // casts that root to RelativeLayout.
    View root = inflater.inflate(R.layout.item_forward_backward_setting_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForwardBackwardSettingHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    // The labelled block collects the children in order. Any break skips the return and falls
    // through to the error, so id then names the first child not found. Example: if icon is found
    // but tv_name is absent, id stays at R.id.tv_name.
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

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = (TextView) rootView.findViewById(id);
      if (tvTeacherName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ItemForwardBackwardSettingHeaderBinding((RelativeLayout) rootView, icon, tvName,
          tvTeacherName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
