/*
 * Wraps the inflated item_border_group_section_header view tree and gives direct access to its
 * LinearLayout root, a TextView header and a plain View with ID header_space. Both inflate
 * overloads pass through bind. bind resolves the two children by ID in order and either builds the
 * binding or throws naming the first missing one.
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

/**
 * Use the {@link #inflate} or {@link #bind} methods to get an instance of this class.
 */
public final class ItemBorderGroupSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView header;

  /**
   * Typed only as View, so bind accepts any view class under the ID header_space without a cast.
   */
  @NonNull
  public final View headerSpace;

  private ItemBorderGroupSectionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView header, @NonNull View headerSpace) {
    this.root = rootView;
    this.header = header;
    this.headerSpace = headerSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBorderGroupSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBorderGroupSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_border_group_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBorderGroupSectionHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants, so the ID may sit at any depth
      // inside the layout.
      id = R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_space;
      View headerSpace = rootView.findViewById(id);
      if (headerSpace == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded, and the root must be a LinearLayout for the cast
      // to pass.
      return new ItemBorderGroupSectionHeaderBinding((LinearLayout) rootView, header, headerSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
