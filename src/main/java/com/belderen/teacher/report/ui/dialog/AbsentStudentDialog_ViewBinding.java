/*
 * Connects AbsentStudentDialog's annotated view fields to the views in its inflated layout, and
 * sends close-button clicks to the dialog's onClick. It is created when the dialog calls
 * ButterKnife.bind. unbind undoes every assignment and listener so that the views no longer point
 * back at the dialog.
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

public class AbsentStudentDialog_ViewBinding implements Unbinder {
    private AbsentStudentDialog target;

    private View viewClose;

    @UiThread
    public AbsentStudentDialog_ViewBinding(final AbsentStudentDialog target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if the id is missing from the layout or the view has the
        // wrong type, so the layout must contain all five views and the close button.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mLoading = Utils.findRequiredView(source, R.id.loading, "field 'mLoading'");
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'mProgressBar'", CircularProgressBar.class);
        target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.loading_msg, "field 'mTvMsg'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        viewClose = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // calls dismiss only once.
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
        AbsentStudentDialog target = this.target;
        // The target is cleared on the first call, so calling unbind a second time throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvTitle = null;
        target.mLoading = null;
        target.mProgressBar = null;
        target.mTvMsg = null;
        target.mRecyclerView = null;

        // Removing the listener drops the anonymous class's reference to the dialog held by the
        // close view.
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
