/*
 * Connects an ExamJudgmentLandscapeFragment to its inflated layout. The constructor looks up
 * seventeen views in the source view by resource id and stores each one in a field of the
 * fragment, and unbind sets those same fields back to null so the fragment stops holding the
 * views. The constructor must run before the fragment uses any of these fields, and each binding
 * can be unbound once only.
 */
package com.belderen.teacher.examination.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ExamJudgmentLandscapeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind checks for null here to detect a second
   * call.
   */
  private ExamJudgmentLandscapeFragment target;

  @UiThread
  public ExamJudgmentLandscapeFragment_ViewBinding(ExamJudgmentLandscapeFragment target,
      View source) {
    this.target = target;

    // Every lookup is required: if an id is missing from the layout, or the view there is not of
    // the given class, the lookup throws an exception whose message carries the quoted field name.
    // So the layout must contain all of these ids with matching view types.
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressBar'", ProgressBar.class);
    target.mLlScoreContainer = Utils.findRequiredViewAsType(source, R.id.ll_score_container, "field 'mLlScoreContainer'", LinearLayout.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mIvLabel = Utils.findRequiredViewAsType(source, R.id.iv_label, "field 'mIvLabel'", ImageView.class);
    target.mIvExceptionLabel = Utils.findRequiredViewAsType(source, R.id.iv_exception_label, "field 'mIvExceptionLabel'", ImageView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mTvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'mTvTotalScore'", TextView.class);
    target.mTvArbitrateLabel = Utils.findRequiredViewAsType(source, R.id.tv_arbitrate_label, "field 'mTvArbitrateLabel'", TextView.class);
    target.mRlPanelContainer = Utils.findRequiredViewAsType(source, R.id.rl_panel_container, "field 'mRlPanelContainer'", RelativeLayout.class);
    target.mLlAnalysis = Utils.findRequiredViewAsType(source, R.id.ll_analysis, "field 'mLlAnalysis'", LinearLayout.class);
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
    // mLine and mLine1 use the untyped lookup, so they are plain View fields and any view class at
    // that id is accepted.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mTvJudgeProgress = Utils.findRequiredViewAsType(source, R.id.tv_judge_progress, "field 'mTvJudgeProgress'", TextView.class);
    target.mLine1 = Utils.findRequiredView(source, R.id.line1, "field 'mLine1'");
    target.mTvAvgScore = Utils.findRequiredViewAsType(source, R.id.tv_avg_score, "field 'mTvAvgScore'", TextView.class);
    target.mTvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'mTvRefresh'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared, so a
    // repeated unbind throws at once instead of clearing the fields twice.
    ExamJudgmentLandscapeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must mirror the assignments in the constructor; a field bound there but left out
    // here would keep its view after unbind.
    target.mFlContainer = null;
    target.progressBar = null;
    target.mLlScoreContainer = null;
    target.mTvTips = null;
    target.mIvLabel = null;
    target.mIvExceptionLabel = null;
    target.mTvScore = null;
    target.mTvTotalScore = null;
    target.mTvArbitrateLabel = null;
    target.mRlPanelContainer = null;
    target.mLlAnalysis = null;
    target.mTvPosition = null;
    target.mLine = null;
    target.mTvJudgeProgress = null;
    target.mLine1 = null;
    target.mTvAvgScore = null;
    target.mTvRefresh = null;
  }
}
