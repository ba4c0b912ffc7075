/*
 * Attaches StudentListDialog's title view and grid to its fields, and forwards debounced taps on
 * the close icon to onClick, which dismisses. unbind clears target and both fields and detaches
 * the listener; a second call throws IllegalStateException.
 */
package com.belderen.teacher.report.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class StudentListDialog_ViewBinding implements Unbinder {
  private StudentListDialog target;

  private View viewIvClose;

  @UiThread
  public StudentListDialog_ViewBinding(final StudentListDialog target, View source) {
    this.target = target;

    View view;
    // Both lookups throw, naming the field, if dialog_students_layout lacks the id or the view has
    // another type. Binding therefore fails before setupList can touch a null view.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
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
    StudentListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerView = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
