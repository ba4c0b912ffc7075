/*
 * Binds the two tab labels of ReportBorderSettingFragment and sends their clicks to its onClick
 * through ButterKnife's DebouncingOnClickListener, which filters rapid repeat clicks. Each clicked
 * view is also kept so unbind can detach its listener. unbind may run only once: it throws if the
 * bindings were already cleared, then nulls the fields, the listeners and the kept views.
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

public class ReportBorderSettingFragment_ViewBinding implements Unbinder {
  private ReportBorderSettingFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View viewSettingLeft;

  private View viewSettingRight;

  @UiThread
  public ReportBorderSettingFragment_ViewBinding(final ReportBorderSettingFragment target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener, so the view id must exist in the
    // source view.
    view = Utils.findRequiredView(source, R.id.tv_setting_left, "field 'mTvSettingLeft' and method 'onClick'");
    target.mTvSettingLeft = Utils.castView(view, R.id.tv_setting_left, "field 'mTvSettingLeft'", TextView.class);
    viewSettingLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_right, "field 'mTvSettingRight' and method 'onClick'");
    target.mTvSettingRight = Utils.castView(view, R.id.tv_setting_right, "field 'mTvSettingRight'", TextView.class);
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
    ReportBorderSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSettingLeft = null;
    target.mTvSettingRight = null;

    // Listeners are removed before the references are dropped, so a click after unbind no longer
    // calls into the fragment.
    viewSettingLeft.setOnClickListener(null);
    viewSettingLeft = null;
    viewSettingRight.setOnClickListener(null);
    viewSettingRight = null;
  }
}
