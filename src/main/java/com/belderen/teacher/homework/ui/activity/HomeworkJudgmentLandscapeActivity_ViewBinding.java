/*
 * Connects the fields of HomeworkJudgmentLandscapeActivity to views looked up by id under one
 * root. It wires thirteen clickable views to the activity's single onClick: three text actions,
 * the settings row, the loading overlay and eight icons for expand, full screen, range, two
 * rotations, excellent, mistake and answer. Each lookup is required, so a layout lacking any id
 * fails during construction. unbind clears every bound field and detaches each listener through
 * its own saved view reference. It then nulls that reference and may run only once.
 */
package com.belderen.teacher.homework.ui.activity;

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
import com.belderen.teacher.view.CustomViewPager;
import com.belderen.teacher.view.DragLinearLayout;
import com.belderen.teacher.view.progress.CircularProgressBar;

public class HomeworkJudgmentLandscapeActivity_ViewBinding implements Unbinder {
  private HomeworkJudgmentLandscapeActivity target;

  /**
   * One saved reference per clickable view; unbind needs them because it nulls the target fields
   * before it removes any listener.
   */
  private View viewTvMultiJudge;

  private View viewTvContinue;

  private View viewLlJudgmentSetting;

  private View viewTvAction;

  private View viewLoading;

  private View viewIvExpand;

  private View viewIvFullScreen;

  private View viewIvRange;

  private View viewIvRotateLeft;

  private View viewIvRotateRight;

  private View viewIvExcellent;

  private View viewIvMistake;

  private View viewIvAnswer;

