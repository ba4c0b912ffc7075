/*
 * Binder that finds the toolbar and the view pager in the given root view, assigns them to the
 * activity's fields, and nulls them again in unbind.
 */
package com.belderen.teacher.newreport.reportdetail.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ExamAnswerCardActivity_ViewBinding implements Unbinder {
  private ExamAnswerCardActivity target;

  @UiThread
  public ExamAnswerCardActivity_ViewBinding(ExamAnswerCardActivity target, View source) {
    this.target = target;
    // Each lookup throws if its id is missing from the layout or the view has another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamAnswerCardActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mToolbar = null;
    target.mViewPager = null;
  }
}
