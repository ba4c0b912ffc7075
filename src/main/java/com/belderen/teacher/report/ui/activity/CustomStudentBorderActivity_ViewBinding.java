/*
 * Wires the views of CustomStudentBorderActivity into its fields and routes clicks on the
 * operation label to the activity's onClick. The constructor that takes only the activity searches
 * the window decor view. The clicked view is kept so that unbind can remove its listener; unbind
 * nulls every field and throws IllegalStateException if it is called twice.
 */
package com.belderen.teacher.report.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.belderen.teacher.R;

public class CustomStudentBorderActivity_ViewBinding implements Unbinder {
  private CustomStudentBorderActivity target;

  private View operationClickView;

  @UiThread
  public CustomStudentBorderActivity_ViewBinding(CustomStudentBorderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomStudentBorderActivity_ViewBinding(final CustomStudentBorderActivity target,
      View source) {
    this.target = target;

    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    View view;
    // The view is first found untyped so that the same instance can both be cast into the field
    // and receive the click listener.
    view = Utils.findRequiredView(source, R.id.tv_operation, "field 'mTvOperation' and method 'onClick'");
    target.mTvOperation = Utils.castView(view, R.id.tv_operation, "field 'mTvOperation'", TextView.class);
    operationClickView = view;
    // DebouncingOnClickListener passes a click on to doClick and ignores rapid repeat clicks, so a
    // fast double tap sends one batch event.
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
    CustomStudentBorderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTips = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mToolbar = null;
    target.mTvOperation = null;

    // Removing the listener drops the anonymous listener, which holds the activity through the
    // captured final target.
    operationClickView.setOnClickListener(null);
    operationClickView = null;
  }
}
