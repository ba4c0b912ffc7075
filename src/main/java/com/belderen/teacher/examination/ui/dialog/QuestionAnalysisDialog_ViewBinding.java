/*
 * Binds the analysis dialog's scroll view, progress bar, loading layout, message text and row
 * container into its fields, and routes close-icon clicks to onClick. unbind nulls those fields
 * and removes the listener.
 */
package com.belderen.teacher.examination.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;
import com.belderen.teacher.view.progress.CircularProgressBar;

public class QuestionAnalysisDialog_ViewBinding implements Unbinder {
  private QuestionAnalysisDialog target;

  private View closeButton;

  @UiThread
  public QuestionAnalysisDialog_ViewBinding(final QuestionAnalysisDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the expected class, so the
    // layout must provide all five views.
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'mProgress'", CircularProgressBar.class);
    target.mLlLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'mLlLoading'", LinearLayout.class);
    target.mLoadingMsg = Utils.findRequiredViewAsType(source, R.id.loading_msg, "field 'mLoadingMsg'", TextView.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeButton = view;
    // The listener is debounced, so a rapid double tap on the close icon calls onClick once.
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
    // The target is read into a local before the field is cleared, so its view fields can still be
    // nulled below.
    QuestionAnalysisDialog target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNestedScrollView = null;
    target.mProgress = null;
    target.mLlLoading = null;
    target.mLoadingMsg = null;
    target.mLlContainer = null;

    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