  @UiThread
  public HomeworkJudgmentLandscapeActivity_ViewBinding(HomeworkJudgmentLandscapeActivity target) {
    // The single-argument form binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeworkJudgmentLandscapeActivity_ViewBinding(final HomeworkJudgmentLandscapeActivity target,
      View source) {
    this.target = target;

    View view;
    // Views with no click handler are fetched and cast in one step.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Clickable views are fetched untyped first, then cast to the field type, saved for unbind and
    // given a listener, all on the same View object.
    view = Utils.findRequiredView(source, R.id.tv_multi_judge, "field 'mTvMultiJudge' and method 'onClick'");
    target.mTvMultiJudge = Utils.castView(view, R.id.tv_multi_judge, "field 'mTvMultiJudge'", TextView.class);
    viewTvMultiJudge = view;
    // Every listener forwards to the activity's one onClick, so a new clickable view needs both a
    // case there and a binding here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_continue, "field 'mTvContinue' and method 'onClick'");
    target.mTvContinue = Utils.castView(view, R.id.tv_continue, "field 'mTvContinue'", TextView.class);
    viewTvContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The settings row is a LinearLayout, so its whole area takes taps; mIvArrowSetting below is
    // bound without a listener.
    view = Utils.findRequiredView(source, R.id.ll_judgment_setting, "field 'mLlJudgmentSetting' and method 'onClick'");
    target.mLlJudgmentSetting = Utils.castView(view, R.id.ll_judgment_setting, "field 'mLlJudgmentSetting'", LinearLayout.class);
    viewLlJudgmentSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvArrowSetting = Utils.findRequiredViewAsType(source, R.id.iv_arrow_setting, "field 'mIvArrowSetting'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'mTvAction' and method 'onClick'");
    target.mTvAction = Utils.castView(view, R.id.tv_action, "field 'mTvAction'", TextView.class);
    viewTvAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
    target.mDragLayout = Utils.findRequiredViewAsType(source, R.id.drag_layout, "field 'mDragLayout'", DragLinearLayout.class);
    target.mTarget = Utils.findRequiredViewAsType(source, R.id.target, "field 'mTarget'", TextView.class);
    // mDestView and mDestView2 stay plain View since no cast type is requested for them.
    target.mDestView = Utils.findRequiredView(source, R.id.dest_view, "field 'mDestView'");
    target.mDestView2 = Utils.findRequiredView(source, R.id.dest_view2, "field 'mDestView2'");
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    // The field is typed CustomViewPager, so the view with id view_pager in the layout must be
    // that class or a subclass for the cast to succeed.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", CustomViewPager.class);
    // The loading overlay is stored as a plain View yet still takes clicks, which go to the same
    // onClick as the buttons.
    view = Utils.findRequiredView(source, R.id.loading_view, "field 'mLoadingView' and method 'onClick'");
    target.mLoadingView = view;
    viewLoading = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Progress bar and message are bound separately from the overlay and carry no listeners.
    target.mCircularProgressBar = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'mCircularProgressBar'", CircularProgressBar.class);
    target.mLoadingMsg = Utils.findRequiredViewAsType(source, R.id.loading_msg, "field 'mLoadingMsg'", TextView.class);
    target.mLlMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'mLlMenu'", LinearLayout.class);
    // The expand, full-screen, range, rotate, excellent, mistake and answer icons all follow the
    // same pattern, each an ImageView with its own listener.
    view = Utils.findRequiredView(source, R.id.iv_expand, "field 'mIvExpand' and method 'onClick'");
    target.mIvExpand = Utils.castView(view, R.id.iv_expand, "field 'mIvExpand'", ImageView.class);
    viewIvExpand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fullscreen, "field 'mIvFullScreen' and method 'onClick'");
    target.mIvFullScreen = Utils.castView(view, R.id.iv_fullscreen, "field 'mIvFullScreen'", ImageView.class);
    viewIvFullScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_range, "field 'mIvRange' and method 'onClick'");
    target.mIvRange = Utils.castView(view, R.id.iv_range, "field 'mIvRange'", ImageView.class);
    viewIvRange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Left and right rotation are separate views, so onClick can tell them apart only by id.
    view = Utils.findRequiredView(source, R.id.iv_rotate_left, "field 'mIvRotateLeft' and method 'onClick'");
    target.mIvRotateLeft = Utils.castView(view, R.id.iv_rotate_left, "field 'mIvRotateLeft'", ImageView.class);
    viewIvRotateLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rotate_right, "field 'mIvRotateRight' and method 'onClick'");
    target.mIvRotateRight = Utils.castView(view, R.id.iv_rotate_right, "field 'mIvRotateRight'", ImageView.class);
    viewIvRotateRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_excellent, "field 'mIvExcellent' and method 'onClick'");
    target.mIvExcellent = Utils.castView(view, R.id.iv_excellent, "field 'mIvExcellent'", ImageView.class);
    viewIvExcellent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mistake, "field 'mIvMistake' and method 'onClick'");
    target.mIvMistake = Utils.castView(view, R.id.iv_mistake, "field 'mIvMistake'", ImageView.class);
    viewIvMistake = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_answer, "field 'mIvAnswer' and method 'onClick'");
    target.mIvAnswer = Utils.castView(view, R.id.iv_answer, "field 'mIvAnswer'", ImageView.class);
    viewIvAnswer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name differs from its id, fl_panel_container, so search by the id when changing
    // the layout.
    target.mKeyboardContainer = Utils.findRequiredViewAsType(source, R.id.fl_panel_container, "field 'mKeyboardContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkJudgmentLandscapeActivity target = this.target;
    // The first call nulls target, so any later call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first; listeners come off afterwards through the saved views, which stay
    // valid after the fields are gone.
    target.mToolbar = null;
    target.mTvMultiJudge = null;
    target.mTvContinue = null;
    target.mLlJudgmentSetting = null;
    target.mIvArrowSetting = null;
    target.mTvAction = null;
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
    target.mIvRotateLeft = null;
    target.mIvRotateRight = null;
    target.mIvExcellent = null;
    target.mIvMistake = null;
    target.mIvAnswer = null;
    target.mKeyboardContainer = null;

    // Setting each listener to null releases the anonymous listener and the activity it captured
    // from that view.
    viewTvMultiJudge.setOnClickListener(null);
    viewTvMultiJudge = null;
    viewTvContinue.setOnClickListener(null);
    viewTvContinue = null;
    viewLlJudgmentSetting.setOnClickListener(null);
    viewLlJudgmentSetting = null;
    viewTvAction.setOnClickListener(null);
    viewTvAction = null;
    // The loading overlay's listener is removed like the others even though its field was bound as
    // a plain View.
    viewLoading.setOnClickListener(null);
    viewLoading = null;
    viewIvExpand.setOnClickListener(null);
    viewIvExpand = null;
    viewIvFullScreen.setOnClickListener(null);
    viewIvFullScreen = null;
    viewIvRange.setOnClickListener(null);
    viewIvRange = null;
    viewIvRotateLeft.setOnClickListener(null);
    viewIvRotateLeft = null;
    viewIvRotateRight.setOnClickListener(null);
    viewIvRotateRight = null;
    viewIvExcellent.setOnClickListener(null);
    viewIvExcellent = null;
    viewIvMistake.setOnClickListener(null);
    viewIvMistake = null;
    viewIvAnswer.setOnClickListener(null);
    viewIvAnswer = null;
  }
}
