/*
 * Connects three views in an UpperLineStatFragment layout to the fragment's onClick handler, and
 * later disconnects them. The constructor looks up each view by id, keeps a reference to it and
 * installs a debouncing listener that passes the clicked view to target.onClick. The view itself
 * tells the handler which control was tapped. unbind must run after the constructor and at most
 * once. It clears the target, then removes and drops each listener.
 */
package com.belderen.teacher.report.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class UpperLineStatFragment_ViewBinding implements Unbinder {
    private UpperLineStatFragment target;

    private View chooseGroupView;
    private View filterView;
    private View moreView;

    @UiThread
    public UpperLineStatFragment_ViewBinding(final UpperLineStatFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the layout has no view with this id. The description string
        // names the binding in that failure. The same lookup pattern repeats for the two later
        // ids.
        view = Utils.findRequiredView(source, R.id.ll_choose_group, "method 'onClick'");
        chooseGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_filter, "method 'onClick'");
        filterView = view;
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
        // target doubles as the bound flag. A second unbind stops here instead of reaching the
        // view fields, which are already null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        chooseGroupView.setOnClickListener(null);
        chooseGroupView = null;
        filterView.setOnClickListener(null);
        filterView = null;
        moreView.setOnClickListener(null);
        moreView = null;
    }
}
