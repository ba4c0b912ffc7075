/*
 * Wraps the inflated item_pick_photo layout: a SquareItemLayout root holding two ImageViews, under
 * R.id.iv_cb and R.id.iv_pick_photo. The inflate methods inflate and pass the root to bind, which
 * checks both children in that order and builds the binding only when both exist.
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

public final class ItemPickPhotoBinding implements ViewBinding {
  @NonNull
  private final SquareItemLayout rootView;

  @NonNull
  public final ImageView cb;

  @NonNull
  public final ImageView pickPhoto;

  private ItemPickPhotoBinding(@NonNull SquareItemLayout rootView, @NonNull ImageView cb,
      @NonNull ImageView pickPhoto) {
    this.rootView = rootView;
    this.cb = cb;
    this.pickPhoto = pickPhoto;
  }

  @Override
  @NonNull
  public SquareItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent the inflater can build its layout params, but the view is added only below and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pick_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickPhotoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_cb;
      ImageView cb = rootView.findViewById(id);
      if (cb == null) {
        break missingId;
      }

      // Reached only when iv_cb exists, so a break here always reports iv_pick_photo.
      id = R.id.iv_pick_photo;
      ImageView pickPhoto = rootView.findViewById(id);
      if (pickPhoto == null) {
        break missingId;
      }

      // The root must be a SquareItemLayout, or this cast throws ClassCastException.
      return new ItemPickPhotoBinding((SquareItemLayout) rootView, cb, pickPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
