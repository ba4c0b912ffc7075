/*
 * Binds the activity_smart_and_sync_add_count layout: inflate builds the tree and passes it to
 * bind. bind finds the count container, the exercise type list and the selected count text, and
 * creates the binding only if all three exist. Otherwise it throws and names the first missing id.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

/**
 * Three public view fields plus the private CoordinatorLayout root, all final and non-null once
 * constructed.
 */
public final class ActivitySmartAndSyncAddCountBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final RelativeLayout countContainer;

  @NonNull
  public final RecyclerView exerciseTypeList;

  @NonNull
  public final TextView selectedCountText;

  /**
   * Private, so bind is the only way to obtain an instance.
   */
  private ActivitySmartAndSyncAddCountBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout countContainer, @NonNull RecyclerView exerciseTypeList,
      @NonNull TextView selectedCountText) {
    this.root = rootView;
    this.countContainer = countContainer;
    this.exerciseTypeList = exerciseTypeList;
    this.selectedCountText = selectedCountText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySmartAndSyncAddCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartAndSyncAddCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to inflate so the layout root, not the parent, comes back; attaching, if
    // requested, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_smart_and_sync_add_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartAndSyncAddCountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checked in order container, list, text; if both the list and the text are missing, the
      // error names rv_exercise_type.
      id = R.id.rl_exercise_count_container;
      RelativeLayout countContainer = rootView.findViewById(id);
      if (countContainer == null) {
        break missingId;
      }

      id = R.id.rv_exercise_type;
      RecyclerView exerciseTypeList = rootView.findViewById(id);
      if (exerciseTypeList == null) {
        break missingId;
      }

      id = R.id.tv_selected_exercise_count;
      TextView selectedCountText = rootView.findViewById(id);
      if (selectedCountText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySmartAndSyncAddCountBinding((CoordinatorLayout) rootView, countContainer,
          exerciseTypeList, selectedCountText);
    }
    // id is the one from the lookup that returned null, turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
