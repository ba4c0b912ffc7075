/*
 * Connects four clickable views in an exercise comment fragment's layout to that fragment's single
 * onClick handler, and disconnects them again. The constructor looks up each view by id, keeps a
 * reference to it and installs a debouncing listener. unbind clears the target, removes every
 * listener and drops the references, and it may run only once.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ExerciseCommentFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the clicks; unbind sets it to null, which is how a second unbind call
     * is detected.
     */
    private ExerciseCommentFragment target;

    private View viewChooseGroup;
    private View viewZoom;
    private View viewMoreQuestionArrow;
    private View viewMore;

    @UiThread
    public ExerciseCommentFragment_ViewBinding(final ExerciseCommentFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the source view, so all four ids must
        // exist in the inflated layout.
        view = Utils.findRequiredView(source, R.id.ll_choose_group, "method 'onClick'");
        viewChooseGroup = view;
        // Butter Knife's debouncing listener ignores further clicks until the current one has been
        // handled. All four views share one handler, which must tell them apart by the view it
        // receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_zoom, "method 'onClick'");
        viewZoom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_more_question_arrow, "method 'onClick'");
        viewMoreQuestionArrow = view;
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
        // Guards the one-time teardown: target is nulled before the listeners are removed, so a
        // repeated call fails here instead of dereferencing the nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewChooseGroup.setOnClickListener(null);
        viewChooseGroup = null;
        viewZoom.setOnClickListener(null);
        viewZoom = null;
        viewMoreQuestionArrow.setOnClickListener(null);
        viewMoreQuestionArrow = null;
        viewMore.setOnClickListener(null);
        viewMore = null;
    }
}
