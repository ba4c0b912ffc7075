/*
 * Connects the reset and save views found in the fragment's root view to the fragment's onClick,
 * through debouncing click listeners. unbind removes both listeners and drops the references, and
 * it may be called only once.
 */
package com.belderen.teacher.newreport.reportsetting.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class StudentReportSettingFragment_ViewBinding implements Unbinder {
  private StudentReportSettingFragment target;

  private View resetDefaultView;

  private View saveView;

  @UiThread
  public StudentReportSettingFragment_ViewBinding(final StudentReportSettingFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.tv_reset_default, "method 'onClick'");
    resetDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    saveView = view;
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
    // A second unbind call fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    resetDefaultView.setOnClickListener(null);
    resetDefaultView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
