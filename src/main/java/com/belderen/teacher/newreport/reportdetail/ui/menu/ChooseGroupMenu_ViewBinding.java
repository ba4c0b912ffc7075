/*
 * Connects ChooseGroupMenu's view fields to the inflated layout and routes clicks on the OK and
 * cancel views to ChooseGroupMenu.onClick through debouncing listeners; unbind undoes this and may
 * run only once.
 */
package com.belderen.teacher.newreport.reportdetail.ui.menu;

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

  private View viewTvOk;

  private View viewTvCancel;

  /**
   * Each required lookup throws if the id is missing or the view has the wrong type. Both click
   * listeners call the same onClick, which tells the two views apart by id.
   */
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

  /**
   * Clearing target first makes any second call throw IllegalStateException, which
   * ChooseGroupMenu.onDismiss catches. The view fields and click listeners are then cleared so the
   * views no longer refer back to the menu.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChooseGroupMenu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTopContainer = null;
    target.mLlBottomContainer = null;
    target.mRecyclerView = null;
    target.mTvOk = null;

    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
