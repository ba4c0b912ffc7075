/*
 * Binds the reset and save views of a ReportNavbarSettingFragment layout so that clicks on either
 * one call the fragment's onClick, and removes those listeners again in unbind. No fields of the
 * fragment are set here.
 */
package com.belderen.teacher.newreport.reportsetting.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ReportNavbarSettingFragment_ViewBinding implements Unbinder {
  private ReportNavbarSettingFragment mTarget;

  private View mTvResetDefaultView;

  private View mBtnSaveView;

  @UiThread
  public ReportNavbarSettingFragment_ViewBinding(final ReportNavbarSettingFragment target,
      View source) {
    this.mTarget = target;

    View view;
    // Each lookup throws if the id is missing from source; the quoted text names the target method
    // in that error.
    view = Utils.findRequiredView(source, R.id.tv_reset_default, "method 'onClick'");
    mTvResetDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    mBtnSaveView = view;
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
    ReportNavbarSettingFragment target = mTarget;
    // A second unbind fails here because the first call set mTarget to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    mTarget = null;

    // Detaching both listeners stops the views from reaching the fragment once unbound.
    mTvResetDefaultView.setOnClickListener(null);
    mTvResetDefaultView = null;
    mBtnSaveView.setOnClickListener(null);
    mBtnSaveView = null;
  }
}
