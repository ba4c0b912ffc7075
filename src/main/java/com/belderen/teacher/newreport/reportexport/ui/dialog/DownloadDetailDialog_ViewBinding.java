/*
 * Connects DownloadDetailDialog's annotated fields and close handler to views in the inflated
 * layout, and undoes that in unbind. The constructor assigns the five view fields and wraps the
 * close icon's click in a debouncing listener that forwards to the dialog's onClick.
 */
package com.belderen.teacher.newreport.reportexport.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;
import com.belderen.teacher.view.progress.CircularProgressBar;

public class DownloadDetailDialog_ViewBinding implements Unbinder {
    private DownloadDetailDialog target;

    private View closeView;

    @UiThread
    public DownloadDetailDialog_ViewBinding(final DownloadDetailDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent from the layout, so a missing view fails at bind
        // time instead of leaving a null field to fail later.
        target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
        target.mLoading = Utils.findRequiredView(source, R.id.loading, "field 'mLoading'");
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'mProgressBar'", CircularProgressBar.class);
        target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.loading_msg, "field 'mTvMsg'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        closeView = view;
        // The debouncing wrapper drops further clicks until the first one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DownloadDetailDialog target = this.target;
        // Clearing target first makes a second unbind throw instead of repeating the teardown.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlContainer = null;
        target.mLoading = null;
        target.mProgressBar = null;
        target.mTvMsg = null;
        target.mRecyclerView = null;

        // Removing the listener stops the close icon from forwarding clicks to the dialog after
        // unbinding.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
