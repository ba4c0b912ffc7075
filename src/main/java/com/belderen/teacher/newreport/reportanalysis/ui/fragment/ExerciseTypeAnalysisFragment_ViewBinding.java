/*
 * Wires click handling for the analysis fragment. The constructor finds three required views and
 * routes their clicks to the fragment's onClick through a debouncing listener. unbind detaches
 * those listeners and drops the references.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ExerciseTypeAnalysisFragment_ViewBinding implements Unbinder {
    private ExerciseTypeAnalysisFragment target;
    private View chooseGroupView;
    private View chooseStudentView;
    private View moreView;

    /**
     * Each view must exist in the source layout; findRequiredView fails otherwise, naming the
     * target method in its message.
     */
    @UiThread
    public ExerciseTypeAnalysisFragment_ViewBinding(final ExerciseTypeAnalysisFragment target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.ll_choose_group, "method 'onClick'");
        chooseGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_choose_student, "method 'onClick'");
        chooseStudentView = view;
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

    /**
     * A second call throws, because target is cleared on the first call; each listener is removed
     * before its view reference is dropped.
     */
    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        chooseGroupView.setOnClickListener(null);
        chooseGroupView = null;
        chooseStudentView.setOnClickListener(null);
        chooseStudentView = null;
        moreView.setOnClickListener(null);
        moreView = null;
    }
}
