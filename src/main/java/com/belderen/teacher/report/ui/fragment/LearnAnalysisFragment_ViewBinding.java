/*
 * Connects the scan icon and the grade row of LearnAnalysisFragment's layout to its onClick
 * handler through debouncing listeners, so rapid repeated taps are collapsed into one call. The
 * constructor looks up both views, fails if either is missing, and keeps them so unbind can remove
 * their listeners. unbind may run once; a second call throws.
 */
package com.belderen.teacher.report.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class LearnAnalysisFragment_ViewBinding implements Unbinder {

    private LearnAnalysisFragment target;

    private View scanView;
    private View gradeView;

    @UiThread
    public LearnAnalysisFragment_ViewBinding(final LearnAnalysisFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and this string names the binding in that
        // error.
        view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onClick'");
        scanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_grade, "method 'onClick'");
        gradeView = view;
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
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target first means any later unbind call fails the check above.
        target = null;

        scanView.setOnClickListener(null);
        scanView = null;
        gradeView.setOnClickListener(null);
        gradeView = null;

    }
}
