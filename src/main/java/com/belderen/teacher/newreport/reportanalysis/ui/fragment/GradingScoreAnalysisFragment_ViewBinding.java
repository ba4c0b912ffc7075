/*
 * Connects three clickable views in GradingScoreAnalysisFragment's layout, the group chooser, the
 * student chooser and tv_more, to its single onClick method, and unbind removes those links. The
 * constructor looks each view up with ButterKnife's findRequiredView, which fails when the layout
 * lacks the id, and wraps the call in a debouncing listener that drops rapid repeated clicks.
 * unbind may run only once: it clears the target first, so a second call throws. It then removes
 * each listener and drops each view reference.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

/**
 * GradingScoreAnalysisFragment 的 ViewBinding
 */
public class GradingScoreAnalysisFragment_ViewBinding implements Unbinder {

    private GradingScoreAnalysisFragment target;

    private View chooseGroupView;

    private View chooseStudentView;

    private View moreView;

    @UiThread
    public GradingScoreAnalysisFragment_ViewBinding(final GradingScoreAnalysisFragment target, View source) {
        this.target = target;

        chooseGroupView = Utils.findRequiredView(source, R.id.ll_choose_group, "method 'onClick'");
        this.chooseGroupView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every view forwards to the same target method, which tells them apart by the
                // clicked view.
                target.onClick(p0);
            }
        });
        chooseStudentView = Utils.findRequiredView(source, R.id.ll_choose_student, "method 'onClick'");
        this.chooseStudentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        moreView = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
        this.moreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A cleared target means unbind already ran, and calling it twice is an error.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        this.chooseGroupView.setOnClickListener(null);
        this.chooseGroupView = null;

        this.chooseStudentView.setOnClickListener(null);
        this.chooseStudentView = null;

        this.moreView.setOnClickListener(null);
        this.moreView = null;

    }
}
