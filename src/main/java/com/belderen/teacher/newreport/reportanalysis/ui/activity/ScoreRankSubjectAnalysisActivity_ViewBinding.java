/*
 * Connects the activity's subject selector, found by id ll_subject in the given view, to its
 * onClick method through a debouncing listener that drops rapid repeat taps. unbind detaches that
 * listener and drops both references. A second unbind throws IllegalStateException because target
 * is already null.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ScoreRankSubjectAnalysisActivity_ViewBinding implements Unbinder {
  private ScoreRankSubjectAnalysisActivity target;

  private View viewSubject;

  @UiThread
  public ScoreRankSubjectAnalysisActivity_ViewBinding(ScoreRankSubjectAnalysisActivity target) {
    // The single-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreRankSubjectAnalysisActivity_ViewBinding(final ScoreRankSubjectAnalysisActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_subject, "method 'onClick'");
    viewSubject = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewSubject.setOnClickListener(null);
    viewSubject = null;
  }
}
