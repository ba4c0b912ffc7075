/*
 * Holds references to the views of the item_class_list_layout layout: a RelativeLayout root, the
 * item_layout container and two text views, tv_name and tv_num. inflate builds the hierarchy and
 * passes it to bind, which finds each child by ID. The first absent child stops the binding with
 * an exception that names its resource.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemClassListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Bound from R.id.item_layout, a child of the root and not the root itself.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  private ItemClassListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout itemLayout, @NonNull TextView tvName, @NonNull TextView tvNum) {
    this.root = rootView;
    this.itemLayout = itemLayout;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemClassListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassListLayoutBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching happens separately and
    // needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.item_class_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The order is item_layout, tv_name, tv_num. If tv_num alone is missing, the first two lookups
    // succeed and the message names tv_num.
    missingId: {
      LinearLayout itemLayout = rootView.findViewById(R.id.item_layout);
      if (itemLayout == null) {
        id = R.id.item_layout;
        break missingId;
      }
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }
      TextView tvNum = rootView.findViewById(R.id.tv_num);
      if (tvNum == null) {
        id = R.id.tv_num;
        break missingId;
      }
      // The cast requires the root element to be a RelativeLayout and throws ClassCastException
      // otherwise.
      return new ItemClassListLayoutBinding((RelativeLayout) rootView, itemLayout, tvName, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
