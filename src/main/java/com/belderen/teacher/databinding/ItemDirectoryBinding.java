/*
 * Binds the item_directory layout: a LinearLayout root with a cover image, a selection image and
 * two text views. inflate creates the view tree and passes it to bind, which finds each child once
 * by id and keeps it in a final field. A missing child makes bind throw a NullPointerException
 * carrying that id's resource name.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemDirectoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDirCover;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvDirCount;

  @NonNull
  public final TextView tvDirName;

  /**
   * Private; only bind calls this, and only with four non-null views.
   */
  private ItemDirectoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDirCover,
      @NonNull ImageView ivSelected, @NonNull TextView tvDirCount, @NonNull TextView tvDirName) {
    this.rootView = rootView;
    this.ivDirCover = ivDirCover;
    this.ivSelected = ivSelected;
    this.tvDirCount = tvDirCount;
    this.tvDirName = tvDirName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item rather than the parent. The parent is used
    // only for layout params unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.item_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDirectoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks iv_dir_cover, iv_selected, tv_dir_count and tv_dir_name in that order. The first one
    // absent ends the block with id set to it.
    missingId: {
      id = R.id.iv_dir_cover;
      ImageView ivDirCover = rootView.findViewById(id);
      if (ivDirCover == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = rootView.findViewById(id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_dir_count;
      TextView tvDirCount = rootView.findViewById(id);
      if (tvDirCount == null) {
        break missingId;
      }

      id = R.id.tv_dir_name;
      TextView tvDirName = rootView.findViewById(id);
      if (tvDirName == null) {
        break missingId;
      }

      return new ItemDirectoryBinding((LinearLayout) rootView, ivDirCover, ivSelected, tvDirCount,
          tvDirName);
    }
    // The message names the failing id, for example the tv_dir_count entry if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
