/*
 * Gives typed access to the varyview_loading resource: a LinearLayout root holding a message
 * TextView and a CircularProgressBar. inflate produces the view tree, and bind resolves both
 * children. If either is missing, bind throws a NullPointerException naming the first missing ID;
 * otherwise callers reach the views through the two public fields.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.view.progress.CircularProgressBar;

public final class VaryviewLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loadingMsg;

  @NonNull
  public final CircularProgressBar loadingProgress;

  private VaryviewLoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView loadingMsg,
      @NonNull CircularProgressBar loadingProgress) {
    this.rootView = rootView;
    this.loadingMsg = loadingMsg;
    this.loadingProgress = loadingProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VaryviewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VaryviewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the root stays detached and adding it is left to the caller. With
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.varyview_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VaryviewLoadingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives both lookups one failure path. id is updated before each lookup, so
    // the exception names loading_msg if it is absent and loading_progress only when loading_msg
    // was found.
    missingId: {
      id = R.id.loading_msg;
      TextView loadingMsg = rootView.findViewById(id);
      if (loadingMsg == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      CircularProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found; a root of another
      // type throws ClassCastException here instead of the missing-view exception.
      return new VaryviewLoadingBinding((LinearLayout) rootView, loadingMsg, loadingProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
