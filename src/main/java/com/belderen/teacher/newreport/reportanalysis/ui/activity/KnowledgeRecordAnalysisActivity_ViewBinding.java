/*
 * Wires the activity's click handler to its menu and expand views through ButterKnife. The
 * constructors find both views by id under a source view and attach debouncing listeners that
 * forward to target.onClick. unbind removes both listeners and drops the references; it can run
 * only once.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class KnowledgeRecordAnalysisActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as cleared.
     */
    private KnowledgeRecordAnalysisActivity target;

    private View llMenuView;

    private View tvExpandView;

    @UiThread
    public KnowledgeRecordAnalysisActivity_ViewBinding(KnowledgeRecordAnalysisActivity target) {
        // Uses the window's decor view as the root to search for the bound views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KnowledgeRecordAnalysisActivity_ViewBinding(final KnowledgeRecordAnalysisActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id, so the layout must contain ll_menu.
        view = Utils.findRequiredView(source, R.id.ll_menu, "method 'onClick'");
        llMenuView = view;
        // The debouncing listener forwards only the first of rapid repeated taps, so the menu is
        // not opened twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_expand, "method 'onClick'");
        tvExpandView = view;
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
        KnowledgeRecordAnalysisActivity target = this.target;
        // A second unbind fails here instead of acting on views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        llMenuView.setOnClickListener(null);
        llMenuView = null;
        tvExpandView.setOnClickListener(null);
        tvExpandView = null;
    }
}
