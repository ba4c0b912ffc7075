/*
 * Gives typed access to the views of the toolbar_layout resource: an AppBarLayout root holding a
 * Toolbar, a title text and an operation text. inflate builds the view tree and hands its root to
 * bind. bind checks the three required children in order and throws a NullPointerException naming
 * the first missing ID.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.belderen.teacher.R;

public final class ToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * bind supplies the same cast root for ablTitlebar and rootView, so appBar and getRoot return
   * one object.
   */
  private ToolbarLayoutBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout ablTitlebar,
      @NonNull Toolbar toolbar, @NonNull TextView tvOperation, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.appBar = ablTitlebar;
    this.toolbar = toolbar;
    this.tvOperation = tvOperation;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView call below does the attaching, so the method returns the inflated root whether
    // or not it is attached. A null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the break path reports exactly the view that was not found
    // and skips the lookups after it.
    missingId: {
      AppBarLayout appBar = (AppBarLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_operation;
      TextView tvOperation = rootView.findViewById(id);
      if (tvOperation == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new ToolbarLayoutBinding((AppBarLayout) rootView, appBar, toolbar, tvOperation,
          tvToolbarTitle);
    }
    // The resource name of the failing ID goes into the exception message, so a layout mismatch
    // can be traced to a specific view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
