/*
 * Binds the list and the checkbox into the fragment's fields and sends clicks on the reset and
 * save buttons to the fragment's onClick. unbind reverses all of it, and it may run only once.
 */
package com.belderen.teacher.newreport.reportsetting.ui.fragment;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ReportTargetSettingFragment_ViewBinding implements Unbinder {
  private ReportTargetSettingFragment target;

  private View viewResetDefault;

  private View viewSave;

  @UiThread
  public ReportTargetSettingFragment_ViewBinding(final ReportTargetSettingFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or has another view type,
    // so the layout must contain both views.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mCbDefault = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCbDefault'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_reset_default, "method 'onClick'");
    viewResetDefault = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, which keeps
    // a double tap from starting two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    viewSave = view;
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
    ReportTargetSettingFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mCbDefault = null;

    viewResetDefault.setOnClickListener(null);
    viewResetDefault = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
