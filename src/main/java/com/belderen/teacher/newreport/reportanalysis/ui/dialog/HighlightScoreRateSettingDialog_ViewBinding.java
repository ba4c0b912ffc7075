/*
 * Connects the OK and Cancel buttons in HighlightScoreRateSettingDialog's layout to its onClick
 * method when ButterKnife binds it, and detaches them again in unbind.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class HighlightScoreRateSettingDialog_ViewBinding implements Unbinder {
  private HighlightScoreRateSettingDialog target;

  private View viewOk;

  private View viewCancel;

  @UiThread
  public HighlightScoreRateSettingDialog_ViewBinding(final HighlightScoreRateSettingDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and names the bound method in the
    // message.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    viewOk = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so one double tap cannot confirm twice.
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
    // A second unbind fails fast. Clearing the listeners stops the buttons from referencing the
    // dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewOk.setOnClickListener(null);
    viewOk = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
