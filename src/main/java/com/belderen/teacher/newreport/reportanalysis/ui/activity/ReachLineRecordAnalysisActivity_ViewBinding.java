/*
 * Attaches the activity's click handler to the ll_menu view through ButterKnife. The constructor
 * finds the view under a source root and sets a debouncing listener that calls target.onClick.
 * unbind clears the listener and the references and may run only once.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ReachLineRecordAnalysisActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null means the binding has already been released.
     */
    private ReachLineRecordAnalysisActivity target;

    private View llMenuView;

    @UiThread
    public ReachLineRecordAnalysisActivity_ViewBinding(ReachLineRecordAnalysisActivity target) {
        // The window's decor view is the root searched for ll_menu.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReachLineRecordAnalysisActivity_ViewBinding(final ReachLineRecordAnalysisActivity target, View source) {
        this.target = target;

        View view;
        // Throws if ll_menu is missing, so the layout must contain that id.
        view = Utils.findRequiredView(source, R.id.ll_menu, "method 'onClick'");
        llMenuView = view;
        // Debouncing drops rapid repeated taps, so the selector is not opened several times at
        // once.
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
        ReachLineRecordAnalysisActivity target = this.target;
        // Calling unbind again throws instead of clearing a listener that is already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        llMenuView.setOnClickListener(null);
        llMenuView = null;
    }
}
