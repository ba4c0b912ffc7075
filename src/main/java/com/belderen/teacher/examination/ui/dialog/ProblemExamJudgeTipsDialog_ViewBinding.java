/*
 * Wires the dialog's close icon and OK button to its onClick handler and removes those listeners
 * on unbind.
 */
package com.belderen.teacher.examination.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ProblemExamJudgeTipsDialog_ViewBinding implements Unbinder {
  private ProblemExamJudgeTipsDialog target;

  private View closeButton;

  private View confirmButton;

  @UiThread
  public ProblemExamJudgeTipsDialog_ViewBinding(final ProblemExamJudgeTipsDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, so both views must exist in the inflated layout.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeButton = view;
    // The debouncing listener drops a click that follows too closely after another, so one tap
    // triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    confirmButton = view;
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
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeButton.setOnClickListener(null);
    closeButton = null;
    confirmButton.setOnClickListener(null);
    confirmButton = null;
  }
}
