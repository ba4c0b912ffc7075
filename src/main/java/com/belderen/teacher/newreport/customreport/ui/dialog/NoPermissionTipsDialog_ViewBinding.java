/*
 * Wires NoPermissionTipsDialog's close icon and acknowledge button to its onClick, and removes
 * that wiring in unbind.
 */
package com.belderen.teacher.newreport.customreport.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class NoPermissionTipsDialog_ViewBinding implements Unbinder {
  private NoPermissionTipsDialog target;

  private View ivCloseView;

  private View btnKnowView;

  @UiThread
  public NoPermissionTipsDialog_ViewBinding(final NoPermissionTipsDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, and the description string
    // names the binding in that error.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly on the first one, so a double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_know, "method 'onClick'");
    btnKnowView = view;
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
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btnKnowView.setOnClickListener(null);
    btnKnowView = null;
  }
}
