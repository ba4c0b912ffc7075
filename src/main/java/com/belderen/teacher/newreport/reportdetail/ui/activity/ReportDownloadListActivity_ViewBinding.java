/*
 * Finds the R.id.toolbar view and assigns it to the activity's mToolbar field, then clears that
 * field on unbind.
 */
package com.belderen.teacher.newreport.reportdetail.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ReportDownloadListActivity_ViewBinding implements Unbinder {

    private ReportDownloadListActivity activity;

    @UiThread
    public ReportDownloadListActivity_ViewBinding(ReportDownloadListActivity activity) {
        // Uses the window's decor view as the lookup root so the whole content hierarchy is
        // searched.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ReportDownloadListActivity_ViewBinding(ReportDownloadListActivity activity, View source) {
        this.activity = activity;
        // Throws if no view with this ID exists or it is not a Toolbar, naming mToolbar in the
        // message.
        activity.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The reference is copied and then nulled, so a second unbind call throws
        // IllegalStateException instead of clearing twice.
        ReportDownloadListActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.mToolbar = null;
    }
}
