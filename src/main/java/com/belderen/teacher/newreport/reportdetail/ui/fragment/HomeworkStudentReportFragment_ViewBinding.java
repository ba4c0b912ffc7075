/*
 * Wires the homework student report layout's group, more, student and name views to the fragment's
 * one onClick method, and unwires them. Each view is required: the constructor throws if an id is
 * missing. It stores each view and gives it a debouncing listener that passes the clicked view
 * along, so onClick must branch on the view id. unbind may run once; it throws
 * IllegalStateException on a repeat, then clears each listener and reference.
 */
package com.belderen.teacher.newreport.reportdetail.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public final class HomeworkStudentReportFragment_ViewBinding implements Unbinder {
  private HomeworkStudentReportFragment target;

  /**
   * These four view fields exist only so unbind can reach the views whose listeners it installed.
   */
  private View chooseGroupView;

  private View moreView;

  private View chooseStudentView;

  private View nameView;

  @UiThread
  public HomeworkStudentReportFragment_ViewBinding(final HomeworkStudentReportFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_choose_group, "method 'onClick'");
    chooseGroupView = view;
    // Debouncing stops a quick double tap from running onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_student, "method 'onClick'");
    chooseStudentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "method 'onClick'");
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are cleared view by view, after target is nulled, so no click can reach the
    // fragment once unbinding has begun.
    chooseGroupView.setOnClickListener(null);
    chooseGroupView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    chooseStudentView.setOnClickListener(null);
    chooseStudentView = null;
    nameView.setOnClickListener(null);
    nameView = null;
  }
}
