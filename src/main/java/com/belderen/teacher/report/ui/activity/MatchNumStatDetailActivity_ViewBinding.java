/*
 * Binds the tab strip, divider and pager of MatchNumStatDetailActivity into its fields; this class
 * sets no click handlers. A lookup throws if its view is missing or has the wrong type. unbind
 * clears the fields and throws IllegalStateException if it is called a second time.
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

public class MatchNumStatDetailActivity_ViewBinding implements Unbinder {
    private MatchNumStatDetailActivity target;

    @UiThread
    public MatchNumStatDetailActivity_ViewBinding(MatchNumStatDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MatchNumStatDetailActivity_ViewBinding(MatchNumStatDetailActivity target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayoutFB.class);
        // The divider is bound as a plain View, so no type cast is checked for it.
        target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MatchNumStatDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a later unbind call fail fast instead of running twice.
        this.target = null;

        target.mTabLayout = null;
        target.mDivider = null;
        target.mViewPager = null;
    }
}
