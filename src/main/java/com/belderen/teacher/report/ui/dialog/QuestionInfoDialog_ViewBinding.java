/*
 * Binds QuestionInfoDialog's annotated fields and close-icon handler to views in a layout, and
 * releases them again. The constructor looks up each view by id, failing with a message naming the
 * field if one is missing, then wires a debounced click on the close icon to target.onClick.
 * unbind may be called only once.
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
import com.belderen.teacher.view.progress.CircularProgressBar;

public class QuestionInfoDialog_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private QuestionInfoDialog target;

  /**
   * Kept so unbind can remove its click listener.
   */
  private View ivClose;

  @UiThread
  public QuestionInfoDialog_ViewBinding(final QuestionInfoDialog target, View source) {
    this.target = target;

    // A missing id fails here, with the field name in the error.
    target.mLoading = Utils.findRequiredView(source, R.id.loading, "field 'mLoading'");
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'mProgressBar'", CircularProgressBar.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.loading_msg, "field 'mTvMsg'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivClose = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, then forwards
    // the click to the dialog's handler.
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
    QuestionInfoDialog target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoading = null;
    target.mProgressBar = null;
    target.mTvMsg = null;
    target.mRecyclerView = null;

    // Removes the listener so the view no longer refers to the dialog.
    ivClose.setOnClickListener(null);
    ivClose = null;
  }
}
