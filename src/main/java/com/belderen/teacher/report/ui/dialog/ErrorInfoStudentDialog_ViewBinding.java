/*
 * Connects an ErrorInfoStudentDialog to its inflated layout. ButterKnife.bind(target, view)
 * constructs this binder, which fills the dialog's four view fields and sends close-icon taps to
 * its onClick. unbind clears those fields and removes the close listener.
 */
package com.belderen.teacher.report.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;
import com.belderen.teacher.view.progress.CircularProgressBar;

public class ErrorInfoStudentDialog_ViewBinding implements Unbinder {
    private ErrorInfoStudentDialog target;

    /**
     * Kept so that unbind can remove the listener it set.
     */
    private View closeView;

    @UiThread
    public ErrorInfoStudentDialog_ViewBinding(final ErrorInfoStudentDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception that names the field if the id is missing from the
        // layout or the view has another type, so the layout must contain all four plus the close
        // icon.
        target.mLoading = Utils.findRequiredView(source, R.id.loading, "field 'mLoading'");
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'mProgressBar'", CircularProgressBar.class);
        target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.loading_msg, "field 'mTvMsg'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        closeView = view;
        // The debouncing listener ignores a tap made while an earlier tap is still being handled,
        // so a double tap on close calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ErrorInfoStudentDialog target = this.target;
        // A repeated unbind throws here, since target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLoading = null;
        target.mProgressBar = null;
        target.mTvMsg = null;
        target.mRecyclerView = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
