/*
 * Binds the views of CustomScoreGroupActivity into its annotated fields and clears them again. The
 * one-argument constructor looks views up under the activity's window decor view, while the
 * two-argument form searches the given root. unbind may run only once; a second call throws
 * IllegalStateException because the stored target is already null.
 */
package com.belderen.teacher.report.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.belderen.teacher.R;

public class CustomScoreGroupActivity_ViewBinding implements Unbinder {
  private CustomScoreGroupActivity target;

  @UiThread
  public CustomScoreGroupActivity_ViewBinding(CustomScoreGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomScoreGroupActivity_ViewBinding(CustomScoreGroupActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has a different type; the
    // string names the field in that error message.
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomScoreGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks this binding as used, so a repeated unbind is caught
    // by the check above.
    this.target = null;

    target.mTvTips = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mToolbar = null;
    target.mTvToolbarTitle = null;
  }
}
