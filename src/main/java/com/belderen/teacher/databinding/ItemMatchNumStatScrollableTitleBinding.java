/*
 * Wraps the root LinearLayout of the item_match_num_stat_scrollable_title layout, which exposes no
 * child references. Both inflate methods end in bind, which only checks for null and casts the
 * root.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemMatchNumStatScrollableTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemMatchNumStatScrollableTitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchNumStatScrollableTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchNumStatScrollableTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the item root, not the parent; attaching happens
    // only below.
    View root = inflater.inflate(R.layout.item_match_num_stat_scrollable_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchNumStatScrollableTitleBinding bind(@NonNull View rootView) {
    // No child lookup touches rootView here, so without this check a null root would pass the cast
    // and give a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root that is not a LinearLayout fails this cast with ClassCastException.
    return new ItemMatchNumStatScrollableTitleBinding((LinearLayout) rootView);
  }
}
