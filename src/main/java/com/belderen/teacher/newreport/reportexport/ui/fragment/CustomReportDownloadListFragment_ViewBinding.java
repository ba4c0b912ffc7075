/*
 * Looks up the swipe layout and the recycler view in the source view and stores them in the
 * fragment's fields, then sets them back to null in unbind.
 */
package com.belderen.teacher.newreport.reportexport.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

/**
 * Binds the views of CustomReportDownloadListFragment that it marks with @BindView, and clears them in unbind().
 */
public class CustomReportDownloadListFragment_ViewBinding implements Unbinder {
    private CustomReportDownloadListFragment target;

    @UiThread
    public CustomReportDownloadListFragment_ViewBinding(CustomReportDownloadListFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the view is missing or has another type, and the
        // message names the field.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomReportDownloadListFragment target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
