/*
 * Binds SimpleStudentReportAnalysisActivity's tab strip, pager, toolbar and title view. Each
 * required view is looked up in a source view and cast into the activity's field. unbind sets
 * those fields back to null and throws if called again.
 */
package com.belderen.teacher.report.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;
import com.belderen.teacher.view.MultiTouchViewPager;
import com.belderen.teacher.view.SlidingTabLayoutFB;

public class SimpleStudentReportAnalysisActivity_ViewBinding implements Unbinder {
  private SimpleStudentReportAnalysisActivity target;

  @UiThread
  public SimpleStudentReportAnalysisActivity_ViewBinding(SimpleStudentReportAnalysisActivity target) {
    // Searches from the window's decor view, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimpleStudentReportAnalysisActivity_ViewBinding(SimpleStudentReportAnalysisActivity target,
      View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayoutFB.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", MultiTouchViewPager.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleStudentReportAnalysisActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mToolbar = null;
    target.mTvToolbarTitle = null;
  }
}
