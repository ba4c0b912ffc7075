/*
 * Connects five clickable views in a fragment's layout to the fragment's single onClick handler,
 * then disconnects them. The constructor finds each view by id under source, keeps it in a field
 * and installs a listener that forwards clicks to target. Call unbind once after construction; it
 * clears those listeners and references, and a second call throws.
 */
package com.belderen.teacher.report.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class SimpleStudentReportFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind sets it to null, which also marks the bindings as cleared.
   */
  private SimpleStudentReportFragment target;

  private View viewChooseGroup;

  private View viewMore;

  private View viewChooseStudent;

  private View viewGroupAvg;

  private View viewName;

  @UiThread
  public SimpleStudentReportFragment_ViewBinding(final SimpleStudentReportFragment target,
          View source) {
    this.target = target;

    View view;
    // Fails when source holds no view with this id; the string only names the binding in that
    // error.
    view = Utils.findRequiredView(source, R.id.ll_choose_group, "method 'onClick'");
    viewChooseGroup = view;
    // The debouncing base class drops a quick repeat click, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every view sends itself as the argument, so the fragment tells the five apart by the
        // clicked view's id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_student, "method 'onClick'");
    viewChooseStudent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_group_avg, "method 'onClick'");
    viewGroupAvg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "method 'onClick'");
    viewName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener captures target, so clearing them stops views that outlive the fragment from
    // keeping it reachable.
    viewChooseGroup.setOnClickListener(null);
    viewChooseGroup = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewChooseStudent.setOnClickListener(null);
    viewChooseStudent = null;
    viewGroupAvg.setOnClickListener(null);
    viewGroupAvg = null;
    viewName.setOnClickListener(null);
    viewName = null;
  }
}
