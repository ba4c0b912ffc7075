/*
 * Binds the four ButterKnife fields of ReportAbsentSettingFragment to views found by id in the
 * given source view; a missing view or one of the wrong type fails inside ButterKnife's required
 * lookup. unbind may run only once: it nulls the fields and throws if the bindings were already
 * cleared.
 */
package com.belderen.teacher.report.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ReportAbsentSettingFragment_ViewBinding implements Unbinder {
  private ReportAbsentSettingFragment target;

  @UiThread
  public ReportAbsentSettingFragment_ViewBinding(ReportAbsentSettingFragment target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mBtnSave'", Button.class);
    target.mTvResetDefault = Utils.findRequiredViewAsType(source, R.id.tv_reset_default, "field 'mTvResetDefault'", TextView.class);
    target.mCbDefault = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCbDefault'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportAbsentSettingFragment target = this.target;
    // The target is cleared before the fields, so a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mBtnSave = null;
    target.mTvResetDefault = null;
    target.mCbDefault = null;
  }
}
