/*
 * Links AbsentStudentDialog's annotated fields to views found by id in the source view, and
 * forwards taps on iv_close to the dialog's onClick through a debouncing listener. The constructor
 * does all the lookups and fails if a required view is missing. unbind clears the fields and the
 * close listener, and may be called only once.
 */
package com.belderen.teacher.newreport.reportdetail.ui.dialog;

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

    private View viewIvClose;

    @UiThread
    public AbsentStudentDialog_ViewBinding(final AbsentStudentDialog target, View source) {
        this.target = target;

        View view;
        // The findRequiredView methods throw an exception naming the field when the id is not
        // found in source, and the AsType variants also check the view's class.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mLoading = Utils.findRequiredView(source, R.id.loading, "field 'mLoading'");
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'mProgressBar'", CircularProgressBar.class);
        target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.loading_msg, "field 'mTvMsg'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        viewIvClose = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap on the close icon reaches onClick once.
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
        AbsentStudentDialog target = this.target;
        // A second call throws, because target is set to null right below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mLoading = null;
        target.mProgressBar = null;
        target.mTvMsg = null;
        target.mRecyclerView = null;

        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
    }
}
