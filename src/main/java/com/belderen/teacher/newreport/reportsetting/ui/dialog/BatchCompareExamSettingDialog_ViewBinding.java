/*
 * Connects BatchCompareExamSettingDialog to its layout. It stores the select-all checkbox and the
 * grid in the dialog's fields, and sends clicks on the checkbox and on the OK and Cancel buttons
 * to the dialog's onClick. unbind clears the fields and all three listeners, and it can succeed
 * only once.
 */
package com.belderen.teacher.newreport.reportsetting.ui.dialog;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class BatchCompareExamSettingDialog_ViewBinding implements Unbinder {
  private BatchCompareExamSettingDialog mTarget;

  private View mCheckBoxView;

  private View mBtnOkView;

  private View mBtnCancelView;

  @UiThread
  public BatchCompareExamSettingDialog_ViewBinding(final BatchCompareExamSettingDialog target,
      View source) {
    mTarget = target;

    View view;
    // The checkbox is looked up once and then cast, because it serves both as the mCheckBok field
    // and as a click source.
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'mCheckBok' and method 'onClick'");
    target.mCheckBok = Utils.castView(view, R.id.checkbox, "field 'mCheckBok'", CheckBox.class);
    mCheckBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // All three listeners forward to the same onClick, which switches on the view id.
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
    BatchCompareExamSettingDialog target = mTarget;
    // A second unbind finds mTarget null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    mTarget = null;

    target.mCheckBok = null;
    target.mRecyclerView = null;

    // Each stored view has its listener removed before the reference is dropped.
    mCheckBoxView.setOnClickListener(null);
    mCheckBoxView = null;
    mBtnOkView.setOnClickListener(null);
    mBtnOkView = null;
    mBtnCancelView.setOnClickListener(null);
    mBtnCancelView = null;
  }
}
