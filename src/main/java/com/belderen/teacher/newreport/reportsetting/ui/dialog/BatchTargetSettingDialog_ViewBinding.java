/*
 * Connects a BatchTargetSettingDialog to its inflated layout. It fills the title, spinner, two
 * radio buttons, three edit texts and the recycler view, and routes OK and Cancel taps to the
 * dialog's onClick through debouncing listeners. Every lookup is required, so a layout missing any
 * of these ids fails at bind time rather than later in the dialog. unbind may run only once; it
 * nulls all eight view fields and detaches both listeners.
 */
package com.belderen.teacher.newreport.reportsetting.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;
import com.jaredrummler.materialspinner.MaterialSpinner;

public class BatchTargetSettingDialog_ViewBinding implements Unbinder {
  private BatchTargetSettingDialog target;

  /**
   * OK button, kept so unbind can detach its listener.
   */
  private View view2131296549;

  /**
   * Cancel button, kept for the same reason.
   */
  private View view2131296539;

  @UiThread
  public BatchTargetSettingDialog_ViewBinding(final BatchTargetSettingDialog target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'mSpinner'", MaterialSpinner.class);
    // Both radio buttons are bound, but the dialog reads only mRbSingle when choosing its type
    // code.
    target.mRbSingle = Utils.findRequiredViewAsType(source, R.id.rb_single, "field 'mRbSingle'", RadioButton.class);
    target.mRbDouble = Utils.findRequiredViewAsType(source, R.id.rb_double, "field 'mRbDouble'", RadioButton.class);
    target.mEtFirst = Utils.findRequiredViewAsType(source, R.id.et_first, "field 'mEtFirst'", EditText.class);
    target.mEtSecond = Utils.findRequiredViewAsType(source, R.id.et_second, "field 'mEtSecond'", EditText.class);
    target.mEtThird = Utils.findRequiredViewAsType(source, R.id.et_third, "field 'mEtThird'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    view2131296549 = view;
    // Further taps are dropped until the main thread re-enables clicks, so a quick double tap on
    // OK runs validation and submission once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    view2131296539 = view;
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
    BatchTargetSettingDialog target = this.target;
    // A second call fails here because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field so the dialog holds no views once unbound.
    target.mTvTitle = null;
    target.mSpinner = null;
    target.mRbSingle = null;
    target.mRbDouble = null;
    target.mEtFirst = null;
    target.mEtSecond = null;
    target.mEtThird = null;
    target.mRecyclerView = null;

    // Detaching the listeners also drops their references to the dialog.
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131296539.setOnClickListener(null);
    view2131296539 = null;
  }
}
