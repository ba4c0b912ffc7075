/*
 * Connects the subject picker, reset and save views to the fragment's onClick, each through
 * ButterKnife's DebouncingOnClickListener so rapid repeat taps are collapsed into one. unbind
 * removes those listeners and drops every stored reference.
 */
package com.belderen.teacher.newreport.reportsetting.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class BatchCompareExamFragment_ViewBinding implements Unbinder {
    private BatchCompareExamFragment target;

    private View subjectView;
    private View resetDefaultView;
    private View saveView;

    @UiThread
    public BatchCompareExamFragment_ViewBinding(final BatchCompareExamFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source, naming onClick in its message.
        view = Utils.findRequiredView(source, R.id.ll_subject, "method 'onClick'");
        subjectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reset_default, "method 'onClick'");
        resetDefaultView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
        saveView = view;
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
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        subjectView.setOnClickListener(null);
        subjectView = null;
        resetDefaultView.setOnClickListener(null);
        resetDefaultView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
