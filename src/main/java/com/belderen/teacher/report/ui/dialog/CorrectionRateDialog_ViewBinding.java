/*
 * Connects a CorrectionRateDialog to its inflated layout. ButterKnife.bind(target, view)
 * constructs this binder, which fills the dialog's five view fields and sends taps on the close
 * icon to the dialog's onClick. unbind undoes both by clearing those fields and the close
 * listener.
 */
package com.belderen.teacher.report.ui.dialog;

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

public class CorrectionRateDialog_ViewBinding implements Unbinder {
    private CorrectionRateDialog target;

    /**
     * Kept so that unbind can remove the listener it set.
     */
    private View closeView;

    @UiThread
    public CorrectionRateDialog_ViewBinding(final CorrectionRateDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception that names the field if the id is not in the layout or
        // the view has another type. The dialog layout must therefore hold all of these ids.
        target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
        target.mLoading = Utils.findRequiredView(source, R.id.loading, "field 'mLoading'");
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'mProgressBar'", CircularProgressBar.class);
        target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.loading_msg, "field 'mTvMsg'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        closeView = view;
        // The debouncing listener ignores a tap made while an earlier tap is still being handled,
        // so a quick double tap on close calls onClick once.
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
        CorrectionRateDialog target = this.target;
        // A second unbind throws here, because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlContainer = null;
        target.mLoading = null;
        target.mProgressBar = null;
        target.mTvMsg = null;
        target.mRecyclerView = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
