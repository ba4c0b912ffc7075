/*
 * Assigns the status fragment's container and list fields from the inflated layout and clears them
 * again on unbind. Each lookup is required and type-checked, so a missing id or a view of another
 * class fails in the constructor. A second unbind throws IllegalStateException.
 */
package com.belderen.teacher.report.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class CustomExamReportStatusFragment_ViewBinding implements Unbinder {
    private CustomExamReportStatusFragment target;

    @UiThread
    public CustomExamReportStatusFragment_ViewBinding(CustomExamReportStatusFragment target, View source) {
        this.target = target;

        target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copies the target to a local before clearing the field, so the fragment's views can
        // still be nulled afterwards.
        CustomExamReportStatusFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlContainer = null;
        target.mRecyclerView = null;

    }
}
