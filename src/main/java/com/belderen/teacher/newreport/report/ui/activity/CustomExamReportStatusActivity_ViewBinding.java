/*
 * Butter Knife binder that looks up the toolbar and the operation text view in the given root view
 * and writes them into the activity's fields. unbind nulls those fields again.
 */
package com.belderen.teacher.newreport.report.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class CustomExamReportStatusActivity_ViewBinding implements Unbinder {

    private CustomExamReportStatusActivity activity;

    @UiThread
    public CustomExamReportStatusActivity_ViewBinding(CustomExamReportStatusActivity activity, View source) {
        this.activity = activity;
        // findRequiredViewAsType throws if either id is missing from the layout or the view has
        // another type, so both views must exist in activity_custom_capture's counterpart layout
        // for this activity.
        activity.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        activity.mTvOperation = Utils.findRequiredViewAsType(source, R.id.tv_operation, "field 'mTvOperation'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CustomExamReportStatusActivity activity = this.activity;
        // Calling unbind a second time throws, because the first call already cleared the activity
        // reference.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.mToolbar = null;
        activity.mTvOperation = null;
    }
}
