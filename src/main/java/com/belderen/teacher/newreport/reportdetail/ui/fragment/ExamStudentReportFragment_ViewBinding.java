/*
 * Wires four clickable views of the exam student report layout to the fragment's single onClick
 * handler, and removes that wiring again. The constructor finds each required view by id, keeps it
 * in a field, and installs a debouncing listener that forwards the clicked view. Because one
 * handler receives every click, onClick has to tell the views apart by id. unbind throws if called
 * twice, then removes each listener and drops each view.
 */
package com.belderen.teacher.newreport.reportdetail.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public final class ExamStudentReportFragment_ViewBinding implements Unbinder {
  private ExamStudentReportFragment target;

  /**
   * The fragment gets no field for these views; they are kept here only so that unbind can detach
   * their listeners.
   */
  private View chooseGroupView;

  private View moreView;

  private View chooseStudentView;

  private View nameView;

  @UiThread
  public ExamStudentReportFragment_ViewBinding(final ExamStudentReportFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_choose_group, "method 'onClick'");
    chooseGroupView = view;
    // The debouncing listener collapses rapid repeated taps, so onClick does not run twice for one
    // burst of taps.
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

    // Each listener is set to null before its reference is dropped, so the view no longer calls
    // back into the fragment after unbind.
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
