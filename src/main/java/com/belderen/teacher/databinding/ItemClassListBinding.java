/*
 * Binds the item_class_list layout, whose LinearLayout root is exposed twice: as getRoot and as
 * llItemClassList. Only tv_class_list_item is looked up by ID, and a layout without it raises a
 * NullPointerException naming that ID. Because both fields point at one object, changes made
 * through either one show in the other.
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

public final class ItemClassListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout llItemClassList;

  @NonNull
  public final TextView tvClassListItem;

  private ItemClassListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItemClassList, @NonNull TextView tvClassListItem) {
    this.root = rootView;
    this.llItemClassList = llItemClassList;
    this.tvClassListItem = tvClassListItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemClassListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassListBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the addView below does it when requested, so a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_class_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassListBinding bind(@NonNull View rootView) {
    // The root view itself is the item list layout.
    LinearLayout llItemClassList = (LinearLayout) rootView;

    // The cast above runs before any lookup. A root of the wrong type fails with
    // ClassCastException before the missing-view check can report anything.
    int id;
    missingId: {
      TextView tvClassListItem = rootView.findViewById(R.id.tv_class_list_item);
      if (tvClassListItem == null) {
        id = R.id.tv_class_list_item;
        break missingId;
      }
      // The same rootView is passed twice, once as root and once as llItemClassList.
      return new ItemClassListBinding((LinearLayout) rootView, llItemClassList, tvClassListItem);
    }
    // Reached only via the break. The resource name gives a readable ID in place of the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
