/*
 * Binds the item_selected_photo layout, whose root is a SquareItemLayout, and exposes an ImageView
 * and a RoundAngleImageView found by ID. Both inflate overloads hand the inflated root to bind.
 * Bind builds the binding only when both children exist.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.photo.widget.SquareItemLayout;
import com.belderen.teacher.view.RoundAngleImageView;

public final class ItemSelectedPhotoBinding implements ViewBinding {
  @NonNull
  private final SquareItemLayout root;

  @NonNull
  public final ImageView ivPhotoItemDel;

  @NonNull
  public final RoundAngleImageView ivSelectedPhoto;

  private ItemSelectedPhotoBinding(@NonNull SquareItemLayout rootView,
      @NonNull ImageView ivPhotoItemDel, @NonNull RoundAngleImageView ivSelectedPhoto) {
    this.root = rootView;
    this.ivPhotoItemDel = ivPhotoItemDel;
    this.ivSelectedPhoto = ivSelectedPhoto;
  }

  @Override
  @NonNull
  public SquareItemLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSelectedPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, so the caller attaches it later, for example through an adapter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than the inflater, and a true flag requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_selected_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedPhotoBinding bind(@NonNull View rootView) {
    int id;
    // The two lookups run in order, and id is set before each, so a missing view breaks out with
    // its own ID.
    missingId: {
      id = R.id.iv_photo_item_del;
      ImageView ivPhotoItemDel = rootView.findViewById(id);
      if (ivPhotoItemDel == null) {
        break missingId;
      }

      id = R.id.iv_selected_photo;
      // A view with this ID of another class fails with a ClassCastException at this assignment.
      RoundAngleImageView ivSelectedPhoto = rootView.findViewById(id);
      if (ivSelectedPhoto == null) {
        break missingId;
      }

      // The root must be a SquareItemLayout, or this cast throws a ClassCastException.
      return new ItemSelectedPhotoBinding((SquareItemLayout) rootView, ivPhotoItemDel,
          ivSelectedPhoto);
    }
    // getResourceName converts the ID left in id into a readable name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
