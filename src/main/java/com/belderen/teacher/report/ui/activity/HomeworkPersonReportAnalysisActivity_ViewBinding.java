/*
 * Binds the tab layout, pager, toolbar and toolbar title fields of the person-report activity to
 * views found by id, and releases them on unbind.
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

public class HomeworkPersonReportAnalysisActivity_ViewBinding implements Unbinder {
    private HomeworkPersonReportAnalysisActivity target;

    @UiThread
    public HomeworkPersonReportAnalysisActivity_ViewBinding(HomeworkPersonReportAnalysisActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeworkPersonReportAnalysisActivity_ViewBinding(HomeworkPersonReportAnalysisActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the field's type, and the
        // message names the field.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayoutFB.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", MultiTouchViewPager.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HomeworkPersonReportAnalysisActivity target = this.target;
        // A second unbind throws because the first one cleared the target; afterwards the
        // activity's four view fields are null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
        target.mToolbar = null;
        target.mTvToolbarTitle = null;
    }
}
