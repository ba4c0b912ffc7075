/*
 * Wires the two ThreeRateScoreFragment views, ll_choose_group and tv_more, to its onClick through
 * debouncing listeners, and unbind removes both listeners.
 */
package com.belderen.teacher.report.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ThreeRateScoreFragment_ViewBinding implements Unbinder {
    private ThreeRateScoreFragment target;

    private View viewChooseGroup;

    private View viewMore;

    @UiThread
    public ThreeRateScoreFragment_ViewBinding(final ThreeRateScoreFragment target, View source) {
        this.target = target;

        View view;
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
        // Calling unbind a second time throws instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewChooseGroup.setOnClickListener(null);
        viewChooseGroup = null;
        viewMore.setOnClickListener(null);
        viewMore = null;
    }
}
