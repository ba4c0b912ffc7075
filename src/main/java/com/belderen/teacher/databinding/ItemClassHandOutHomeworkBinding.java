/*
 * Gives typed access to the views of the item_class_hand_out_homework layout: a RelativeLayout
 * root holding the delete icon, an inner LinearLayout container and the class-name text. inflate
 * creates the hierarchy and optionally attaches it, then hands it to bind, which resolves all
 * three children in a fixed order. The resulting object only holds final references, so it stays
 * valid as long as the inflated views do.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemClassHandOutHomeworkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Exposed so the owning list code can attach a click handler for removing the row.
   */
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llItemClass;

  @NonNull
  public final TextView tvClassName;

  private ItemClassHandOutHomeworkBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDelete, @NonNull LinearLayout llItemClass,
      @NonNull TextView tvClassName) {
    this.root = rootView;
    this.ivDelete = ivDelete;
    this.llItemClass = llItemClass;
    this.tvClassName = tvClassName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemClassHandOutHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassHandOutHomeworkBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation. With true, a null parent would fail at
    // addView, so callers passing true must supply a parent.
    View root = inflater.inflate(R.layout.item_class_hand_out_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassHandOutHomeworkBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run as iv_delete, then ll_item_class, then tv_class_name, and the first
    // one missing decides the ID named in the exception. A layout lacking both the delete icon and
    // the class name therefore reports only iv_delete.
    missingId: {
      ImageView ivDelete = rootView.findViewById(R.id.iv_delete);
      if (ivDelete == null) {
        id = R.id.iv_delete;
        break missingId;
      }
      LinearLayout llItemClass = rootView.findViewById(R.id.ll_item_class);
      if (llItemClass == null) {
        id = R.id.ll_item_class;
        break missingId;
      }
      TextView tvClassName = rootView.findViewById(R.id.tv_class_name);
      if (tvClassName == null) {
        id = R.id.tv_class_name;
        break missingId;
      }
      // The cast assumes the layout's root is a RelativeLayout and throws ClassCastException
      // otherwise.
      return new ItemClassHandOutHomeworkBinding((RelativeLayout) rootView, ivDelete, llItemClass,
          tvClassName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
