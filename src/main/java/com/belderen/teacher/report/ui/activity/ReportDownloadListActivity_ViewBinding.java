/*
 * Finds the toolbar by id in the activity's layout and stores it in ReportDownloadListActivity's
 * field; unbind clears that field and can run only once.
 */
package com.belderen.teacher.report.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ReportDownloadListActivity_ViewBinding implements Unbinder {
  private ReportDownloadListActivity target;

  @UiThread
  public ReportDownloadListActivity_ViewBinding(ReportDownloadListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportDownloadListActivity_ViewBinding(ReportDownloadListActivity target, View source) {
    this.target = target;

    // Throws if the layout has no toolbar of this class, naming the field in the message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportDownloadListActivity target = this.target;
    // A repeated unbind is rejected with an exception rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
