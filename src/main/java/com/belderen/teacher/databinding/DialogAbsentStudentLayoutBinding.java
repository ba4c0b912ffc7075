/*
 * Binds the dialog_absent_student_layout: a RelativeLayout root with a title bar, a close icon, a
 * list and an included loading view. bind looks up five ids in order and stops at the first one
 * absent. The loading view is not stored directly; it is wrapped by VaryviewLoadingBinding.bind,
 * so callers reach it through the nested loading binding. inflate creates the root and routes it
 * through the same bind.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class DialogAbsentStudentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Nested binding for the view with id loading, built during bind by passing that view to
   * VaryviewLoadingBinding.bind.
   */
  @NonNull
  public final VaryviewLoadingBinding loading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private DialogAbsentStudentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout titleLayout, @NonNull ImageView closeIcon,
      @NonNull VaryviewLoadingBinding loading, @NonNull RecyclerView recyclerView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.closeIcon = closeIcon;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAbsentStudentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAbsentStudentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. A true attachToParent needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.dialog_absent_student_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAbsentStudentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_title;
      FrameLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.loading;
      // Fetched as a plain View; typed access comes from the nested binding built from it.
      View loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      // Runs before recycler_view and tv_title are checked, so any exception from this nested bind
      // surfaces ahead of the checks on those two ids.
      VaryviewLoadingBinding binding_loading = VaryviewLoadingBinding.bind(loading);

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all five lookups have passed.
      return new DialogAbsentStudentLayoutBinding((RelativeLayout) rootView, titleLayout, closeIcon,
          binding_loading, recyclerView, title);
    }
    // If tv_title is the only absent id, every earlier lookup and the nested bind have already run
    // before this message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
