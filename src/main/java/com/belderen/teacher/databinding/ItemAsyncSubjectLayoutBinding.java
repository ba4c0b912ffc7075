/*
 * Wraps the inflated item_async_subject_layout view tree and exposes its FrameLayout root, an
 * ImageView and a TextView as final fields. Both inflate overloads end in bind. bind resolves the
 * two children by ID and builds the instance, or throws naming the first ID it could not find.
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

/**
 * Use the {@link #inflate} or {@link #bind} methods to get an instance of this class.
 */
public final class ItemAsyncSubjectLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  /**
   * The constructor parameter tvName becomes the field name, which holds the view with ID tv_name.
   */
  private ItemAsyncSubjectLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull TextView tvName) {
    this.root = rootView;
    this.icon = icon;
    this.name = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAsyncSubjectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAsyncSubjectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_async_subject_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAsyncSubjectLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // IDs are checked icon first, then tv_name, so if both are missing the exception names icon.
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The cast requires rootView to be a FrameLayout; any other root type fails here with a
      // ClassCastException instead of the missing-view exception.
      return new ItemAsyncSubjectLayoutBinding((FrameLayout) rootView, icon, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
