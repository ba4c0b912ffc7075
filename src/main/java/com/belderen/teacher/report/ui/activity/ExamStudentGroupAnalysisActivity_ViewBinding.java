/*
 * Uses Butter Knife to connect views from ExamStudentGroupAnalysisActivity's layout to its four
 * annotated fields, and clears those fields again on unbind.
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

import com.belderen.teacher.R;
import com.belderen.teacher.view.SlidingTabLayoutFB;

public class ExamStudentGroupAnalysisActivity_ViewBinding implements Unbinder {
    private ExamStudentGroupAnalysisActivity target;

    /**
     * Searches the whole window, so the activity's content view must already be set when this
     * runs.
     */
    @UiThread
    public ExamStudentGroupAnalysisActivity_ViewBinding(ExamStudentGroupAnalysisActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExamStudentGroupAnalysisActivity_ViewBinding(ExamStudentGroupAnalysisActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has a different type, and names the
        // field in the message.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayoutFB.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExamStudentGroupAnalysisActivity target = this.target;
        // A second unbind throws instead of passing silently. The target is cleared first, so this
        // binding no longer holds the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
        target.mToolbar = null;
        target.mTvToolbarTitle = null;
    }
}
