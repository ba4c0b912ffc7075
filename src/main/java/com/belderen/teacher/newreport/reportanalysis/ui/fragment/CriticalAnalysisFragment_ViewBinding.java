/*
 * Binds the two clickable views of CriticalAnalysisFragment, the group selection bar and the more
 * button, to its onClick through debouncing listeners. References to both views are kept so that
 * unbind can remove the listeners.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class CriticalAnalysisFragment_ViewBinding implements Unbinder {
    private CriticalAnalysisFragment target;

    private View viewChooseGroup;
    private View viewMore;

    @UiThread
    public CriticalAnalysisFragment_ViewBinding(final CriticalAnalysisFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the layout lacks the view, naming the method in its message.
        view = Utils.findRequiredView(source, R.id.ll_choose_group, "method 'onClick'");
        viewChooseGroup = view;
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
        // Unbinding twice throws because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewChooseGroup.setOnClickListener(null);
        viewChooseGroup = null;
        viewMore.setOnClickListener(null);
        viewMore = null;
    }
}
