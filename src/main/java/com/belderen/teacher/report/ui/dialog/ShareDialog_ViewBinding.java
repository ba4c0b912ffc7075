/*
 * Wires ShareDialog's four clickable views to its onClick. Each view is looked up as a required
 * view, kept in its own field and given a debounced listener that forwards the view itself, so
 * onClick can tell the views apart by id. ShareDialog has no bound view fields, so unbind only
 * clears target and detaches the four listeners; calling it twice throws.
 */
package com.belderen.teacher.report.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  private View viewTvQq;

  private View viewTvWechat;

  private View viewTvCopy;

  private View viewIvClose;

  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    // If dialog_share lacks one of these ids, findRequiredView throws while binding, before any
    // listener is attached.
    view = Utils.findRequiredView(source, R.id.tv_qq, "method 'onClick'");
    viewTvQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat, "method 'onClick'");
    viewTvWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
    viewTvCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewIvClose = view;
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
    // Because target is nulled right after this check, a repeated unbind fails here instead of
    // touching the already cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewTvQq.setOnClickListener(null);
    viewTvQq = null;
    viewTvWechat.setOnClickListener(null);
    viewTvWechat = null;
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
