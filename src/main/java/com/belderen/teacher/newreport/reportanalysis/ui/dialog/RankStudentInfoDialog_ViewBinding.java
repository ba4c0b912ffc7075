/*
 * Injects RankStudentInfoDialog's title view and list, and routes clicks on its close icon to
 * onClick, during ButterKnife binding. unbind clears the fields and the listener.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class RankStudentInfoDialog_ViewBinding implements Unbinder {
  private RankStudentInfoDialog target;

  private View viewClose;

  @UiThread
  public RankStudentInfoDialog_ViewBinding(final RankStudentInfoDialog target, View source) {
    this.target = target;

    View view;
    // A missing id or the wrong view type throws, and the message names the field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewClose = view;
    // The debouncing listener drops a click that arrives before the previous one was handled.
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
    // Kept in a local so the injected fields can still be cleared after this.target is nulled. A
    // second unbind throws.
    RankStudentInfoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerView = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
