/*
 * Exposes the views of one item_config_menu tree, a LinearLayout root with a CheckBox and a
 * TextView, so callers skip repeated id lookups. Both inflate overloads produce the tree and hand
 * it to bind, which alone builds an instance and can also wrap an existing tree.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemConfigMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbIcon;

  @NonNull
  public final TextView tvName;

  private ItemConfigMenuBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbIcon,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbIcon = cbIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfigMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfigMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that suit parent,
    // and the addView below attaches only when the caller asks.
    View root = inflater.inflate(R.layout.item_config_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfigMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cb_icon;
      CheckBox cbIcon = (CheckBox) rootView.findViewById(id);
      if (cbIcon == null) {
        break missingId;
      }

      // tv_name is looked up only after cb_icon was found. Had cb_icon been missing, id would
      // still hold it and the message would name cb_icon.
      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemConfigMenuBinding((LinearLayout) rootView, cbIcon, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
