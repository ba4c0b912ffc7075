/*
 * Binds the activity_search_teacher_info layout, a CoordinatorLayout root with one required
 * RecyclerView. inflate builds the tree and delegates to bind, which either finds the RecyclerView
 * by id or throws a NullPointerException naming recycler_view.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ActivitySearchTeacherInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivitySearchTeacherInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchTeacherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchTeacherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by hand so that bind receives
    // the inflated root.
    View root = inflater.inflate(R.layout.activity_search_teacher_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchTeacherInfoBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id a break can report is recycler_view.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout.
      return new ActivitySearchTeacherInfoBinding((CoordinatorLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
