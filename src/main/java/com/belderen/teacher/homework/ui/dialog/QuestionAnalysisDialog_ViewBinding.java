/*
 * Fills the dialog's view fields by id, failing if a required view is missing or has the wrong
 * type. It also routes clicks on the close icon through a debouncing listener to onClick. unbind
 * reverses all of this only once; a second call throws because target is already null.
 */
package com.belderen.teacher.homework.ui.dialog;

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

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View closeButton;

  @UiThread
  public QuestionAnalysisDialog_ViewBinding(final QuestionAnalysisDialog target, View source) {
    this.target = target;

    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'mProgress'", CircularProgressBar.class);
    target.mLlLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'mLlLoading'", LinearLayout.class);
    target.mLoadingMsg = Utils.findRequiredViewAsType(source, R.id.loading_msg, "field 'mLoadingMsg'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    View view;
    // The close icon is required as well, so a layout without it fails here.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeButton = view;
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
    QuestionAnalysisDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing target first makes any later unbind call fail at once. Nulling the fields then
    // drops the fragment's references to the views.
    this.target = null;

    target.mNestedScrollView = null;
    target.mProgress = null;
    target.mLlLoading = null;
    target.mLoadingMsg = null;
    target.mTvTitle = null;
    target.mLlContainer = null;

    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
