/*
 * Connects the four filter views (ll_custom, tv_date, ll_type, ll_subject) to the fragment's
 * onClick through ButterKnife's debouncing listeners, so quick repeat taps fire only once. unbind
 * removes every listener and reference.
 */
package com.belderen.teacher.newreport.report.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class CustomHomeworkReportListFragment_ViewBinding implements Unbinder {
  private CustomHomeworkReportListFragment target;

  private View customView;

  private View dateView;

  private View typeView;

  private View subjectView;

  @UiThread
  public CustomHomeworkReportListFragment_ViewBinding(final CustomHomeworkReportListFragment target,
      View source) {
    this.target = target;

    // findRequiredView throws if the layout lacks this id, so each of the four views must exist in
    // the source view.
    customView = Utils.findRequiredView(source, R.id.ll_custom, "method 'onClick'");
    customView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    dateView = Utils.findRequiredView(source, R.id.tv_date, "method 'onClick'");
    dateView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    typeView = Utils.findRequiredView(source, R.id.ll_type, "method 'onClick'");
    typeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    subjectView = Utils.findRequiredView(source, R.id.ll_subject, "method 'onClick'");
    subjectView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind call throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    customView.setOnClickListener(null);
    customView = null;
    dateView.setOnClickListener(null);
    dateView = null;
    typeView.setOnClickListener(null);
    typeView = null;
    subjectView.setOnClickListener(null);
    subjectView = null;
  }
}
