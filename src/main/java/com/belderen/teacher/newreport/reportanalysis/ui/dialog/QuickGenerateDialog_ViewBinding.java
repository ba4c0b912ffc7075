/*
 * Injects QuickGenerateDialog's three input fields and routes its OK and Cancel clicks to onClick
 * during ButterKnife binding. unbind reverses both, so the dialog and its views no longer hold
 * each other.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class QuickGenerateDialog_ViewBinding implements Unbinder {
  private QuickGenerateDialog target;

  private View viewOk;

  private View viewCancel;

  @UiThread
  public QuickGenerateDialog_ViewBinding(final QuickGenerateDialog target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming the field if the id is missing from the layout or the view
    // found is not an EditText.
    target.mEtStart = Utils.findRequiredViewAsType(source, R.id.et_start, "field 'mEtStart'", EditText.class);
    target.mEtEnd = Utils.findRequiredViewAsType(source, R.id.et_end, "field 'mEtEnd'", EditText.class);
    target.mEtStep = Utils.findRequiredViewAsType(source, R.id.et_step, "field 'mEtStep'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    viewOk = view;
    // The debouncing listener ignores a click that arrives before the previous one was handled, so
    // a double tap cannot submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    viewCancel = view;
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
    // The target is kept in a local so its fields can still be nulled after this.target is
    // cleared. A repeated unbind throws instead.
    QuickGenerateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtStart = null;
    target.mEtEnd = null;
    target.mEtStep = null;

    viewOk.setOnClickListener(null);
    viewOk = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
