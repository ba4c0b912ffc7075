/*
 * Binds the views of ExamJudgmentLandscapeActivity's layout to its fields through Butter Knife's
 * Unbinder contract, and routes clicks on fourteen of those views to target.onClick. The
 * constructor looks up each view by resource id and fails if a required one is absent. It also
 * keeps its own reference to every clickable view. unbind later nulls the activity fields and
 * detaches those listeners. Build it on the UI thread once the layout is in place, and call unbind
 * only once, because a second call throws.
 */
package com.belderen.teacher.examination.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.belderen.teacher.R;
import com.belderen.teacher.view.DragLinearLayout;
import com.belderen.teacher.view.progress.CircularProgressBar;
import com.belderen.teacher.view.stretchviewpager.StretchPager;

public class ExamJudgmentLandscapeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind nulls this field and uses that null as its
   * "already cleared" marker.
   */
  private ExamJudgmentLandscapeActivity target;

  /**
   * Each clickable view is held here as well as in the activity, so unbind can still detach its
   * listener after the activity's fields have been nulled.
   */
  private View tvMultiJudgeView;

  private View llViewScoreView;

  private View tvJudgmentProgressView;

  private View llChangeQuestionView;

  private View llJudgmentSettingView;

  private View loadingView;

  private View ivExpandView;

  private View ivFullScreenView;

  private View ivRangeView;

  private View ivProblemView;

  private View ivExcellentView;

  private View ivMistakeView;

  private View ivAnswerView;

  private View ivSkipView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   * Otherwise every required lookup fails.
   */
  @UiThread
  public ExamJudgmentLandscapeActivity_ViewBinding(ExamJudgmentLandscapeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view to search. A required id missing under source raises an exception that
   * names the field, so a layout edit that drops an id fails here instead of surfacing later as a
   * null field.
   */
  @UiThread
  public ExamJudgmentLandscapeActivity_ViewBinding(final ExamJudgmentLandscapeActivity target,
      View source) {
    this.target = target;

    // view is reused for every clickable entry: it is found untyped, cast to the field's type,
    // remembered in a binding field, and then given a listener.
    View view;
    // Views that need no listener are found and cast in one step.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_multi_judge, "field 'mTvMultiJudge' and method 'onClick'");
    target.mTvMultiJudge = Utils.castView(view, R.id.tv_multi_judge, "field 'mTvMultiJudge'", TextView.class);
    tvMultiJudgeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onClick once.
    // Every clickable view here shares target.onClick, which has to tell them apart by the id of
    // p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_view_score, "field 'mLlViewScore' and method 'onClick'");
    target.mLlViewScore = Utils.castView(view, R.id.ll_view_score, "field 'mLlViewScore'", LinearLayout.class);
    llViewScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a listener, so clicks on this arrow are not routed to onClick.
    target.mIvScoreArrow = Utils.findRequiredViewAsType(source, R.id.iv_score_arrow, "field 'mIvScoreArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_judgment_progress, "field 'mTvJudgmentProgress' and method 'onClick'");
    target.mTvJudgmentProgress = Utils.castView(view, R.id.tv_judgment_progress, "field 'mTvJudgmentProgress'", TextView.class);
    tvJudgmentProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_question, "field 'mLlChangeQuestion' and method 'onClick'");
    target.mLlChangeQuestion = Utils.castView(view, R.id.ll_change_question, "field 'mLlChangeQuestion'", LinearLayout.class);
    llChangeQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_judgment_setting, "field 'mLlJudgmentSetting' and method 'onClick'");
    target.mLlJudgmentSetting = Utils.castView(view, R.id.ll_judgment_setting, "field 'mLlJudgmentSetting'", LinearLayout.class);
    llJudgmentSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvArrowSetting = Utils.findRequiredViewAsType(source, R.id.iv_arrow_setting, "field 'mIvArrowSetting'", ImageView.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
    target.mDragLayout = Utils.findRequiredViewAsType(source, R.id.drag_layout, "field 'mDragLayout'", DragLinearLayout.class);
    target.mTarget = Utils.findRequiredViewAsType(source, R.id.target, "field 'mTarget'", TextView.class);
    // mDestView and mDestView2 are kept as plain View, so no type cast is checked for them.
    target.mDestView = Utils.findRequiredView(source, R.id.dest_view, "field 'mDestView'");
    target.mDestView2 = Utils.findRequiredView(source, R.id.dest_view2, "field 'mDestView2'");
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", StretchPager.class);
    // The loading view is stored as a plain View with no cast, yet it still gets a listener, so
    // taps on it also reach onClick.
    view = Utils.findRequiredView(source, R.id.loading_view, "field 'mLoadingView' and method 'onClick'");
    target.mLoadingView = view;
    loadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCircularProgressBar = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'mCircularProgressBar'", CircularProgressBar.class);
    target.mLoadingMsg = Utils.findRequiredViewAsType(source, R.id.loading_msg, "field 'mLoadingMsg'", TextView.class);
    target.mLlMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'mLlMenu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_expand, "field 'mIvExpand' and method 'onClick'");
    target.mIvExpand = Utils.castView(view, R.id.iv_expand, "field 'mIvExpand'", ImageView.class);
    ivExpandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fullscreen, "field 'mIvFullScreen' and method 'onClick'");
    target.mIvFullScreen = Utils.castView(view, R.id.iv_fullscreen, "field 'mIvFullScreen'", ImageView.class);
    ivFullScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_range, "field 'mIvRange' and method 'onClick'");
    target.mIvRange = Utils.castView(view, R.id.iv_range, "field 'mIvRange'", ImageView.class);
    ivRangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_problem, "field 'mIvProblem' and method 'onClick'");
    target.mIvProblem = Utils.castView(view, R.id.iv_problem, "field 'mIvProblem'", ImageView.class);
    ivProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_excellent, "field 'mIvExcellent' and method 'onClick'");
    target.mIvExcellent = Utils.castView(view, R.id.iv_excellent, "field 'mIvExcellent'", ImageView.class);
    ivExcellentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mistake, "field 'mIvMistake' and method 'onClick'");
    target.mIvMistake = Utils.castView(view, R.id.iv_mistake, "field 'mIvMistake'", ImageView.class);
    ivMistakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_answer, "field 'mIvAnswer' and method 'onClick'");
    target.mIvAnswer = Utils.castView(view, R.id.iv_answer, "field 'mIvAnswer'", ImageView.class);
    ivAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_skip, "field 'mIvSkip' and method 'onClick'");
    target.mIvSkip = Utils.castView(view, R.id.iv_skip, "field 'mIvSkip'", ImageView.class);
    ivSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are bound without listeners.
    target.mViewShade = Utils.findRequiredView(source, R.id.view_shade, "field 'mViewShade'");
    target.mFlRightPanelContainer = Utils.findRequiredViewAsType(source, R.id.fl_right_panel_container, "field 'mFlRightPanelContainer'", FrameLayout.class);
    target.mKeyboardContainer = Utils.findRequiredViewAsType(source, R.id.fl_panel_container, "field 'mKeyboardContainer'", FrameLayout.class);
  }

  /**
   * Clears in two passes: first every activity field, then each click listener through this
   * binding's own references.
   */
  @Override
  @CallSuper
  public void unbind() {
    ExamJudgmentLandscapeActivity target = this.target;
    // Calling unbind twice throws IllegalStateException, since the null target is the only record
    // that bindings were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else, so any later call hits the guard above.
    this.target = null;

    // From here on, activity code that touches these fields gets null, so unbind must follow the
    // last use of any bound view.
    target.mToolbar = null;
    target.mTvMultiJudge = null;
    target.mLlViewScore = null;
    target.mIvScoreArrow = null;
    target.mTvJudgmentProgress = null;
    target.mLlChangeQuestion = null;
    target.mLlJudgmentSetting = null;
    target.mIvArrowSetting = null;
    target.mIvArrow = null;
    target.mFlContainer = null;
    target.mDragLayout = null;
    target.mTarget = null;
    target.mDestView = null;
    target.mDestView2 = null;
    target.mAppBarLayout = null;
    target.mViewPager = null;
    target.mLoadingView = null;
    target.mCircularProgressBar = null;
    target.mLoadingMsg = null;
    target.mLlMenu = null;
    target.mIvExpand = null;
    target.mIvFullScreen = null;
    target.mIvRange = null;
    target.mIvProblem = null;
    target.mIvExcellent = null;
    target.mIvMistake = null;
    target.mIvAnswer = null;
    target.mIvSkip = null;
    target.mViewShade = null;
    target.mFlRightPanelContainer = null;
    target.mKeyboardContainer = null;

    // Listeners are detached through the binding's own fields because the activity's fields are
    // already null. Removing the anonymous listeners, which capture target, stops these views from
    // keeping the activity reachable.
    tvMultiJudgeView.setOnClickListener(null);
    tvMultiJudgeView = null;
    llViewScoreView.setOnClickListener(null);
    llViewScoreView = null;
    tvJudgmentProgressView.setOnClickListener(null);
    tvJudgmentProgressView = null;
    llChangeQuestionView.setOnClickListener(null);
    llChangeQuestionView = null;
    llJudgmentSettingView.setOnClickListener(null);
    llJudgmentSettingView = null;
    loadingView.setOnClickListener(null);
    loadingView = null;
    ivExpandView.setOnClickListener(null);
    ivExpandView = null;
    ivFullScreenView.setOnClickListener(null);
    ivFullScreenView = null;
    ivRangeView.setOnClickListener(null);
    ivRangeView = null;
    ivProblemView.setOnClickListener(null);
    ivProblemView = null;
    ivExcellentView.setOnClickListener(null);
    ivExcellentView = null;
    ivMistakeView.setOnClickListener(null);
    ivMistakeView = null;
    ivAnswerView.setOnClickListener(null);
    ivAnswerView = null;
    ivSkipView.setOnClickListener(null);
    ivSkipView = null;
  }
}
