/*
 * Wires the iv_scan and ll_grade views of LearnAnalysisFragment to its onClick method. The
 * constructor finds each view and sets a DebouncingOnClickListener on it; unbind removes both
 * listeners and drops the references.
 */
package com.belderen.teacher.newreport.report.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class LearnAnalysisFragment_ViewBinding implements Unbinder {
    private LearnAnalysisFragment target;

    private View viewIvScan;

    private View viewLlGrade;

    @UiThread
    public LearnAnalysisFragment_ViewBinding(final LearnAnalysisFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from source; the string names the binding
        // in that error.
        view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onClick'");
        viewIvScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_grade, "method 'onClick'");
        viewLlGrade = view;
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
        // A second call throws IllegalStateException, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewIvScan.setOnClickListener(null);
        viewIvScan = null;
        viewLlGrade.setOnClickListener(null);
        viewLlGrade = null;
    }
}
