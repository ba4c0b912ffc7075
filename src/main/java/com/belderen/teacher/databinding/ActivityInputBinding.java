/*
 * Gives typed access to the activity_input layout, whose CoordinatorLayout root holds one
 * EditText. Both inflate methods end in bind, which finds that field once and stores it, so
 * callers read etInputText without searching the view tree again.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ActivityInputBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText etInputText;

  private ActivityInputBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText etInputText) {
    this.rootView = rootView;
    this.etInputText = etInputText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets parent supply layout parameters for the root, and attaching is
    // done separately below. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one leaves the block and is reported by its ID.
    int id;
    missingId: {
      id = R.id.et_input_text;
      EditText etInputText = rootView.findViewById(id);
      if (etInputText == null) {
        break missingId;
      }

      // The cast runs only after the lookup succeeds and needs the layout's root to be a
      // CoordinatorLayout; any other root throws ClassCastException.
      return new ActivityInputBinding((CoordinatorLayout) rootView, etInputText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
