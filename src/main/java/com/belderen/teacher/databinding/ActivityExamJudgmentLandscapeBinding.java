/*
 * Holds typed references to the views of the landscape exam judgment layout, so callers reach them
 * without repeated lookups. Either inflate overload inflates
 * R.layout.activity_exam_judgment_landscape and hands the root to bind, or callers call bind
 * directly on a root they already have. bind resolves 22 ids under that root and wraps the
 * included toolbar in its own binding. It then builds the instance, or it throws with the name of
 * the first id it could not find. Every reference is fixed at construction, so the object reflects
 * the view tree as it stood when it was bound.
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
import com.belderen.teacher.view.DragLinearLayout;
import com.belderen.teacher.view.progress.CircularProgressBar;
import com.belderen.teacher.view.stretchviewpager.StretchPager;

/**
 * The constructor is private, so the static inflate and bind methods are the only ways to get an
 * instance. ViewBinding lets generic code reach the root through getRoot.
 */
public final class ActivityExamJudgmentLandscapeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding over the included toolbar, not a bare view; the toolbar's children are
   * reached through its own fields.
   */
  @NonNull
  public final ToolbarExamJudgmentLayoutBinding appbarLayout;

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
  public final FrameLayout flRightPanelContainer;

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
  public final ImageView ivProblem;

  @NonNull
  public final ImageView ivRange;

  @NonNull
  public final ImageView ivSkip;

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
  public final StretchPager viewPager;

  @NonNull
  public final View viewShade;

  /**
   * Only stores references; all lookup and checking happen in bind, which passes the arguments in
   * field declaration order.
   */
  private ActivityExamJudgmentLandscapeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ToolbarExamJudgmentLayoutBinding appbarLayout, @NonNull View destView,
      @NonNull View destView2, @NonNull DragLinearLayout dragLayout,
      @NonNull FrameLayout flContainer, @NonNull FrameLayout flPanelContainer,
      @NonNull FrameLayout flRightPanelContainer, @NonNull ImageView ivAnswer,
      @NonNull ImageView ivExcellent, @NonNull ImageView ivExpand, @NonNull ImageView ivFullscreen,
      @NonNull ImageView ivMistake, @NonNull ImageView ivProblem, @NonNull ImageView ivRange,
      @NonNull ImageView ivSkip, @NonNull LinearLayout llMenu, @NonNull TextView loadingMsg,
      @NonNull CircularProgressBar loadingProgress, @NonNull LinearLayout loadingView,
      @NonNull TextView target, @NonNull StretchPager viewPager, @NonNull View viewShade) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.destView = destView;
    this.destView2 = destView2;
    this.dragLayout = dragLayout;
    this.flContainer = flContainer;
    this.flPanelContainer = flPanelContainer;
    this.flRightPanelContainer = flRightPanelContainer;
    this.ivAnswer = ivAnswer;
    this.ivExcellent = ivExcellent;
    this.ivExpand = ivExpand;
    this.ivFullscreen = ivFullscreen;
    this.ivMistake = ivMistake;
    this.ivProblem = ivProblem;
    this.ivRange = ivRange;
    this.ivSkip = ivSkip;
    this.llMenu = llMenu;
    this.loadingMsg = loadingMsg;
    this.loadingProgress = loadingProgress;
    this.loadingView = loadingView;
    this.target = target;
    this.viewPager = viewPager;
    this.viewShade = viewShade;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamJudgmentLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is returned detached and takes no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamJudgmentLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout parameters apply to the root, but attaching is done
    // separately below. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_exam_judgment_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityExamJudgmentLandscapeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    // id is declared outside the labelled block so that its last value, the id that failed, can
    // still be read after a break.
    missingId: {
      id = R.id.appbar_layout;
      // findViewById searches rootView and all its descendants, so each id may sit at any depth of
      // the tree.
      View appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }
      // The include's root is wrapped here, before any later id is checked.
      ToolbarExamJudgmentLayoutBinding binding_appbarLayout = ToolbarExamJudgmentLayoutBinding.bind(appbarLayout);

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
      // The result goes into a typed local, so a view with this id but of another class fails here
      // with ClassCastException rather than yielding null.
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

      id = R.id.fl_right_panel_container;
      FrameLayout flRightPanelContainer = rootView.findViewById(id);
      if (flRightPanelContainer == null) {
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

      id = R.id.iv_problem;
      ImageView ivProblem = rootView.findViewById(id);
      if (ivProblem == null) {
        break missingId;
      }

      id = R.id.iv_range;
      ImageView ivRange = rootView.findViewById(id);
      if (ivRange == null) {
        break missingId;
      }

      id = R.id.iv_skip;
      ImageView ivSkip = rootView.findViewById(id);
      if (ivSkip == null) {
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
      StretchPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_shade;
      View viewShade = rootView.findViewById(id);
      if (viewShade == null) {
        break missingId;
      }

      // Reached only when all 22 lookups found a view. The cast requires the layout's root to be a
      // CoordinatorLayout, otherwise it throws ClassCastException.
      return new ActivityExamJudgmentLandscapeBinding((CoordinatorLayout) rootView,
          binding_appbarLayout, destView, destView2, dragLayout, flContainer, flPanelContainer,
          flRightPanelContainer, ivAnswer, ivExcellent, ivExpand, ivFullscreen, ivMistake,
          ivProblem, ivRange, ivSkip, llMenu, loadingMsg, loadingProgress, loadingView, target,
          viewPager, viewShade);
    }
    // getResourceName gives the full name in package:type/entry form, for example one ending in
    // id/view_shade when the last lookup failed. This makes the message readable instead of
    // showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the @NonNull return contract for every
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
