/*
 * Binds the activity_marking_preview layout, exposing a container, three labels and the exercise
 * pager as final fields. Callers obtain a binding from inflate or from bind on an existing tree;
 * inflate always delegates to bind. bind resolves the five views in a fixed order and either
 * returns a complete binding or throws, so a returned binding never holds a null view.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.belderen.teacher.R;

/**
 * 预览主界面
 */
public final class ActivityMarkingPreviewBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Bound from the ll_marking_preview id.
   */
  @NonNull
  public final LinearLayout previewLayout;

  /**
   * 上一步
   */
  @NonNull
  public final TextView lastLabel;

  /**
   * 下一步
   */
  @NonNull
  public final TextView nextLabel;

  /**
   * 位置
   */
  @NonNull
  public final TextView positionLabel;

  /**
   * 预览界面
   */
  @NonNull
  public final ViewPager exercisePager;

  /**
   * Private constructor reached only from bind; parameters named after the ids, such as
   * tvMarkingPreviewLast, land in shorter fields such as lastLabel.
   */
  private ActivityMarkingPreviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout llMarkingPreview, @NonNull TextView tvMarkingPreviewLast,
      @NonNull TextView tvMarkingPreviewNext, @NonNull TextView tvMarkingPreviewPosition,
      @NonNull ViewPager vpMarkingPreviewExerciseList) {
    this.rootView = rootView;
    this.previewLayout = llMarkingPreview;
    this.lastLabel = tvMarkingPreviewLast;
    this.nextLabel = tvMarkingPreviewNext;
    this.positionLabel = tvMarkingPreviewPosition;
    this.exercisePager = vpMarkingPreviewExerciseList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarkingPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarkingPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root afterwards, so bind receives the layout root rather than
    // the parent; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_marking_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each id in order: the container, the last, next and
   * position labels, then the pager. The first miss stops the search.
   */
  @NonNull
  public static ActivityMarkingPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.ll_marking_preview;
      LinearLayout llMarkingPreview = rootView.findViewById(id);
      if (llMarkingPreview == null) {
        break missingId;
      }

      id = R.id.tv_marking_preview_last;
      TextView tvMarkingPreviewLast = rootView.findViewById(id);
      if (tvMarkingPreviewLast == null) {
        break missingId;
      }

      id = R.id.tv_marking_preview_next;
      TextView tvMarkingPreviewNext = rootView.findViewById(id);
      if (tvMarkingPreviewNext == null) {
        break missingId;
      }

      id = R.id.tv_marking_preview_position;
      TextView tvMarkingPreviewPosition = rootView.findViewById(id);
      if (tvMarkingPreviewPosition == null) {
        break missingId;
      }

      id = R.id.vp_marking_preview_exercise_list;
      ViewPager vpMarkingPreviewExerciseList = rootView.findViewById(id);
      if (vpMarkingPreviewExerciseList == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root cast throws ClassCastException if
      // the layout root is not a CoordinatorLayout.
      return new ActivityMarkingPreviewBinding((CoordinatorLayout) rootView, llMarkingPreview,
          tvMarkingPreviewLast, tvMarkingPreviewNext, tvMarkingPreviewPosition,
          vpMarkingPreviewExerciseList);
    }
    // For example, a missing pager yields a message ending in id/vp_marking_preview_exercise_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
