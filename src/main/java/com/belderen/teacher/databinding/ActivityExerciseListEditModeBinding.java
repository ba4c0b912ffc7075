/*
 * Wraps the exercise list edit mode layout, whose root is a CoordinatorLayout, exposing a
 * LinearLayout container and a RecyclerView as final fields. inflate builds the tree from
 * R.layout.activity_exercise_list_edit_mode and delegates to bind. bind requires both ids and
 * throws naming the first missing one.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ActivityExerciseListEditModeBinding implements ViewBinding {
  /**
   * bind casts the passed view to CoordinatorLayout after both children are found, so another root
   * type fails with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout exerciseListContainer;

  @NonNull
  public final RecyclerView exerciseList;

  /**
   * Private, so only bind creates instances. Both arguments come from lookups that have already
   * succeeded.
   */
  private ActivityExerciseListEditModeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout llExerciseListContainer, @NonNull RecyclerView rvExerciseList) {
    this.rootView = rootView;
    this.exerciseListContainer = llExerciseListContainer;
    this.exerciseList = rvExerciseList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExerciseListEditModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends layout parameters, because attachToRoot is false. With attachToParent
   * true, parent must be non-null for addView.
   */
  @NonNull
  public static ActivityExerciseListEditModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_exercise_list_edit_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches for ll_exercise_list_container first. If both views are missing, only that id is
   * reported.
   */
  @NonNull
  public static ActivityExerciseListEditModeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ll_exercise_list_container;
      LinearLayout llExerciseListContainer = rootView.findViewById(id);
      if (llExerciseListContainer == null) {
        break missingId;
      }

      id = R.id.rv_exercise_list;
      RecyclerView rvExerciseList = rootView.findViewById(id);
      if (rvExerciseList == null) {
        break missingId;
      }

      // Reached only after both lookups succeed.
      return new ActivityExerciseListEditModeBinding((CoordinatorLayout) rootView,
          llExerciseListContainer, rvExerciseList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
