/*
 * Connects the four tappable views of QuestionScoreFragment to its onClick through debouncing
 * click listeners. It keeps each view so that unbind can remove the listener later. unbind drops
 * the target reference, and a second unbind throws.
 */
package com.belderen.teacher.report.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class QuestionScoreFragment_ViewBinding implements Unbinder {
    private QuestionScoreFragment target;

    private View chooseGroupView;

    private View chooseStudentView;

    private View filterView;

    private View moreView;

    @UiThread
    public QuestionScoreFragment_ViewBinding(final QuestionScoreFragment target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredView fails when the id is absent from source, and this text names the
        // bound method in that failure.
        view = Utils.findRequiredView(source, R.id.ll_choose_group, "method 'onClick'");
        chooseGroupView = view;
        // Every view forwards to the same onClick, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_choose_student, "method 'onClick'");
        chooseStudentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_filter, "method 'onClick'");
        filterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first is what lets a repeated call be detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // The listeners capture the fragment, so removing them stops the views from holding it.
        chooseGroupView.setOnClickListener(null);
        chooseGroupView = null;
        chooseStudentView.setOnClickListener(null);
        chooseStudentView = null;
        filterView.setOnClickListener(null);
        filterView = null;
        moreView.setOnClickListener(null);
        moreView = null;
    }
}
