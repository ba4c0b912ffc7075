/*
 * Connects ChooseGroupMenu's annotated fields to views found by id in the inflated menu and routes
 * taps on the OK and cancel views to its onClick. ButterKnife.bind creates it and returns it as
 * the menu's Unbinder. The required-view lookups fail at bind time when a view is missing or has
 * the wrong type. unbind clears the fields and listeners and may run only once.
 */
package com.belderen.teacher.report.ui.menu;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;
import com.belderen.teacher.view.AutoNextLineLinearLayout;

public class ChooseGroupMenu_ViewBinding implements Unbinder {
  private ChooseGroupMenu target;

  private View viewTvCancel;

  private View viewTvOk;

  @UiThread
  public ChooseGroupMenu_ViewBinding(final ChooseGroupMenu target, View source) {
    this.target = target;

    View view;
    target.mLlTopContainer = Utils.findRequiredViewAsType(source, R.id.ll_top_container, "field 'mLlTopContainer'", AutoNextLineLinearLayout.class);
    target.mLlBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'mLlBottomContainer'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'mTvOk' and method 'onClick'");
    target.mTvOk = Utils.castView(view, R.id.tv_ok, "field 'mTvOk'", TextView.class);
    viewTvOk = view;
    // ButterKnife's debouncing listener ignores a tap that arrives right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewTvCancel = view;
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
    ChooseGroupMenu target = this.target;
    // A second call throws here; ChooseGroupMenu.onDismiss catches that and logs it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTopContainer = null;
    target.mLlBottomContainer = null;
    target.mRecyclerView = null;
    target.mTvOk = null;

    // Removing the listeners stops the views from calling into the menu after it is closed.
    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
