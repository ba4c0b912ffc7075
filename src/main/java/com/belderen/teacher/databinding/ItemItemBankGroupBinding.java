/*
 * Binds the item_item_bank_group layout and keeps a container, count text, name text and divider.
 * inflate hands the new root to bind. bind looks up all four views by ID in a fixed order and
 * throws as soon as one is missing, naming its resource. A RelativeLayout root is required.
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

public final class ItemItemBankGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView name;

  @NonNull
  public final View divider;

  private ItemItemBankGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView count, @NonNull TextView name,
      @NonNull View divider) {
    this.rootView = rootView;
    this.container = container;
    this.count = count;
    this.name = name;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemItemBankGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemItemBankGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params during inflation. Attaching is done by the
    // branch below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_item_bank_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemItemBankGroupBinding bind(@NonNull View rootView) {
    // id holds the view ID reported when a required view is missing.
    int id;
    // Lookups run in the order container, count, name, divider, with id set before each one. A
    // layout missing both the count and the divider reports tv_item_bank_group_count, because the
    // first failure ends the block.
    missingId: {
      // Here the container is a child found by its own ID, not the root, so it can be missing and
      // is null-checked like the other views.
      id = R.id.ll_item_bank_group_container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tv_item_bank_group_count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.tv_item_bank_group_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other type throws ClassCastException after
      // all four lookups have passed.
      return new ItemItemBankGroupBinding((RelativeLayout) rootView, container, count, name,
          divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
