/*
 * Attaches the views of an inflated layout to the fields of a ReportSectionConfigMenu and routes
 * clicks on its OK and cancel views to the menu's onClick through debouncing listeners. The
 * constructor looks up each view by id as a required view, so a missing id or a view of the wrong
 * type fails at binding time rather than later. unbind undoes the work in reverse: it clears the
 * menu's view fields and both click listeners, and it may succeed only once per binding object.
 */
package com.belderen.teacher.newreport.customreport.ui.menu;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ReportSectionConfigMenu_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; unbind uses it as its "already
   * cleared" guard.
   */
  private ReportSectionConfigMenu target;

  /**
   * Kept only so unbind can remove the OK view's listener, since the target's own field is nulled
   * first.
   */
  private View tvOkView;

  private View tvCancelView;

  @UiThread
  public ReportSectionConfigMenu_ViewBinding(final ReportSectionConfigMenu target, View source) {
    this.target = target;

    View view;
    target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mTvStart'", TextView.class);
    target.mEtStartValue = Utils.findRequiredViewAsType(source, R.id.et_start_value, "field 'mEtStartValue'", EditText.class);
    target.mTvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'mTvEnd'", TextView.class);
    target.mEtEndValue = Utils.findRequiredViewAsType(source, R.id.et_end_value, "field 'mEtEndValue'", EditText.class);
    target.mTvStep = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'mTvStep'", TextView.class);
    target.mEtStepValue = Utils.findRequiredViewAsType(source, R.id.et_step_value, "field 'mEtStepValue'", EditText.class);
    // The OK view is both assigned to a target field and given a listener, so it is looked up once
    // and reused for both.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'mTvOk' and method 'onClick'");
    target.mTvOk = Utils.castView(view, R.id.tv_ok, "field 'mTvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cancel gets a listener but no target field, so its view is held only here for unbind.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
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
    ReportSectionConfigMenu target = this.target;
    // A second unbind throws here, and callers that may unbind twice must catch it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStart = null;
    target.mEtStartValue = null;
    target.mTvEnd = null;
    target.mEtEndValue = null;
    target.mTvStep = null;
    target.mEtStepValue = null;
    target.mTvOk = null;

    // Removing the listeners drops the views' references to the target, whose onClick would
    // otherwise still be reachable from the view tree.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
