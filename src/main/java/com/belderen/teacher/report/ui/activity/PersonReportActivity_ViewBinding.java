/*
 * Connects PersonReportActivity's view fields to views found by id under a root view, and routes
 * clicks on iv_mark through a debounced listener to the activity's onClick. The one-argument
 * constructor searches the activity window's decor view. unbind clears the same fields and the
 * listener, and a second call throws IllegalStateException because target is already null.
 */
package com.belderen.teacher.report.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

/**
 * 学生考试报告
 */

public class PersonReportActivity_ViewBinding implements Unbinder {

    private PersonReportActivity target;

    /**
     * Kept so that unbind can remove the listener installed here.
     */
    private View markView;

    @UiThread
    public PersonReportActivity_ViewBinding(PersonReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonReportActivity_ViewBinding(final PersonReportActivity target, View source) {
        this.target = target;
        // Each lookup requires a view with the given id and type; the quoted text names the field
        // or method in the failure message.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
        target.mTvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'mTvStudentName'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        markView = Utils.findRequiredView(source, R.id.iv_mark, "method 'onClick'");
        markView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PersonReportActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail the check above.
        this.target = null;

        target.mScrollView = null;
        target.mTvStudentName = null;
        target.mTvName = null;
        target.mTvContent = null;
        target.mRecyclerView = null;
        markView.setOnClickListener(null);
        markView = null;

    }
}
