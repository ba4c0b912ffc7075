/*
 * Binds the views of the activity_account_list layout to typed fields: inflate loads the layout
 * and hands its root to bind, which looks up the single list view by ID and builds the binding, or
 * throws if that view is absent.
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

public final class ActivityAccountListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final RecyclerView accountList;

  private ActivityAccountListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView rvAccountList) {
    this.root = rootView;
    this.accountList = rvAccountList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params from
    // the parent while leaving attachment to the check below; addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_account_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.rv_account_list;
      RecyclerView rvAccountList = rootView.findViewById(id);
      if (rvAccountList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAccountListBinding((CoordinatorLayout) rootView, rvAccountList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
