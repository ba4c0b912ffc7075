/*
 * Wires a SelectHandOutClassAdapter.ViewHolder to its row layout. The text, check box and divider
 * views go into the holder's fields, and taps on the row container go to the holder's onClick.
 * unbind clears those fields and the listener, and may run only once.
 */
package com.belderen.teacher.exercisebank.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class SelectHandOutClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectHandOutClassAdapter.ViewHolder target;

  private View itemLayoutView;

  @UiThread
  public SelectHandOutClassAdapter$ViewHolder_ViewBinding(final SelectHandOutClassAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
    target.mCbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'mCbSelect'", CheckBox.class);
    target.mVItemDivider = Utils.findRequiredView(source, R.id.v_item_divider, "field 'mVItemDivider'");
    // The row container gets no field, only a click handler, so it is kept in itemLayoutView for
    // unbind to detach.
    view = Utils.findRequiredView(source, R.id.ll_item_of_multi_select, "method 'onClick'");
    itemLayoutView = view;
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
    SelectHandOutClassAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvText = null;
    target.mCbSelect = null;
    target.mVItemDivider = null;

    itemLayoutView.setOnClickListener(null);
    itemLayoutView = null;
  }
}
