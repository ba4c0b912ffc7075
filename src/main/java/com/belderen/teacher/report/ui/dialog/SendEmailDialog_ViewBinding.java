/*
 * Connects SendEmailDialog to its inflated layout. The constructor looks up the text field and
 * both buttons, stores the field on the dialog, and routes both buttons' clicks through debounced
 * listeners to the dialog's single onClick, which tells them apart by id. unbind reverses this
 * once by clearing the field and detaching the listeners; a second call throws because target is
 * already null.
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

public class SendEmailDialog_ViewBinding implements Unbinder {
  private SendEmailDialog target;

  private View viewBtnOk;

  private View viewBtnCancel;

  @UiThread
  public SendEmailDialog_ViewBinding(final SendEmailDialog target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field if the layout lacks et_value or that view is not an
    // EditText.
    target.mEtValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'mEtValue'", EditText.class);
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
    SendEmailDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtValue = null;

    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}
