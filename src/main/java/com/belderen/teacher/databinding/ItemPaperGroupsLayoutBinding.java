/*
 * Wraps the inflated item_paper_groups_layout layout: a FrameLayout root with an ImageView under
 * R.id.icon and a TextView under R.id.tv_name. Both inflate methods end in bind, which looks up
 * the two children in that order and either builds the binding or throws with the first missing
 * id.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemPaperGroupsLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  private ItemPaperGroupsLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaperGroupsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a standalone view with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaperGroupsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the view is added below when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_paper_groups_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaperGroupsLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // Reassigning id before each lookup keeps it on the view being searched, so a missing
      // tv_name is reported as tv_name even though icon was found.
      id = R.id.tv_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ItemPaperGroupsLayoutBinding((FrameLayout) rootView, icon, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
