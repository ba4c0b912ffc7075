/*
 * Connects ClassInTipsDialog's views to its code. The constructor looks up the message text view
 * and the three clickable views in the inflated layout, and routes each view's clicks to the
 * dialog's onClick. unbind reverses this by clearing the dialog's field and every listener, and it
 * may run only once per binding.
 */
package com.belderen.teacher.live.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ClassInTipsDialog_ViewBinding implements Unbinder {
  private ClassInTipsDialog target;

  private View ivCloseView;

  private View btnOkView;

  private View btnCancelView;

  @UiThread
  public ClassInTipsDialog_ViewBinding(final ClassInTipsDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once if the layout has no view with this id, rather than leaving
    // the field null.
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    // The debouncing listener drops a click that comes while an earlier click is still pending, so
    // a double tap on OK calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    btnCancelView = view;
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
    ClassInTipsDialog target = this.target;
    // Clearing target first makes a second unbind call hit this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMessage = null;

    // Removing the listeners drops the views' references to the dialog through the anonymous
    // classes.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
