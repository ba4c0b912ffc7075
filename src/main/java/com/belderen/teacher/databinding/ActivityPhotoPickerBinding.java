/*
 * Wraps activity_photo_picker: inflate builds the tree, and bind looks up container,
 * toolbar_photo_picker, tv_photo_picker_count and tv_photo_picker_done, in that order. Each is
 * kept in a final field next to the CoordinatorLayout root. The first id not found stops the
 * lookups and becomes a NullPointerException naming it, so bind never returns a half-filled
 * binding.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ActivityPhotoPickerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Toolbar toolbarPhotoPicker;

  @NonNull
  public final TextView tvPhotoPickerCount;

  @NonNull
  public final TextView tvPhotoPickerDone;

  private ActivityPhotoPickerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout container, @NonNull Toolbar toolbarPhotoPicker,
      @NonNull TextView tvPhotoPickerCount, @NonNull TextView tvPhotoPickerDone) {
    this.root = rootView;
    this.container = container;
    this.toolbarPhotoPicker = toolbarPhotoPicker;
    this.tvPhotoPickerCount = tvPhotoPickerCount;
    this.tvPhotoPickerDone = tvPhotoPickerDone;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPhotoPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view is neither attached nor given layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here leaves attaching to the branch below, so it happens once, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_photo_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoPickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.container;
      // The view under container must be a FrameLayout here, or the cast throws ClassCastException
      // instead of breaking out.
      FrameLayout container = (FrameLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar_photo_picker;
      Toolbar toolbarPhotoPicker = (Toolbar) rootView.findViewById(id);
      if (toolbarPhotoPicker == null) {
        break missingId;
      }

      id = R.id.tv_photo_picker_count;
      TextView tvPhotoPickerCount = (TextView) rootView.findViewById(id);
      if (tvPhotoPickerCount == null) {
        // Example: if container and the toolbar are found but tv_photo_picker_count is absent, id
        // holds tv_photo_picker_count, and tv_photo_picker_done is never looked up.
        break missingId;
      }

      id = R.id.tv_photo_picker_done;
      TextView tvPhotoPickerDone = (TextView) rootView.findViewById(id);
      if (tvPhotoPickerDone == null) {
        break missingId;
      }

      return new ActivityPhotoPickerBinding((CoordinatorLayout) rootView, container,
          toolbarPhotoPicker, tvPhotoPickerCount, tvPhotoPickerDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
