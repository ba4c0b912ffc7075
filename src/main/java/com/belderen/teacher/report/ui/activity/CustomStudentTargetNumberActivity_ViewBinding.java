/*
 * Wires the activity's views into its fields by id and clears them again on unbind. The
 * one-argument constructor uses the window's decor view as the search root, so it must run after
 * setContentView. Each lookup throws if the view is missing or has the wrong type, and the error
 * message names the field.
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

public class CustomStudentTargetNumberActivity_ViewBinding implements Unbinder {
    private CustomStudentTargetNumberActivity target;

    @UiThread
    public CustomStudentTargetNumberActivity_ViewBinding(CustomStudentTargetNumberActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomStudentTargetNumberActivity_ViewBinding(CustomStudentTargetNumberActivity target, View source) {
        this.target = target;

        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomStudentTargetNumberActivity target = this.target;
        // A second unbind throws instead of passing silently, because the first call clears the
        // target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTips = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mToolbar = null;
        target.mTvToolbarTitle = null;
    }
}
