/*
 * Binds the activity_manually_select_main layout to typed references: a label and a pager. Both
 * inflate methods funnel into bind, which resolves the two views by id and fails fast with the id
 * name if either is absent.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.belderen.teacher.R;

/**
 * 手动选择
 */
public final class ActivityManuallySelectMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to CoordinatorLayout, so another root type
   * fails there.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * 已选择的试卷
   */
  @NonNull
  public final TextView selectedExerciseLabel;

  /**
   * 手动选择的类型
   */
  @NonNull
  public final ViewPager typesPager;

  /**
   * Private so only bind creates instances; tvSelectedExercise and vpManuallySelectTypes are
   * stored as selectedExerciseLabel and typesPager.
   */
  private ActivityManuallySelectMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView tvSelectedExercise, @NonNull ViewPager vpManuallySelectTypes) {
    this.rootView = rootView;
    this.selectedExerciseLabel = tvSelectedExercise;
    this.typesPager = vpManuallySelectTypes;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManuallySelectMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManuallySelectMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false so the returned view is the layout root, then adds it itself when
    // asked; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_manually_select_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the label first, then the pager; if both are absent, only tv_selected_exercise is
   * reported.
   */
  @NonNull
  public static ActivityManuallySelectMainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.tv_selected_exercise;
      TextView tvSelectedExercise = rootView.findViewById(id);
      if (tvSelectedExercise == null) {
        break missingId;
      }

      id = R.id.vp_manually_select_types;
      ViewPager vpManuallySelectTypes = rootView.findViewById(id);
      if (vpManuallySelectTypes == null) {
        break missingId;
      }

      return new ActivityManuallySelectMainBinding((CoordinatorLayout) rootView,
          tvSelectedExercise, vpManuallySelectTypes);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
