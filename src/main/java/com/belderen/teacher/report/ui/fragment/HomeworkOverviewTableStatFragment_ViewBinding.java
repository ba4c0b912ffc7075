/*
 * Connects the fragment to its layout. The constructor looks up scrollable_panel in source and
 * stores it in mScrollablePanel, failing if the view is missing or of another type. unbind clears
 * that field and drops the target, so a second unbind throws IllegalStateException.
 */
package com.belderen.teacher.report.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;
import com.belderen.teacher.view.scrollablepanel.ScrollablePanel;

public class HomeworkOverviewTableStatFragment_ViewBinding implements Unbinder {
    private HomeworkOverviewTableStatFragment target;

    @UiThread
    public HomeworkOverviewTableStatFragment_ViewBinding(HomeworkOverviewTableStatFragment target, View source) {
        this.target = target;

        target.mScrollablePanel = Utils.findRequiredViewAsType(source, R.id.scrollable_panel, "field 'mScrollablePanel'", ScrollablePanel.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeworkOverviewTableStatFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mScrollablePanel = null;
    }
}
