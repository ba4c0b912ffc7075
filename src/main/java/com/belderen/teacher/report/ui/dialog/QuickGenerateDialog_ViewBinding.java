/*
 * Binds QuickGenerateDialog's three input fields and its OK and cancel buttons to views in a
 * layout, and releases them again. The constructor looks up each view by id, failing with a
 * message naming the field if one is missing. Both buttons get debounced listeners that forward to
 * the same target.onClick, which tells them apart by view id. unbind clears the fields and
 * listeners and may be called only once.
 */
package com.belderen.teacher.report.ui.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class QuickGenerateDialog_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private QuickGenerateDialog target;

  /**
   * Both buttons are kept so unbind can remove their listeners.
   */
  private View btnOk;

  private View btnCancel;

  @UiThread
  public QuickGenerateDialog_ViewBinding(final QuickGenerateDialog target, View source) {
    this.target = target;

    // Each lookup fails with the field name in the error if the id is missing from the layout.
    target.mEtStart = Utils.findRequiredViewAsType(source, R.id.et_start, "field 'mEtStart'", EditText.class);
    target.mEtEnd = Utils.findRequiredViewAsType(source, R.id.et_end, "field 'mEtEnd'", EditText.class);
    target.mEtStep = Utils.findRequiredViewAsType(source, R.id.et_step, "field 'mEtStep'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    btnOk = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    btnCancel = view;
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
    QuickGenerateDialog target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtStart = null;
    target.mEtEnd = null;
    target.mEtStep = null;

    // Clearing the listeners drops the buttons' references to the dialog.
    btnOk.setOnClickListener(null);
    btnOk = null;
    btnCancel.setOnClickListener(null);
    btnCancel = null;
  }
}
