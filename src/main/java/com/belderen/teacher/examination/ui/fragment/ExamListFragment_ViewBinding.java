/*
 * Binds ExamListFragment's four filter bars (mode, grade, type and date) to its onClick method
 * through ButterKnife. The constructor finds each required view, keeps it in a field and sets a
 * debouncing listener that forwards the clicked view. unbind clears the target, removes every
 * listener and drops the stored views, and it throws if it is called a second time.
 */
package com.belderen.teacher.examination.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ExamListFragment_ViewBinding implements Unbinder {
    private ExamListFragment target;

    private View modelView;
    private View gradeView;
    private View typeView;
    private View dateView;

    @UiThread
    public ExamListFragment_ViewBinding(final ExamListFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, using the quoted text to
        // name what needed it.
        view = Utils.findRequiredView(source, R.id.ll_model, "method 'onClick'");
        modelView = view;
        // DebouncingOnClickListener ignores clicks that follow one another too closely, so a fast
        // double tap opens a single menu.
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
        view = Utils.findRequiredView(source, R.id.ll_type, "method 'onClick'");
        typeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_date, "method 'onClick'");
        dateView = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        modelView.setOnClickListener(null);
        modelView = null;
        gradeView.setOnClickListener(null);
        gradeView = null;
        typeView.setOnClickListener(null);
        typeView = null;
        dateView.setOnClickListener(null);
        dateView = null;
    }
}
