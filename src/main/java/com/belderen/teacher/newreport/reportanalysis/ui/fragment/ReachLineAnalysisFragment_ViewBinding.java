/*
 * Wires the selector row and the "more" button of ReachLineAnalysisFragment to its onClick through
 * Butter Knife's debouncing listener. It keeps both views so unbind can remove their listeners.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ReachLineAnalysisFragment_ViewBinding implements Unbinder {
    private ReachLineAnalysisFragment target;

    /**
     * Kept only so unbind can clear their listeners.
     */
    private View view2131297295;
    private View view2131298434;

    @UiThread
    public ReachLineAnalysisFragment_ViewBinding(final ReachLineAnalysisFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks the id, so both views must exist in the
        // inflated layout.
        view = Utils.findRequiredView(source, R.id.ll_choose_group, "method 'onClick'");
        view2131297295 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
        view2131298434 = view;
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
        // unbind can run once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131297295.setOnClickListener(null);
        view2131297295 = null;
        view2131298434.setOnClickListener(null);
        view2131298434 = null;
    }
}
