/*
 * Connects the save, cb_icon and reset-default views to WeightScoreSettingFragment.onClick through
 * debouncing click listeners, and keeps those views so that unbind can detach them. The source
 * view tree must contain all three ids, because each is looked up with findRequiredView. unbind
 * clears the listeners and every reference. Calling it a second time throws IllegalStateException,
 * because target is already null.
 */
package com.belderen.teacher.newreport.reportsetting.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class WeightScoreSettingFragment_ViewBinding implements Unbinder {
  private WeightScoreSettingFragment target;

  private View saveView;

  private View cbIconView;

  private View resetDefaultView;

  @UiThread
  public WeightScoreSettingFragment_ViewBinding(final WeightScoreSettingFragment target,
      View source) {
    this.target = target;

    View view;
    // The description string names the bound method in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_icon, "method 'onClick'");
    cbIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset_default, "method 'onClick'");
    resetDefaultView = view;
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
    // A null target marks the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    saveView.setOnClickListener(null);
    saveView = null;
    cbIconView.setOnClickListener(null);
    cbIconView = null;
    resetDefaultView.setOnClickListener(null);
    resetDefaultView = null;
  }
}
