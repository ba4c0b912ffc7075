/*
 * Binds the item_multi_select layout, whose root must be a RelativeLayout, to a CheckBox, a
 * LinearLayout, a TextView and a plain View. Both inflate methods end in bind, which can also take
 * a root inflated elsewhere. bind searches for the four children in a fixed order, stops at the
 * first missing one and throws a NullPointerException naming it. A built instance thus holds only
 * non-null references.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemMultiSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final LinearLayout llItemOfMultiSelect;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final View vItemDivider;

  private ItemMultiSelectBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull LinearLayout llItemOfMultiSelect, @NonNull TextView tvText,
      @NonNull View vItemDivider) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.llItemOfMultiSelect = llItemOfMultiSelect;
    this.tvText = tvText;
    this.vItemDivider = vItemDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout passed to the constructor, the same instance on every call.
    return rootView;
  }

  @NonNull
  public static ItemMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent supplies layout params only; attaching is done below,
    // and only if requested.
    View root = inflater.inflate(R.layout.item_multi_select, parent, false);
    // A true attachToParent with a null parent fails at this addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiSelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is cb_select, ll_item_of_multi_select, tv_text, v_item_divider. For example, if
    // tv_text is absent, id holds R.id.tv_text at the break and v_item_divider is not searched.
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = rootView.findViewById(id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.ll_item_of_multi_select;
      LinearLayout llItemOfMultiSelect = rootView.findViewById(id);
      if (llItemOfMultiSelect == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.v_item_divider;
      // Typed as plain View, so any view class carrying this id is accepted.
      View vItemDivider = rootView.findViewById(id);
      if (vItemDivider == null) {
        break missingId;
      }

      // The cast requires the root itself to be a RelativeLayout; a LinearLayout or other root
      // throws ClassCastException here.
      return new ItemMultiSelectBinding((RelativeLayout) rootView, cbSelect, llItemOfMultiSelect,
          tvText, vItemDivider);
    }
    // getResourceName turns the missing id into its resource name so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
