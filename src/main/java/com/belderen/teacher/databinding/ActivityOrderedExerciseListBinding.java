/*
 * Binds the activity_ordered_exercise_list layout, exposing a container and a RecyclerView.
 * inflate creates the tree and hands its root to bind, which finds both views by id and either
 * returns a full binding or throws naming the first missing id.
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

/**
 * 排序的试卷列表
 */
public final class ActivityOrderedExerciseListBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * 试卷列表container
   */
  @NonNull
  public final LinearLayout exerciseListContainer;

  /**
   * 试卷列表
   */
  @NonNull
  public final RecyclerView exerciseList;

  /**
   * Private constructor called only from bind; rvExerciseList is stored as exerciseList.
   */
  private ActivityOrderedExerciseListBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityOrderedExerciseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderedExerciseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false so the returned view is the layout root, then adds it to parent
    // only when asked; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_ordered_exercise_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderedExerciseListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    // Finds the container before the list, so if both are absent the message names
    // ll_exercise_list_container.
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

      return new ActivityOrderedExerciseListBinding((CoordinatorLayout) rootView,
          llExerciseListContainer, rvExerciseList);
    }
    // The message carries the resource name, such as one ending in id/rv_exercise_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
