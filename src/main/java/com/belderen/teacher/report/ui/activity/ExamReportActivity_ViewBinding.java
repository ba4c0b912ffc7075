/*
 * Connects ExamReportActivity's annotated view fields and its click handler to views in the
 * activity's layout. The constructor looks up each required view by id and casts it to the field's
 * type. Clicks on the operation text and the new-report button go through debouncing listeners to
 * the activity's single onClick, which tells them apart by view id. unbind clears the fields and
 * listeners and may run only once per binding.
 */
package com.belderen.teacher.report.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.belderen.teacher.R;

public class ExamReportActivity_ViewBinding implements Unbinder {
    private ExamReportActivity target;

    /**
     * These views are kept so unbind can detach the click listeners after the activity's fields
     * have been cleared.
     */
    private View operationView;
    private View newReportView;

    @UiThread
    public ExamReportActivity_ViewBinding(ExamReportActivity target) {
        // Searches the whole window starting from the decor view, so setContentView must already
        // have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExamReportActivity_ViewBinding(final ExamReportActivity target, View source) {
        this.target = target;

        // A required lookup throws if the view is missing or has a different type, and the string
        // names the field in that error.
        target.mRlTabContainer = Utils.findRequiredViewAsType(source, R.id.rl_tab_container, "field 'mRlTabContainer'", RelativeLayout.class);
        target.mSegmentTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mSegmentTabLayout'", SegmentTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);


        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.tv_operation, "field 'mTvOperation' and method 'onClick'");
        target.mTvOperation = Utils.castView(view, R.id.tv_operation, "field 'mTvOperation'", TextView.class);
        operationView = view;
        // DebouncingOnClickListener ignores clicks that follow too closely on a handled one, so a
        // quick double tap opens the menu only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.tv_new_report, "method 'onClick'");
        newReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        ExamReportActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlTabContainer = null;
        target.mSegmentTabLayout = null;
        target.mViewPager = null;

        target.mToolbar = null;
        target.mTvToolbarTitle = null;
        target.mTvOperation = null;
        target.mIvArrow = null;

        // The listeners are removed because they capture target and would otherwise keep the
        // activity reachable through the views.
        operationView.setOnClickListener(null);
        operationView = null;

        newReportView.setOnClickListener(null);
        newReportView = null;
    }
}
