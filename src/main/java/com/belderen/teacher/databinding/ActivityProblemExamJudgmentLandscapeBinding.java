/*
 * Inflates the activity_problem_exam_judgment_landscape layout, or wraps a view already inflated
 * from it, and holds typed references to eighteen of its views plus a nested binding for the app
 * bar. Both inflate overloads end in bind. bind looks up every view by id, wraps the appbar_layout
 * view in a ToolbarProblemExamJudgmentLayoutBinding, and hands everything to the private
 * constructor. A binding therefore exists only when every lookup succeeded; a missing view makes
 * bind throw instead of returning a partial object. All references are final, so they stay tied to
 * the one view tree given to bind.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.belderen.teacher.R;

public final class ActivityProblemExamJudgmentLandscapeBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind fills it by casting the view it received, so it
   * is that same object.
   */
  @NonNull
  private final CoordinatorLayout root;

  /**
   * Holds the binding that ToolbarProblemExamJudgmentLayoutBinding.bind made from the
   * appbar_layout view, not the view itself.
   */
  @NonNull
  public final ToolbarProblemExamJudgmentLayoutBinding appbarLayout;

  @NonNull
  public final View destView;

  @NonNull
  public final FrameLayout flPanelContainer;

  @NonNull
  public final ImageView ivAnswer;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivFullscreen;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final ImageView ivPaper;

  @NonNull
  public final ImageView ivRange;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout llScoreContainer;

  /**
   * Typed as the subsampling image view from the external library, so the lookup in bind must find
   * a view of that class under photo_view.
   */
  @NonNull
  public final SubsamplingScaleImageView photoView;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final TextView target;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTotalScore;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null; the constructor just stores them.
   */
  private ActivityProblemExamJudgmentLandscapeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ToolbarProblemExamJudgmentLayoutBinding appbarLayout, @NonNull View destView,
      @NonNull FrameLayout flPanelContainer, @NonNull ImageView ivAnswer,
      @NonNull ImageView ivExpand, @NonNull ImageView ivFullscreen, @NonNull ImageView ivMark,
      @NonNull ImageView ivPaper, @NonNull ImageView ivRange, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llMenu, @NonNull LinearLayout llScoreContainer,
      @NonNull SubsamplingScaleImageView photoView, @NonNull ProgressBar progressView,
      @NonNull TextView target, @NonNull TextView tvBack, @NonNull TextView tvLabel,
      @NonNull TextView tvScore, @NonNull TextView tvTotalScore) {
    this.root = rootView;
    this.appbarLayout = appbarLayout;
    this.destView = destView;
    this.flPanelContainer = flPanelContainer;
    this.ivAnswer = ivAnswer;
    this.ivExpand = ivExpand;
    this.ivFullscreen = ivFullscreen;
    this.ivMark = ivMark;
    this.ivPaper = ivPaper;
    this.ivRange = ivRange;
    this.llContainer = llContainer;
    this.llMenu = llMenu;
    this.llScoreContainer = llScoreContainer;
    this.photoView = photoView;
    this.progressView = progressView;
    this.target = target;
    this.tvBack = tvBack;
    this.tvLabel = tvLabel;
    this.tvScore = tvScore;
    this.tvTotalScore = tvTotalScore;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityProblemExamJudgmentLandscapeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root element's layout_ attributes, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProblemExamJudgmentLandscapeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root and
    // not the parent. Passing parent still lets the inflater build the root's layout params from
    // it.
    View root = inflater.inflate(R.layout.activity_problem_exam_judgment_landscape, parent, false);
    if (attachToParent) {
      // Attaching is done by hand here, so attachToParent true with a null parent throws
      // NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProblemExamJudgmentLandscapeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores its id before the lookup. A break out of this labeled block therefore
    // leaves id naming the view that failed, and the code after the block reports it. Reaching the
    // return skips that code.
    missingId: {
      id = R.id.appbar_layout;
      // findViewById searches rootView and its descendants. Lookups run in this fixed order, so if
      // both appbar_layout and dest_view are absent, only appbar_layout is reported.
      View appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }
      // The app bar view is wrapped at once, before any later lookup runs.
      ToolbarProblemExamJudgmentLayoutBinding binding_appbarLayout = ToolbarProblemExamJudgmentLayoutBinding.bind(appbarLayout);

      id = R.id.dest_view;
      View destView = rootView.findViewById(id);
      if (destView == null) {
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

      id = R.id.iv_mark;
      ImageView ivMark = rootView.findViewById(id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.iv_paper;
      ImageView ivPaper = rootView.findViewById(id);
      if (ivPaper == null) {
        break missingId;
      }

      id = R.id.iv_range;
      ImageView ivRange = rootView.findViewById(id);
      if (ivRange == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = rootView.findViewById(id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.ll_score_container;
      LinearLayout llScoreContainer = rootView.findViewById(id);
      if (llScoreContainer == null) {
        break missingId;
      }

      id = R.id.photo_view;
      // The generic findViewById result is cast on assignment, so a view of another class under
      // this id throws ClassCastException here rather than breaking out.
      SubsamplingScaleImageView photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressBar progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.target;
      TextView target = rootView.findViewById(id);
      if (target == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_total_score;
      TextView tvTotalScore = rootView.findViewById(id);
      if (tvTotalScore == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a CoordinatorLayout,
      // even when every id was found.
      return new ActivityProblemExamJudgmentLandscapeBinding((CoordinatorLayout) rootView,
          binding_appbarLayout, destView, flPanelContainer, ivAnswer, ivExpand, ivFullscreen, ivMark,
          ivPaper, ivRange, llContainer, llMenu, llScoreContainer, photoView, progressView, target,
          tvBack, tvLabel, tvScore, tvTotalScore);
    }
    // Turns the numeric id into its package:type/entry name. For example, if iv_mark is the first
    // view missing, the name ends in id/iv_mark.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; callers get this exception with the resource name in its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
