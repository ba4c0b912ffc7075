/*
 * Connects the swipe layout and the recycler view of the exam report list layout to
 * ExamReportListFragment's fields when the fragment's view is bound, and clears both again on
 * unbind. unbind may run only once per binding; a second call throws IllegalStateException.
 */
package com.belderen.teacher.report.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ExamReportListFragment_ViewBinding implements Unbinder {
    private ExamReportListFragment mTarget;

    @UiThread
    public ExamReportListFragment_ViewBinding(ExamReportListFragment target, View source) {
        mTarget = target;

        // Each lookup fails if the layout has no view with this id or if the view has another
        // type. The quoted text names the field in that error.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExamReportListFragment target = mTarget;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        mTarget = null;

        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
