/*
 * Connects the activity's ll_menu view to its onClick method, and undoes that connection in
 * unbind. Clicks pass through ButterKnife's DebouncingOnClickListener, which drops a repeat click
 * that arrives before the previous one has been handled. The single-argument constructor searches
 * the window's decor view for the menu view.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class StudentDistributionRecordAnalysisActivity_ViewBinding implements Unbinder {

    private StudentDistributionRecordAnalysisActivity target;
    private View menuView;

    @UiThread
    public StudentDistributionRecordAnalysisActivity_ViewBinding(StudentDistributionRecordAnalysisActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StudentDistributionRecordAnalysisActivity_ViewBinding(final StudentDistributionRecordAnalysisActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws if ll_menu is absent from the layout; the message string names
        // the method the binding was made for.
        view = Utils.findRequiredView(source,R.id.ll_menu, "method 'onClick'");
        menuView = view;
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
        StudentDistributionRecordAnalysisActivity target = this.target;
        // A second unbind fails fast, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Removing the listener stops the view from holding a reference to the activity after
        // unbinding.
        menuView.setOnClickListener(null);
        menuView = null;
    }
}
