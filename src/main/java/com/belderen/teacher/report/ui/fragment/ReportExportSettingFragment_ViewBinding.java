/*
 * Binds the export page's tips text, grid, reset link and default checkbox to the fragment's
 * fields. It routes save-button clicks to the fragment's onClick through a debouncing listener,
 * and unbind clears these fields and the listener.
 */
package com.belderen.teacher.report.ui.fragment;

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

  private View viewBtnSave;

  @UiThread
  public ReportExportSettingFragment_ViewBinding(final ReportExportSettingFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when a view is missing or has another type, and it names the
    // field in the message.
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvResetDefault = Utils.findRequiredViewAsType(source, R.id.tv_reset_default, "field 'mTvResetDefault'", TextView.class);
    target.mCbDefault = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCbDefault'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    // Only the save button is kept, because it is the one view whose listener unbind must remove.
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
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTips = null;
    target.mRecyclerView = null;
    target.mTvResetDefault = null;
    target.mCbDefault = null;

    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
