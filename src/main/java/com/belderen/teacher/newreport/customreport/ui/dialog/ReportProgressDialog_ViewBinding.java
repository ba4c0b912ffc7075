/*
 * Connects a ReportProgressDialog to its layout by id: the constructor sets the tip, progress bar
 * and two time text fields and routes cancel-button clicks to onClick. unbind reverses this by
 * clearing those fields and the click listener, and may run only once.
 */
package com.belderen.teacher.newreport.customreport.ui.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ReportProgressDialog_ViewBinding implements Unbinder {
    private ReportProgressDialog target;

    private View viewBtnCancel;

    @UiThread
    public ReportProgressDialog_ViewBinding(final ReportProgressDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the field in the message.
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.mTvCalculateApply = Utils.findRequiredViewAsType(source, R.id.tv_calculate_apply, "field 'mTvCalculateApply'", TextView.class);
        target.mTvCalculateFinish = Utils.findRequiredViewAsType(source, R.id.tv_calculate_finish, "field 'mTvCalculateFinish'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
        viewBtnCancel = view;
        // The debouncing listener drops extra clicks that arrive in quick succession, so a double
        // tap calls onClick once.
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
        ReportProgressDialog target = this.target;
        // A second unbind call fails here because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTips = null;
        target.mProgressBar = null;
        target.mTvCalculateApply = null;
        target.mTvCalculateFinish = null;

        // Removing the listener stops the button from keeping a reference to the dialog after
        // unbinding.
        viewBtnCancel.setOnClickListener(null);
        viewBtnCancel = null;
    }
}
