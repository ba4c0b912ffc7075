/*
 * Butterknife binder for KnowledgeAnalysisFragment. The constructor finds the group chooser,
 * student chooser and more button, and sends their clicks through a debouncing listener to
 * target.onClick. unbind removes those listeners and drops every reference.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class KnowledgeAnalysisFragment_ViewBinding implements Unbinder {
    private KnowledgeAnalysisFragment target;

    private View viewChooseGroup;
    private View viewChooseStudent;
    private View viewMore;

    @UiThread
    public KnowledgeAnalysisFragment_ViewBinding(final KnowledgeAnalysisFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the layout; the description string
        // appears in that exception message.
        view = Utils.findRequiredView(source, R.id.ll_choose_group, "method 'onClick'");
        viewChooseGroup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_choose_student, "method 'onClick'");
        viewChooseStudent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
        viewMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {
        KnowledgeAnalysisFragment target = this.target;
        // A cleared target means unbind already ran, so a second call throws instead of acting
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        viewChooseGroup.setOnClickListener(null);
        viewChooseGroup = null;
        viewChooseStudent.setOnClickListener(null);
        viewChooseStudent = null;
        viewMore.setOnClickListener(null);
        viewMore = null;

    }
}
