/*
 * Wires the previous and next page buttons of the knowledge point fragment to its onClick through
 * ButterKnife's debouncing listener, which filters out repeated clicks in quick succession. Both
 * views are kept in fields so that unbind can remove their listeners and release them; unbind may
 * run once, and a second call throws.
 */
package com.belderen.teacher.report.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class KnowledgePointStatChildFragment_ViewBinding implements Unbinder {

    private KnowledgePointStatChildFragment target;

    /**
     * Hold the previous and next buttons so that unbind can detach their listeners.
     */
    private View view2131298428;
    private View view2131298388;

    @UiThread
    public KnowledgePointStatChildFragment_ViewBinding(final KnowledgePointStatChildFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the layout lacks the view, naming the onClick method in the
        // message.
        view = Utils.findRequiredView(source, R.id.tv_pre, "method 'onClick'");
        view2131298428 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
        view2131298388 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131298428.setOnClickListener(null);
        view2131298428 = null;
        view2131298388.setOnClickListener(null);
        view2131298388 = null;
    }
}
