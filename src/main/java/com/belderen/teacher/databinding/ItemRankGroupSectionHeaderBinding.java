/*
 * Binds the rank-group section header layout: a header TextView and a headerSpace view. inflate
 * hands the new tree to bind, which requires both children and throws, naming the first one
 * missing.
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

public final class ItemRankGroupSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView header;

  /**
   * Typed as plain View, so the layout may use any view class for header_space.
   */
  @NonNull
  public final View headerSpace;

  private ItemRankGroupSectionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView header, @NonNull View headerSpace) {
    this.rootView = rootView;
    this.header = header;
    this.headerSpace = headerSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankGroupSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankGroupSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after an unattached inflate keeps root as the result. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_rank_group_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankGroupSectionHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      // Looked up only after header is found, so if both are absent the error names header.
      id = R.id.header_space;
      View headerSpace = rootView.findViewById(id);
      if (headerSpace == null) {
        break missingId;
      }

      // The root cast comes last; a root that is not a LinearLayout throws ClassCastException only
      // after both lookups pass.
      return new ItemRankGroupSectionHeaderBinding((LinearLayout) rootView, header, headerSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
