/*
 * Connects the fragment's onClick to taps on ll_choose_group and tv_more through
 * DebouncingOnClickListener, and unbind removes both listeners.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ThreeRateScoreAnalysisFragment_ViewBinding implements Unbinder {
    private ThreeRateScoreAnalysisFragment target;

    private View viewChooseGroup;
    private View viewMore;

    @UiThread
    public ThreeRateScoreAnalysisFragment_ViewBinding(final ThreeRateScoreAnalysisFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the view is missing, so both ids must exist in the layout
        // passed as source.
        view = Utils.findRequiredView(source, R.id.ll_choose_group, "method 'onClick'");
        viewChooseGroup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
        viewMore = view;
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
        // A second unbind throws because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewChooseGroup.setOnClickListener(null);
        viewChooseGroup = null;
        viewMore.setOnClickListener(null);
        viewMore = null;
    }
}
