/*
 * Connects BatchBorderSettingDialog to its inflated layout. The constructor looks up the title,
 * the six bound fields and the subject grid by id, stores them in the dialog's fields, and routes
 * clicks on the OK and Cancel buttons to the dialog's onClick. unbind reverses this by clearing
 * those fields and the two button listeners, and it can succeed only once per binding.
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

public class BatchBorderSettingDialog_ViewBinding implements Unbinder {
  private BatchBorderSettingDialog mTarget;

  private View mBtnOkView;

  private View mBtnCancelView;

  @UiThread
  public BatchBorderSettingDialog_ViewBinding(final BatchBorderSettingDialog target, View source) {
    mTarget = target;

    // Each lookup requires the view to exist with the given type, and the quoted text names the
    // field in the error if it does not.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtFirstUpper = Utils.findRequiredViewAsType(source, R.id.et_first_upper, "field 'mEtFirstUpper'", EditText.class);
    target.mEtSecondUpper = Utils.findRequiredViewAsType(source, R.id.et_second_upper, "field 'mEtSecondUpper'", EditText.class);
    target.mEtThirdUpper = Utils.findRequiredViewAsType(source, R.id.et_third_upper, "field 'mEtThirdUpper'", EditText.class);
    target.mEtFirstDown = Utils.findRequiredViewAsType(source, R.id.et_first_down, "field 'mEtFirstDown'", EditText.class);
    target.mEtSecondDown = Utils.findRequiredViewAsType(source, R.id.et_second_down, "field 'mEtSecondDown'", EditText.class);
    target.mEtThirdDown = Utils.findRequiredViewAsType(source, R.id.et_third_down, "field 'mEtThirdDown'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // Both buttons go to the same onClick, which tells them apart by view id; the button views are
    // kept so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    mBtnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    mBtnCancelView = view;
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
    BatchBorderSettingDialog target = mTarget;
    // A second call finds mTarget already null and throws, so each binding is unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    mTarget = null;

    target.mTvTitle = null;
    target.mEtFirstUpper = null;
    target.mEtSecondUpper = null;
    target.mEtThirdUpper = null;
    target.mEtFirstDown = null;
    target.mEtSecondDown = null;
    target.mEtThirdDown = null;
    target.mRecyclerView = null;

    // Removing the listeners keeps the buttons from holding on to the dialog after unbinding.
    mBtnOkView.setOnClickListener(null);
    mBtnOkView = null;
    mBtnCancelView.setOnClickListener(null);
    mBtnCancelView = null;
  }
}
