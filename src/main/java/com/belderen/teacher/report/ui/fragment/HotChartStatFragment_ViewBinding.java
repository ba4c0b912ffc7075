/*
 * Binds the hot chart fragment's table with ButterKnife: the constructor finds the required
 * AdaptiveTableLayout in the source view and assigns it to the fragment, and unbind clears it
 * again.
 */
package com.belderen.teacher.report.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cleveroad.adaptivetablelayout.AdaptiveTableLayout;
import com.belderen.teacher.R;

public class HotChartStatFragment_ViewBinding implements Unbinder {

    private HotChartStatFragment target;

    @UiThread
    public HotChartStatFragment_ViewBinding(HotChartStatFragment target, View source) {
        this.target = target;

        target.mTableLayout = Utils.findRequiredViewAsType(source, R.id.tableLayout, "field 'mTableLayout'", AdaptiveTableLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HotChartStatFragment target = this.target;
        // The first unbind call clears the target reference, so any second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTableLayout = null;
    }
}
