/*
 * Wires the three chooser and more views in the fragment's layout to its onClick through debounced
 * listeners, and clears them again on unbind. The constructor needs the inflated view so the
 * required views exist. unbind may be called once.
 */
package com.belderen.teacher.report.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ScoreRankFragment_ViewBinding implements Unbinder {
    private ScoreRankFragment target;

    private View chooseGroupView;
    private View chooseStudentView;
    private View moreView;

    @UiThread
    public ScoreRankFragment_ViewBinding(final ScoreRankFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the ID is missing from the source view; the string names
        // the binding target in that error.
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

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // The listeners are removed so the views no longer hold the fragment.
        chooseGroupView.setOnClickListener(null);
        chooseGroupView = null;
        chooseStudentView.setOnClickListener(null);
        chooseStudentView = null;
        moreView.setOnClickListener(null);
        moreView = null;
    }
}
