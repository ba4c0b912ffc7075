/*
 * Binds the activity's tab layout, divider and pager fields to views found by id, and clears them
 * again on unbind.
 */
package com.belderen.teacher.report.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;
import com.belderen.teacher.view.SlidingTabLayoutFB;

public class HomeworkOverviewStatActivity_ViewBinding implements Unbinder {
    private HomeworkOverviewStatActivity target;

    @UiThread
    public HomeworkOverviewStatActivity_ViewBinding(HomeworkOverviewStatActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeworkOverviewStatActivity_ViewBinding(HomeworkOverviewStatActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has the wrong type, so the
        // layout and the field types must stay in step.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayoutFB.class);
        target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HomeworkOverviewStatActivity target = this.target;
        // A second unbind throws, because the first call drops the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mDivider = null;
        target.mViewPager = null;
    }
}
