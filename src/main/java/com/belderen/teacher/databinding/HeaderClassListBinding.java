/*
 * Binds layout header_class_list: a LinearLayout root holding an included divider layout and a
 * header TextView. bind finds the divider by ID and wraps it through DividerStyle2Binding.bind, so
 * callers get that layout's own binding. It then finds the TextView and throws a
 * NullPointerException naming whichever ID was not found.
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

public final class HeaderClassListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built from the divider view, rather than the view itself.
   */
  @NonNull
  public final DividerStyle2Binding divider;

  @NonNull
  public final TextView tvClassListHeader;

  private HeaderClassListBinding(@NonNull LinearLayout rootView, @NonNull DividerStyle2Binding divider,
      @NonNull TextView tvClassListHeader) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvClassListHeader = tvClassListHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderClassListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done explicitly and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.header_class_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderClassListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider != null) {
        // The nested bind runs before the header lookup, so it has already been called even when
        // tv_class_list_header turns out to be missing.
        DividerStyle2Binding binding_divider = DividerStyle2Binding.bind(divider);
        id = R.id.tv_class_list_header;
        TextView tvClassListHeader = rootView.findViewById(id);
        if (tvClassListHeader == null) {
          break missingId;
        }

        return new HeaderClassListBinding((LinearLayout) rootView, binding_divider,
            tvClassListHeader);
      }
      else {
        // With no divider, id still equals R.id.divider, so the message names it.
        break missingId;
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
