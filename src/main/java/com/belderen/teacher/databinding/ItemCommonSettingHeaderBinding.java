/*
 * Keeps the views of one item_common_setting_header tree, a LinearLayout root and two TextViews,
 * looked up once so callers use them as fields. inflate builds the tree and defers to bind. bind
 * is the only route to the private constructor and also accepts a tree inflated by other code.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemCommonSettingHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSettingLeft;

  @NonNull
  public final TextView tvSettingRight;

  private ItemCommonSettingHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSettingLeft, @NonNull TextView tvSettingRight) {
    this.rootView = rootView;
    this.tvSettingLeft = tvSettingLeft;
    this.tvSettingRight = tvSettingRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonSettingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonSettingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced false here, so the parent only supplies layout params, and the
    // explicit addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.item_common_setting_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonSettingHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_setting_left;
      TextView tvSettingLeft = (TextView) rootView.findViewById(id);
      if (tvSettingLeft == null) {
        break missingId;
      }

      id = R.id.tv_setting_right;
      // Reaching here means the left view was found, so if this lookup fails, id already holds
      // tv_setting_right and the exception names that view.
      TextView tvSettingRight = (TextView) rootView.findViewById(id);
      if (tvSettingRight == null) {
        break missingId;
      }

      return new ItemCommonSettingHeaderBinding((LinearLayout) rootView, tvSettingLeft,
          tvSettingRight);
    }
    // getResourceName turns the recorded int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
