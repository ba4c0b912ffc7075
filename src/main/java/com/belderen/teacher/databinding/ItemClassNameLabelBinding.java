/*
 * Gives typed access to the item_class_name_label layout: a LinearLayout root holding the iv_label
 * image and the tv_name text. inflate creates the views and optionally attaches them, then bind
 * resolves both children. If either child is missing, a NullPointerException names it by resource
 * name instead of leaving a null field.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemClassNameLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final TextView tvName;

  private ItemClassNameLabelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLabel,
      @NonNull TextView tvName) {
    this.root = rootView;
    this.ivLabel = ivLabel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemClassNameLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassNameLabelBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that attaching follows the caller's flag below. A true flag with a
    // null parent would fail at addView.
    View root = inflater.inflate(R.layout.item_class_name_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassNameLabelBinding bind(@NonNull View rootView) {
    int id;
    // iv_label is looked up first. If it is missing, tv_name is never searched and the exception
    // names iv_label.
    missingId: {
      ImageView ivLabel = rootView.findViewById(R.id.iv_label);
      if (ivLabel == null) {
        id = R.id.iv_label;
        break missingId;
      }
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }
      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new ItemClassNameLabelBinding((LinearLayout) rootView, ivLabel, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
