/*
 * Gives typed access to the activity_join_class layout, a CoordinatorLayout root holding the
 * RecyclerView rvClassList. The one-argument inflate delegates with no parent, and the
 * three-argument one inflates and optionally attaches. Both hand the tree to bind, which resolves
 * the list once so callers read it from a field afterwards.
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

public final class ActivityJoinClassBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView rvClassList;

  private ActivityJoinClassBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView rvClassList) {
    this.rootView = rootView;
    this.rvClassList = rvClassList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. With attachToParent true, parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_join_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinClassBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one leaves the block and is reported by its ID.
    int id;
    missingId: {
      id = R.id.rv_class_list;
      RecyclerView rvClassList = rootView.findViewById(id);
      if (rvClassList == null) {
        break missingId;
      }

      // The cast needs the layout root to be a CoordinatorLayout, and it throws ClassCastException
      // otherwise, even though rv_class_list was found.
      return new ActivityJoinClassBinding((CoordinatorLayout) rootView, rvClassList);
    }
    // Turns the numeric ID into its resource name, in the form package:id/rv_class_list, so the
    // message names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
