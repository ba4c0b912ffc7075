/*
 * Links the dialog's annotated fields and its close button to views in the inflated layout, and
 * removes those links again on unbind. The constructor finds each required view by id and writes
 * it straight into the dialog's package-visible fields. Clicks on the close icon are forwarded to
 * the dialog's onClick.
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
import com.belderen.teacher.view.progress.CircularProgressBar;

public class CombinationOptionAnalysisDialog_ViewBinding implements Unbinder {
  private CombinationOptionAnalysisDialog target;

  /**
   * Kept so that unbind can remove the listener installed here.
   */
  private View closeView;

  @UiThread
  public CombinationOptionAnalysisDialog_ViewBinding(final CombinationOptionAnalysisDialog target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout, and the quoted text names the field
    // in the message.
    target.mLoading = Utils.findRequiredView(source, R.id.loading, "field 'mLoading'");
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'mProgressBar'", CircularProgressBar.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.loading_msg, "field 'mTvMsg'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
    // The debouncing listener filters rapid repeated taps before calling onClick, which dismisses
    // the dialog.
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
    CombinationOptionAnalysisDialog target = this.target;
    // target is cleared first, so a second unbind fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoading = null;
    target.mProgressBar = null;
    target.mTvMsg = null;
    target.mRecyclerView = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
