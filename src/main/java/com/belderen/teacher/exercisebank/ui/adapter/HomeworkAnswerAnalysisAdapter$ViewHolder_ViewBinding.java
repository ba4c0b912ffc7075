/*
 * Connects a HomeworkAnswerAnalysisAdapter.ViewHolder to its row layout. The constructor finds the
 * option and count TextViews by id and assigns them to the holder, then routes clicks on the row
 * container to the holder's onClick. unbind undoes this exactly once: it nulls the holder's fields
 * and removes the listener.
 */
package com.belderen.teacher.exercisebank.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class HomeworkAnswerAnalysisAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeworkAnswerAnalysisAdapter.ViewHolder target;

  private View answerItemView;

  @UiThread
  public HomeworkAnswerAnalysisAdapter$ViewHolder_ViewBinding(
      final HomeworkAnswerAnalysisAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the layout lacks the id, so both holder fields are non-null once
    // construction succeeds.
    target.mTvAnswerOption = Utils.findRequiredViewAsType(source, R.id.tv_answer_option, "field 'mTvAnswerOption'", TextView.class);
    target.mTvScoring = Utils.findRequiredViewAsType(source, R.id.tv_scoring, "field 'mTvScoring'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_item_answer_analysis, "method 'onClick'");
    answerItemView = view;
    // Clicks pass through ButterKnife's debouncing listener, which filters out rapid repeat clicks
    // before onClick runs.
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
    HomeworkAnswerAnalysisAdapter.ViewHolder target = this.target;
    // The first unbind clears target, so any later call stops here instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAnswerOption = null;
    target.mTvScoring = null;

    answerItemView.setOnClickListener(null);
    answerItemView = null;
  }
}
