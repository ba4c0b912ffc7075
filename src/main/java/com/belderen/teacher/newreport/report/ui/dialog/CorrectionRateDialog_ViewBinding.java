/*
 * Connects CorrectionRateDialog's bound fields and its close handler to views in an inflated
 * layout, and clears them again. The constructor looks up each view by id and throws an exception
 * naming the field when a required view is missing or of the wrong type. Close-icon clicks go
 * through a debouncing listener to target.onClick. unbind nulls every field and the listener, and
 * may run only once.
 */
package com.belderen.teacher.newreport.report.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;
import com.belderen.teacher.view.progress.CircularProgressBar;

public class CorrectionRateDialog_ViewBinding implements Unbinder {
  private CorrectionRateDialog target;

  /**
   * Kept so that unbind can remove its click listener.
   */
  private View viewIvClose;

  @UiThread
  public CorrectionRateDialog_ViewBinding(final CorrectionRateDialog target, View source) {
    this.target = target;

    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'mTvRank'", TextView.class);
    target.mTvSubmitRate = Utils.findRequiredViewAsType(source, R.id.tv_submit_rate, "field 'mTvSubmitRate'", TextView.class);
    target.mTvJudgedRate = Utils.findRequiredViewAsType(source, R.id.tv_judged_rate, "field 'mTvJudgedRate'", TextView.class);
    // mLoading is bound as a plain View, so no type check applies.
    target.mLoading = Utils.findRequiredView(source, R.id.loading, "field 'mLoading'");
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'mProgressBar'", CircularProgressBar.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.loading_msg, "field 'mTvMsg'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    viewIvClose = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // rapid double tap calls onClick once.
    viewIvClose.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CorrectionRateDialog target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlContainer = null;
    target.mTvTitle = null;
    target.mTvRank = null;
    target.mTvSubmitRate = null;
    target.mTvJudgedRate = null;
    target.mLoading = null;
    target.mProgressBar = null;
    target.mTvMsg = null;
    target.mRecyclerView = null;

    // Removing the listener means the view no longer holds a reference to the dialog through the
    // click handler.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
