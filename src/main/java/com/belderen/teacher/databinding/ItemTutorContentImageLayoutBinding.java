/*
 * Binds the one RoundAngleImageView, iv_tutor_content_item, inside a LinearLayout root for a tutor
 * content item; inflate creates the layout and bind looks the image up, throwing at once if it is
 * absent.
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
import com.belderen.teacher.view.RoundAngleImageView;

public final class ItemTutorContentImageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RoundAngleImageView ivTutorContentItem;

  private ItemTutorContentImageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundAngleImageView ivTutorContentItem) {
    this.root = rootView;
    this.ivTutorContentItem = ivTutorContentItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTutorContentImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTutorContentImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes the inflater return the item's root; the addView that follows needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_tutor_content_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTutorContentImageLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_tutor_content_item;
      RoundAngleImageView ivTutorContentItem = rootView.findViewById(id);
      // With only one lookup, this is the only id the error message can ever name.
      if (ivTutorContentItem == null) {
        break missingId;
      }

      // The root is cast only here, after the image lookup, so a missing image is reported before
      // a wrong root type.
      return new ItemTutorContentImageLayoutBinding((LinearLayout) rootView, ivTutorContentItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
