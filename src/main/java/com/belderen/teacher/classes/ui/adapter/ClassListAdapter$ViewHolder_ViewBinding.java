/*
 * Connects a ClassListAdapter.ViewHolder to its row by looking up the name and count text views by
 * id. Taps on the item layout are forwarded to the holder's onClick through a
 * DebouncingOnClickListener, which ignores clicks that follow too closely on one another.
 */
package com.belderen.teacher.classes.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ClassListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassListAdapter.ViewHolder target;

  /**
   * Kept so unbind can remove the click listener installed on it.
   */
  private View itemLayout;

  @UiThread
  public ClassListAdapter$ViewHolder_ViewBinding(final ClassListAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_layout, "method 'onClick'");
    itemLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvNum = null;

    itemLayout.setOnClickListener(null);
    itemLayout = null;
  }
}
