/*
 * Binds the fragment's four view fields by id and routes clicks on the reset and save views to its
 * onClick through debouncing listeners, which drop repeated clicks in quick succession; unbind
 * undoes both.
 */
package com.belderen.teacher.newreport.reportsetting.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ReportExportSettingFragment_ViewBinding implements Unbinder {
  private ReportExportSettingFragment target;

  /**
   * Kept so unbind can remove the click listeners.
   */
  private View viewTvResetDefault;

  private View viewBtnSave;

  @UiThread
  public ReportExportSettingFragment_ViewBinding(final ReportExportSettingFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The description strings appear in the error thrown when a required view is missing.
    view = Utils.findRequiredView(source, R.id.tv_reset_default, "field 'mTvResetDefault' and method 'onClick'");
    target.mTvResetDefault = Utils.castView(view, R.id.tv_reset_default, "field 'mTvResetDefault'", TextView.class);
    viewTvResetDefault = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCbDefault = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCbDefault'", CheckBox.class);
    // The save button has no field; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    viewBtnSave = view;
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
    ReportExportSettingFragment target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTips = null;
    target.mRecyclerView = null;
    target.mTvResetDefault = null;
    target.mCbDefault = null;

    viewTvResetDefault.setOnClickListener(null);
    viewTvResetDefault = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
