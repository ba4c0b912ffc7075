/*
 * Connects the three clickable header views of CustomExamReportListFragment to its onClick method
 * and removes those listeners again in unbind.
 */
package com.belderen.teacher.newreport.report.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class CustomExamReportListFragment_ViewBinding implements Unbinder {
  private CustomExamReportListFragment target;

  private View llCustomView;
  private View tvDateView;
  private View llTypeView;

  /**
   * Each id must exist in source, or findRequiredView throws. Every listener forwards to
   * target.onClick, which tells the views apart by id, and the debouncing listener filters out
   * rapid repeat clicks.
   */
  @UiThread
  public CustomExamReportListFragment_ViewBinding(final CustomExamReportListFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_custom, "method 'onClick'");
    llCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date, "method 'onClick'");
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type, "method 'onClick'");
    llTypeView = view;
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
    // unbind may run only once, and a second call throws. Clearing the listeners stops the views
    // from holding on to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    llCustomView.setOnClickListener(null);
    llCustomView = null;
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    llTypeView.setOnClickListener(null);
    llTypeView = null;
  }
}
