/*
 * Binds the four views that ProblemExamListActivity uses into its fields, with no click handling.
 * The constructor looks each view up by id under the source view, and unbind sets the fields back
 * to null.
 */
package com.belderen.teacher.examination.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;
import com.belderen.teacher.view.SlidingTabLayoutFB;

public class ProblemExamListActivity_ViewBinding implements Unbinder {
  private ProblemExamListActivity target;

  @UiThread
  public ProblemExamListActivity_ViewBinding(ProblemExamListActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProblemExamListActivity_ViewBinding(ProblemExamListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, naming the field
    // in the message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRlTabContainer = Utils.findRequiredViewAsType(source, R.id.rl_tab_container, "field 'mRlTabContainer'", RelativeLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayoutFB.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProblemExamListActivity target = this.target;
    // A second unbind call throws here because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRlTabContainer = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
