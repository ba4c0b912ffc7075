/*
 * Binds an ExportReportContentActivity's views with Butter Knife. The constructor finds the
 * recycler view and the submit button under the given root view and stores them in the activity's
 * fields. Clicks on the button go to the activity's onClick through a debouncing listener. unbind
 * undoes this once: it nulls the activity's fields and detaches the listener through the button
 * view kept in submitButton.
 */
package com.belderen.teacher.report.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ExportReportContentActivity_ViewBinding implements Unbinder {
    private ExportReportContentActivity target;

    @UiThread
    public ExportReportContentActivity_ViewBinding(ExportReportContentActivity target) {
        // Searches the whole window decor view, so the activity's layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExportReportContentActivity_ViewBinding(final ExportReportContentActivity target, View source) {
        this.target = target;

        // Butter Knife's required lookups throw if the id is missing or the view has the wrong
        // type, and the message names the field.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
        // Kept here so unbind can still reach the button after it has nulled the activity's
        // mBtnSubmit field.
        submitButton = view;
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
        ExportReportContentActivity target = this.target;
        // A second unbind call fails here because the first call cleared target.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mBtnSubmit = null;

        submitButton.setOnClickListener(null);
        submitButton = null;
    }

    private View submitButton;
}
