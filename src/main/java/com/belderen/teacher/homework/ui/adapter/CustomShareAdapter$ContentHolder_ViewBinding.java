/*
 * Binds a share-list row by storing the name text view into the holder and sending clicks on the
 * ll_item view to the holder's onClick. unbind reverses both steps.
 */
package com.belderen.teacher.homework.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class CustomShareAdapter$ContentHolder_ViewBinding implements Unbinder {
  private CustomShareAdapter.ContentHolder target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View viewLlItem;

  @UiThread
  public CustomShareAdapter$ContentHolder_ViewBinding(final CustomShareAdapter.ContentHolder target, View source) {
    this.target = target;

    View view;
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_item, "method 'onClick'");
    viewLlItem = view;
    // The debouncing listener filters repeated taps in quick succession before forwarding to the
    // holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomShareAdapter.ContentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;

    // Removing the listener drops the listener's reference to the holder.
    viewLlItem.setOnClickListener(null);
    viewLlItem = null;
  }
}
