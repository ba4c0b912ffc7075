/*
 * Binds the item_homework_submit_status_layout layout and keeps its avatar image, name text and
 * container. Both inflate overloads end in bind. bind looks up the two children by ID, stops at
 * the first one missing and reports its name, and uses the root view as the container.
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

public final class ItemHomeworkSubmitStatusLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView name;

  private ItemHomeworkSubmitStatusLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatar, @NonNull LinearLayout container, @NonNull TextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.container = container;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeworkSubmitStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeworkSubmitStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets the layout params here. When attachToParent is true, the branch below
    // adds the root itself, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_homework_submit_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeworkSubmitStatusLayoutBinding bind(@NonNull View rootView) {
    // id holds the view ID reported when a required view is missing.
    int id;
    // The checks run in order, avatar then name, and id is updated before each one. If both views
    // are missing, the error names iv_avatar, because the block exits at the first failure.
    missingId: {
      id = R.id.iv_avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      // The container field takes the root view itself, not a child found by ID, so it needs no
      // null check. container and getRoot() return the same LinearLayout.
      LinearLayout llItemStdInfo = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The root is cast again here for the rootView field, so a root that is not a LinearLayout
      // has already failed at the container cast above.
      return new ItemHomeworkSubmitStatusLayoutBinding((LinearLayout) rootView, avatar,
          llItemStdInfo, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
