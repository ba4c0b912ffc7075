/*
 * Connects CustomStageReportListFragment's swipe-refresh field to its view on construction and
 * clears it on unbind. unbind may be called only once; a second call throws IllegalStateException
 * because the target has already been dropped.
 */
package com.belderen.teacher.report.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

/**
 * Binds the views of CustomStageReportListFragment (the ButterKnife binding for its @BindView field).
 */
public class CustomStageReportListFragment_ViewBinding implements Unbinder {
  private CustomStageReportListFragment target;

  @UiThread
  public CustomStageReportListFragment_ViewBinding(CustomStageReportListFragment target, View source) {
    this.target = target;

    // Fails at bind time if the layout has no view with this id, or if that view is not a
    // SwipeRefreshLayout.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomStageReportListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target and nulling the field mean neither the binding nor the fragment keeps
    // holding the view after unbind.
    this.target = null;

    target.mSwipeRefreshLayout = null;
  }
}
