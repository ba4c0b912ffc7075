/*
 * Wires BatchForwardBackwardSettingDialog's title, spinner, two input fields and grid to their
 * views by id, and routes the OK and cancel buttons to its onClick through debounced listeners.
 * unbind clears those fields and listeners so the views and dialog can be released, and a second
 * call throws.
 */
package com.belderen.teacher.newreport.reportsetting.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;
import com.jaredrummler.materialspinner.MaterialSpinner;

public class BatchForwardBackwardSettingDialog_ViewBinding implements Unbinder {

  private BatchForwardBackwardSettingDialog target;

  private View viewBtnOk;
  private View viewBtnCancel;

  @UiThread
  public BatchForwardBackwardSettingDialog_ViewBinding(
      final BatchForwardBackwardSettingDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if a view is missing or of another type, so a layout lacking
    // any of these ids fails at bind time rather than later at a null field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title,
        "field 'mTvTitle'", TextView.class);
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.spinner,
        "field 'mSpinner'", MaterialSpinner.class);
    target.mEtForward = Utils.findRequiredViewAsType(source, R.id.et_forward,
        "field 'mEtForward'", EditText.class);
    target.mEtBackward = Utils.findRequiredViewAsType(source, R.id.et_backward,
        "field 'mEtBackward'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view,
        "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    viewBtnCancel = view;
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
    // The target is copied to a local before the field is cleared so its view fields can still be
    // nulled below.
    BatchForwardBackwardSettingDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvTitle = null;
    target.mSpinner = null;
    target.mEtForward = null;
    target.mEtBackward = null;
    target.mRecyclerView = null;

    // Removing the listeners drops their references to the dialog.
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}
