/*
 * Binds the item_select_group_header layout and exposes a plain View, an AutoNextLineLinearLayout
 * and a TextView found by ID under a LinearLayout root. Both inflate overloads lead into bind.
 * Bind either returns a binding with every field set or throws naming the first ID it could not
 * find.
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
import com.belderen.teacher.view.AutoNextLineLinearLayout;

public final class ItemSelectGroupHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final View line;

  @NonNull
  public final AutoNextLineLinearLayout llContainer;

  @NonNull
  public final TextView tvTitle;

  private ItemSelectGroupHeaderBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull AutoNextLineLinearLayout llContainer, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.line = line;
    this.llContainer = llContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSelectGroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the root detached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_group_header, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectGroupHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order line, ll_container, tv_title, and id is reassigned before each one,
    // so a break leaves id holding the exact ID that was missing.
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_container;
      // findViewById returns a generic type, so a view with this ID that is not an
      // AutoNextLineLinearLayout fails here with a ClassCastException rather than the missing-view
      // exception.
      AutoNextLineLinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout.
      return new ItemSelectGroupHeaderBinding((LinearLayout) rootView, line, llContainer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
