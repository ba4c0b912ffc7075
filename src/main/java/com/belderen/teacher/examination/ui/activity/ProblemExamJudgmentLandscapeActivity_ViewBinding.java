/*
 * Binds a ProblemExamJudgmentLandscapeActivity to its layout. The constructor looks up eighteen
 * views by id, casts them and assigns them to the activity's fields. It attaches seven click
 * listeners that all forward to the activity's one onClick method. The clicked views are also kept
 * in private fields, because two of them (iv_answer and iv_paper) have no activity field and
 * unbind needs all seven to remove the listeners. The constructor must run on the UI thread after
 * inflation, and unbind may be called only once.
 */
package com.belderen.teacher.examination.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.belderen.teacher.R;

public class ProblemExamJudgmentLandscapeActivity_ViewBinding implements Unbinder {
  private ProblemExamJudgmentLandscapeActivity target;

  /**
   * Each view* field keeps one clickable view only so that unbind can detach its listener later.
   */
  private View viewIvMark;

  private View viewTvBack;

  private View viewIvExpand;

  private View viewIvFullScreen;

  private View viewIvRange;

  private View viewIvAnswer;

  private View viewIvPaper;

  @UiThread
  public ProblemExamJudgmentLandscapeActivity_ViewBinding(
      ProblemExamJudgmentLandscapeActivity target) {
    // The lookup root is the window's decor view, so setContentView must have run before this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProblemExamJudgmentLandscapeActivity_ViewBinding(
      final ProblemExamJudgmentLandscapeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one step, and throws if the id is missing or
    // the view has another type.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTvLabel'", TextView.class);
    // This uses findRequiredView and then castView instead of the one-step call, so the uncast
    // view stays available for the listener and the view* field.
    view = Utils.findRequiredView(source, R.id.iv_mark, "field 'mIvMark' and method 'onClick'");
    target.mIvMark = Utils.castView(view, R.id.iv_mark, "field 'mIvMark'", ImageView.class);
    viewIvMark = view;
    // All seven listeners call the same target.onClick, so the activity has to dispatch on the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextView.class);
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTarget = Utils.findRequiredViewAsType(source, R.id.target, "field 'mTarget'", TextView.class);
    // mDestView is assigned without a cast, so whatever view type sits at dest_view satisfies the
    // binding.
    target.mDestView = Utils.findRequiredView(source, R.id.dest_view, "field 'mDestView'");
    target.mLlScoreContainer = Utils.findRequiredViewAsType(source, R.id.ll_score_container, "field 'mLlScoreContainer'", LinearLayout.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mTvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'mTvTotalScore'", TextView.class);
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'mPhotoView'", SubsamplingScaleImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'mProgressBar'", ProgressBar.class);
    target.mLlMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'mLlMenu'", LinearLayout.class);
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
    target.mKeyboardContainer = Utils.findRequiredViewAsType(source, R.id.fl_panel_container, "field 'mKeyboardContainer'", FrameLayout.class);
    // The description names only the method because no activity field holds iv_answer; the view is
    // bound solely for its click, and a missing id produces an error that mentions no field.
    view = Utils.findRequiredView(source, R.id.iv_answer, "method 'onClick'");
    viewIvAnswer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_paper, "method 'onClick'");
    viewIvPaper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProblemExamJudgmentLandscapeActivity target = this.target;
    // Guards against a second unbind; target is nulled right after, so a repeat call always lands
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so activity code that runs after unbind and
    // touches them will see null.
    target.mAppBarLayout = null;
    target.mToolbar = null;
    target.mLlContainer = null;
    target.mTvLabel = null;
    target.mIvMark = null;
    target.mTvBack = null;
    target.mTarget = null;
    target.mDestView = null;
    target.mLlScoreContainer = null;
    target.mTvScore = null;
    target.mTvTotalScore = null;
    target.mPhotoView = null;
    target.mProgressBar = null;
    target.mLlMenu = null;
    target.mIvExpand = null;
    target.mIvFullScreen = null;
    target.mIvRange = null;
    target.mKeyboardContainer = null;

    // Each stored view has its listener removed before the reference is dropped, which breaks the
    // chain from view to listener to activity.
    viewIvMark.setOnClickListener(null);
    viewIvMark = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewIvExpand.setOnClickListener(null);
    viewIvExpand = null;
    viewIvFullScreen.setOnClickListener(null);
    viewIvFullScreen = null;
    viewIvRange.setOnClickListener(null);
    viewIvRange = null;
    viewIvAnswer.setOnClickListener(null);
    viewIvAnswer = null;
    viewIvPaper.setOnClickListener(null);
    viewIvPaper = null;
  }
}
