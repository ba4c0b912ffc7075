/*
 * Binds the fragment's two tab labels to their fields and forwards their clicks to its onClick
 * through debouncing listeners. It keeps the label views so that unbind can detach those
 * listeners.
 */
package com.belderen.teacher.report.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ReportExcellentRateSettingFragment_ViewBinding implements Unbinder {
  private ReportExcellentRateSettingFragment target;

  private View viewTvSettingLeft;

  private View viewTvSettingRight;

  @UiThread
  public ReportExcellentRateSettingFragment_ViewBinding(
      final ReportExcellentRateSettingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and the description names the
    // field and method in that failure.
    view = Utils.findRequiredView(source, R.id.tv_setting_left, "field 'mTvSettingLeft' and method 'onClick'");
    target.mTvSettingLeft = Utils.castView(view, R.id.tv_setting_left, "field 'mTvSettingLeft'", TextView.class);
    viewTvSettingLeft = view;
    // The debouncing listener ignores clicks that come in quick succession, so a rapid double tap
    // is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_right, "field 'mTvSettingRight' and method 'onClick'");
    target.mTvSettingRight = Utils.castView(view, R.id.tv_setting_right, "field 'mTvSettingRight'", TextView.class);
    viewTvSettingRight = view;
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
    ReportExcellentRateSettingFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSettingLeft = null;
    target.mTvSettingRight = null;

    // Removing the listeners stops the views from calling into the fragment after unbinding.
    viewTvSettingLeft.setOnClickListener(null);
    viewTvSettingLeft = null;
    viewTvSettingRight.setOnClickListener(null);
    viewTvSettingRight = null;
  }
}
