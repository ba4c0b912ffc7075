/*
 * Fills the four @BindView fields of SimpleStudentReportAnalysisActivity (tab layout, pager,
 * toolbar and toolbar title) by id from a root view, and clears them again on unbind. Each lookup
 * with findRequiredViewAsType throws if the id is missing or the view is not of the expected
 * class. The one-argument constructor searches the activity's decor view, so the layout must
 * already be set.
 */
package com.belderen.teacher.newreport.reportdetail.ui.activity;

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
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SimpleStudentReportAnalysisActivity_ViewBinding(SimpleStudentReportAnalysisActivity target, View source) {
        this.target = target;
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayoutFB.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", MultiTouchViewPager.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the field into a local, because the field is cleared before the views are nulled.
        SimpleStudentReportAnalysisActivity target = this.target;
        // A second unbind throws, since the null field marks bindings already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
        target.mToolbar = null;
        target.mTvToolbarTitle = null;
    }
}
