/*
 * Connects the previous and next page buttons in the fragment's layout to its onClick through
 * debounced listeners. unbind drops the target and removes both listeners.
 */
package com.belderen.teacher.report.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class QuestionTypeStatChildFragment_ViewBinding implements Unbinder {
    private QuestionTypeStatChildFragment target;

    private View viewTvPre;
    private View viewTvNext;

    @UiThread
    public QuestionTypeStatChildFragment_ViewBinding(final QuestionTypeStatChildFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id, and the message names the method
        // being bound.
        view = Utils.findRequiredView(source, R.id.tv_pre, "method 'onClick'");
        viewTvPre = view;
        // DebouncingOnClickListener ignores further clicks that arrive in the same moment, so one
        // tap starts only one page timer.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
        viewTvNext = view;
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
        // A second unbind call fails here because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target = null;


        viewTvPre.setOnClickListener(null);
        viewTvPre = null;
        viewTvNext.setOnClickListener(null);
        viewTvNext = null;
    }
}
