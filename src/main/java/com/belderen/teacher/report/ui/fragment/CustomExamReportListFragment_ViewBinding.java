/*
 * Connects the list fragment's three filter-bar views to its onClick method and disconnects them
 * on unbind. Each view is looked up as required, so a layout missing any of these ids fails in the
 * constructor. Clicks go through debouncing listeners, so repeated fast taps reach the fragment
 * only once.
 */
package com.belderen.teacher.report.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class CustomExamReportListFragment_ViewBinding implements Unbinder {
    private CustomExamReportListFragment target;

    @UiThread
    public CustomExamReportListFragment_ViewBinding(final CustomExamReportListFragment target, View source) {
        this.target = target;

        View view;
        // The same local holds each lookup in turn; each view is also kept in a field so unbind
        // can remove its listener.
        view = Utils.findRequiredView(source, R.id.ll_custom, "method 'onClick'");
        llCustomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_date, "method 'onClick'");
        tvDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_type, "method 'onClick'");
        llTypeView = view;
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
        // A second unbind throws; listeners are removed before the references are dropped so the
        // views can no longer call into the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        llCustomView.setOnClickListener(null);
        llCustomView = null;
        tvDateView.setOnClickListener(null);
        tvDateView = null;
        llTypeView.setOnClickListener(null);
        llTypeView = null;

    }

    /**
     * Hold the clickable views only between construction and unbind.
     */
    private View llCustomView;
    private View tvDateView;
    private View llTypeView;
}
