/*
 * Wires three required views in the fragment's layout to the fragment's single onClick handler,
 * and later unwires them. The constructor finds each view with Utils.findRequiredView, which fails
 * at bind time if the id is absent. It then attaches a debouncing listener that forwards the click
 * to the target. unbind clears those same listeners and references, and it may run only once.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class StudentDistributionAnalysisFragment_ViewBinding implements Unbinder {
    private StudentDistributionAnalysisFragment target;

    /**
     * These views are kept only so unbind can remove their listeners.
     */
    private View chooseGroupView;
    private View filterView;
    private View moreView;

    @UiThread
    public StudentDistributionAnalysisFragment_ViewBinding(final StudentDistributionAnalysisFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_choose_group, "method 'onClick'");
        chooseGroupView = view;
        // DebouncingOnClickListener drops further clicks that arrive before the current click's
        // dispatch finishes, so rapid taps call onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_filter, "method 'onClick'");
        filterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
        moreView = view;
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
        // Because target is nulled right after this check, a second unbind call fails here instead
        // of touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        chooseGroupView.setOnClickListener(null);
        chooseGroupView = null;
        filterView.setOnClickListener(null);
        filterView = null;
        moreView.setOnClickListener(null);
        moreView = null;
    }
}
