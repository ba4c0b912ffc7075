/*
 * Connects the module, cancel and group-selector views to the fragment's onClick, each through a
 * debouncing click listener, and keeps the views so that unbind can detach them again.
 */
package com.belderen.teacher.newreport.reportdetail.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ReportOverviewFragment_ViewBinding implements Unbinder {
  private ReportOverviewFragment target;

  private View tvModuleView;

  private View tvCancelView;

  private View chooseGroupView;

  @UiThread
  public ReportOverviewFragment_ViewBinding(final ReportOverviewFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, naming onClick in its
    // message.
    view = Utils.findRequiredView(source, R.id.tv_module, "method 'onClick'");
    tvModuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_group, "method 'onClick'");
    chooseGroupView = view;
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
    // A second unbind throws. The first one releases the fragment and removes all three listeners,
    // so the views no longer call back into it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvModuleView.setOnClickListener(null);
    tvModuleView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    chooseGroupView.setOnClickListener(null);
    chooseGroupView = null;
  }
}
