/*
 * Wraps the photo preview layout, a LinearLayout root with a single required TouchImageView under
 * touch_image. inflate inflates menu_photo_preview_layout and calls bind. bind returns an instance
 * only when that view exists; otherwise it throws NullPointerException carrying the resource name
 * of touch_image.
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
import com.belderen.teacher.photo.widget.TouchImageView;

public final class MenuPhotoPreviewLayoutBinding implements ViewBinding {
  
  @NonNull
  private final LinearLayout rootView;
  
  @NonNull
  public final TouchImageView touchImage;
  
  private MenuPhotoPreviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TouchImageView touchImage) {
    this.rootView = rootView;
    this.touchImage = touchImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPhotoPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only for layout parameters; when attachToParent is true, the
   * root is added to parent afterwards by addView, which then needs a non-null parent.
   */
  @NonNull
  public static MenuPhotoPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_photo_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPhotoPreviewLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.touch_image;
      TouchImageView touchImage = rootView.findViewById(id);
      if (touchImage == null) {
        break missingId;
      }

      // Reached only when touch_image was found; the cast requires the root itself to be a
      // LinearLayout.
      return new MenuPhotoPreviewLayoutBinding((LinearLayout) rootView, touchImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
