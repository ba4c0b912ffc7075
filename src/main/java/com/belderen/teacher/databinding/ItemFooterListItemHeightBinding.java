/*
 * Wraps the root view of the item_footer_list_item_height layout and exposes no child views. Both
 * inflate overloads end in bind, which checks the view and builds the wrapper.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemFooterListItemHeightBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemFooterListItemHeightBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFooterListItemHeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFooterListItemHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only to supply layout parameters, with attach set to false, so inflate
    // returns the layout's own root for bind. Attaching, when asked for, is done by the addView
    // call below.
    View root = inflater.inflate(R.layout.item_footer_list_item_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFooterListItemHeightBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemFooterListItemHeightBinding(rootView);
  }
}
