/*
 * Wraps the inflated item_overview_table_scrollable_title layout and exposes only its LinearLayout
 * root, because no child view is bound. Both inflate methods end in bind, which checks the root
 * and casts it.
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

public final class ItemOverviewTableScrollableTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemOverviewTableScrollableTitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOverviewTableScrollableTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOverviewTableScrollableTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, and only when attachToParent is true; parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_overview_table_scrollable_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOverviewTableScrollableTitleBinding bind(@NonNull View rootView) {
    // With no child lookup to fail first, this explicit check is the only guard against a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemOverviewTableScrollableTitleBinding((LinearLayout) rootView);
  }
}
