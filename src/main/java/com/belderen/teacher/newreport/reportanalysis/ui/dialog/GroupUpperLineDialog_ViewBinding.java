/*
 * Binds the upper-line dialog's title, total, subject and list views and its close icon from the
 * inflated layout, and releases them in unbind. Lookups write straight into the dialog's
 * package-visible fields. The close icon's clicks are routed to the dialog's onClick through a
 * debouncing listener.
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

public class GroupUpperLineDialog_ViewBinding implements Unbinder {
  private GroupUpperLineDialog target;

  /**
   * Remembered so that unbind can clear the close icon's listener.
   */
  private View closeView;

  @UiThread
  public GroupUpperLineDialog_ViewBinding(final GroupUpperLineDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent, and the quoted text names the field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'mTvTotalScore'", TextView.class);
    target.mTvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'mTvSubject'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
    // Rapid repeat taps are dropped before the dialog's onClick dismisses it.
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
    GroupUpperLineDialog target = this.target;
    // Nulling target before the field resets makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvTotalScore = null;
    target.mTvSubject = null;
    target.mRecyclerView = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
