/*
 * Binds the homework submission status layout, a CoordinatorLayout holding a single RecyclerView.
 * Both inflate overloads pass the inflated root to bind, which throws if recycler_view cannot be
 * found.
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

public final class ActivityHomeworkSubmitStatusBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityHomeworkSubmitStatusBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityHomeworkSubmitStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeworkSubmitStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, because the addView below calls it
    // directly.
    View root = inflater.inflate(R.layout.activity_homework_submit_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeworkSubmitStatusBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always means recycler_view was not found.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires bind to be given the layout's outer CoordinatorLayout.
      return new ActivityHomeworkSubmitStatusBinding((CoordinatorLayout) rootView, recyclerView);
    }
    // getResourceName supplies the id's full resource name, so the message identifies
    // recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
