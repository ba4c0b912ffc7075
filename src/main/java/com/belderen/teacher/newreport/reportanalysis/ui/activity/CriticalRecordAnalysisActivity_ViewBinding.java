/*
 * Routes clicks on the exercise-number row to the activity's onClick and removes that listener on
 * unbind. The row view is kept in a field so unbind can still reach it after the target reference
 * is dropped. A second unbind call throws IllegalStateException.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class CriticalRecordAnalysisActivity_ViewBinding implements Unbinder {

    private CriticalRecordAnalysisActivity target;

    private View llExerciseNoView;

    @UiThread
    public CriticalRecordAnalysisActivity_ViewBinding(CriticalRecordAnalysisActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CriticalRecordAnalysisActivity_ViewBinding(final CriticalRecordAnalysisActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_exercise_no, "method 'onClick'");
        llExerciseNoView = view;
        // The debouncing listener ignores further taps that come in quick succession, so a double
        // tap runs onClick once.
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
        CriticalRecordAnalysisActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the listener drops the last hold this binding keeps on the activity through the
        // captured target.
        llExerciseNoView.setOnClickListener(null);
        llExerciseNoView = null;
    }
}
