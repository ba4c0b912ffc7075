/*
 * Sends clicks on the left and right tab labels to the fragment's onClick through debouncing
 * listeners. No fields are bound here, because the fragment reaches its views through its own view
 * binding. unbind removes both listeners and may run only once.
 */
package com.belderen.teacher.newreport.reportsetting.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ReportWeightScoreSettingFragment_ViewBinding implements Unbinder {
  private ReportWeightScoreSettingFragment target;

  private View viewSettingLeft;

  private View viewSettingRight;

  @UiThread
  public ReportWeightScoreSettingFragment_ViewBinding(
      final ReportWeightScoreSettingFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, so both tab labels must exist in the header layout.
    view = Utils.findRequiredView(source, R.id.tv_setting_left, "method 'onClick'");
    viewSettingLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_right, "method 'onClick'");
    viewSettingRight = view;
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
    ReportWeightScoreSettingFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewSettingLeft.setOnClickListener(null);
    viewSettingLeft = null;
    viewSettingRight.setOnClickListener(null);
    viewSettingRight = null;
  }
}
