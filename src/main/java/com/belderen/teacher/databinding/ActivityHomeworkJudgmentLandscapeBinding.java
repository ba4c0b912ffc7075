/*
 * Binds the landscape homework judgment layout to typed fields, so callers reach its views without
 * repeated lookups. Callers either use an inflate overload, which always ends in bind, or pass an
 * already inflated root straight to bind. bind resolves each required view by id and stops at the
 * first one that is absent. It calls the private constructor only when all of them were found, so
 * every public field of a returned object is non-null. The app bar is held as a nested binding
 * rather than a plain view.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.view.CustomViewPager;
import com.belderen.teacher.view.DragLinearLayout;
import com.belderen.teacher.view.progress.CircularProgressBar;

public final class ActivityHomeworkJudgmentLandscapeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is a binding object, not a view: bind passes the view found under appbar_layout to
   * ToolbarHomeworkJudgmentLayoutBinding.bind, and callers reach its children through this field.
   */
  @NonNull
  public final ToolbarHomeworkJudgmentLayoutBinding appbarLayout;

  @NonNull
  public final View destView;

  @NonNull
  public final View destView2;

  @NonNull
  public final DragLinearLayout dragLayout;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flPanelContainer;

  @NonNull
  public final ImageView ivAnswer;

  @NonNull
  public final ImageView ivExcellent;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivFullscreen;

  @NonNull
  public final ImageView ivMistake;

  @NonNull
  public final ImageView ivRange;

  @NonNull
  public final ImageView ivRotateLeft;

  @NonNull
  public final ImageView ivRotateRight;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final TextView loadingMsg;

  @NonNull
  public final CircularProgressBar loadingProgress;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final TextView target;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * Only bind calls this, and only after every argument has been found, so the constructor does no
   * checks of its own.
   */
  private ActivityHomeworkJudgmentLandscapeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ToolbarHomeworkJudgmentLayoutBinding appbarLayout, @NonNull View destView,
      @NonNull View destView2, @NonNull DragLinearLayout dragLayout, @NonNull FrameLayout flContainer,
      @NonNull FrameLayout flPanelContainer, @NonNull ImageView ivAnswer,
      @NonNull ImageView ivExcellent, @NonNull ImageView ivExpand, @NonNull ImageView ivFullscreen,
      @NonNull ImageView ivMistake, @NonNull ImageView ivRange, @NonNull ImageView ivRotateLeft,
      @NonNull ImageView ivRotateRight, @NonNull LinearLayout llMenu, @NonNull TextView loadingMsg,
      @NonNull CircularProgressBar loadingProgress, @NonNull LinearLayout loadingView,
      @NonNull TextView target, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.destView = destView;
    this.destView2 = destView2;
    this.dragLayout = dragLayout;
    this.flContainer = flContainer;
    this.flPanelContainer = flPanelContainer;
    this.ivAnswer = ivAnswer;
    this.ivExcellent = ivExcellent;
    this.ivExpand = ivExpand;
    this.ivFullscreen = ivFullscreen;
    this.ivMistake = ivMistake;
    this.ivRange = ivRange;
    this.ivRotateLeft = ivRotateLeft;
    this.ivRotateRight = ivRotateRight;
    this.llMenu = llMenu;
    this.loadingMsg = loadingMsg;
    this.loadingProgress = loadingProgress;
    this.loadingView = loadingView;
    this.target = target;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeworkJudgmentLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root element's layout attributes produce no layout params
    // and nothing is attached; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeworkJudgmentLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply matching layout params while keeping
    // the layout's own root as the returned view; with true the inflater would return parent
    // instead, and bind would search from the wrong view.
    View root = inflater.inflate(R.layout.activity_homework_judgment_landscape, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeworkJudgmentLandscapeBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when the block is left early it still holds the id
    // that was not found.
    int id;
    // The labeled block acts as one failure exit: any break skips the constructor and lands at the
    // exception below, so reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.appbar_layout;
      View appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, so its own lookups run before
      // the remaining ids here are checked.
      ToolbarHomeworkJudgmentLayoutBinding binding_appbarLayout = ToolbarHomeworkJudgmentLayoutBinding.bind(appbarLayout);

      id = R.id.dest_view;
      View destView = rootView.findViewById(id);
      if (destView == null) {
        break missingId;
      }

      id = R.id.dest_view2;
      View destView2 = rootView.findViewById(id);
      if (destView2 == null) {
        break missingId;
      }

      id = R.id.drag_layout;
      // findViewById is generic, so this assignment casts the result; a view with this id but of
      // another class throws ClassCastException here instead of taking the missing-id path.
      DragLinearLayout dragLayout = rootView.findViewById(id);
      if (dragLayout == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.fl_panel_container;
      FrameLayout flPanelContainer = rootView.findViewById(id);
      if (flPanelContainer == null) {
        break missingId;
      }

      id = R.id.iv_answer;
      ImageView ivAnswer = rootView.findViewById(id);
      if (ivAnswer == null) {
        break missingId;
      }

      id = R.id.iv_excellent;
      ImageView ivExcellent = rootView.findViewById(id);
      if (ivExcellent == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = rootView.findViewById(id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.iv_fullscreen;
      ImageView ivFullscreen = rootView.findViewById(id);
      if (ivFullscreen == null) {
        break missingId;
      }

      id = R.id.iv_mistake;
      ImageView ivMistake = rootView.findViewById(id);
      if (ivMistake == null) {
        break missingId;
      }

      id = R.id.iv_range;
      ImageView ivRange = rootView.findViewById(id);
      if (ivRange == null) {
        break missingId;
      }

      id = R.id.iv_rotate_left;
      ImageView ivRotateLeft = rootView.findViewById(id);
      if (ivRotateLeft == null) {
        break missingId;
      }

      id = R.id.iv_rotate_right;
      ImageView ivRotateRight = rootView.findViewById(id);
      if (ivRotateRight == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = rootView.findViewById(id);
      if (llMenu == null) {
        break missingId;
      }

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

      id = R.id.loading_view;
      LinearLayout loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.target;
      TextView target = rootView.findViewById(id);
      if (target == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CustomViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires bind to receive the layout's outermost CoordinatorLayout; any other view
      // throws ClassCastException even if every id was found.
      return new ActivityHomeworkJudgmentLandscapeBinding((CoordinatorLayout) rootView,
          binding_appbarLayout, destView, destView2, dragLayout, flContainer, flPanelContainer,
          ivAnswer, ivExcellent, ivExpand, ivFullscreen, ivMistake, ivRange, ivRotateLeft,
          ivRotateRight, llMenu, loadingMsg, loadingProgress, loadingView, target, viewPager);
    }
    // Only the first absent id in lookup order is reported; for example, if iv_range is the first
    // one missing, the message ends in id/iv_range and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
