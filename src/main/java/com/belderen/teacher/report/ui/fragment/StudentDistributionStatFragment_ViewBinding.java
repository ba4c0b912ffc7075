/*
 * Connects three clickable views of StudentDistributionStatFragment's layout to its onClick, each
 * through a debouncing listener that forwards the tapped view. The constructor finds each view by
 * id as a required view and keeps it, so that unbind can remove the listener again. unbind clears
 * the target first, so a second call throws IllegalStateException.
 */
package com.belderen.teacher.report.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class StudentDistributionStatFragment_ViewBinding implements Unbinder {
  private StudentDistributionStatFragment target;

  private View viewChooseGroup;

  private View viewFilter;

  private View viewMore;

  @UiThread
  public StudentDistributionStatFragment_ViewBinding(
      final StudentDistributionStatFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from source; the text names the binding in
    // that error.
    view = Utils.findRequiredView(source, R.id.ll_choose_group, "method 'onClick'");
    viewChooseGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter, "method 'onClick'");
    viewFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewChooseGroup.setOnClickListener(null);
    viewChooseGroup = null;
    viewFilter.setOnClickListener(null);
    viewFilter = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
  }
}
