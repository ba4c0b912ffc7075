/*
 * Connects the reset and save views in the fragment's layout to the fragment's onClick, wrapping
 * each listener in a debouncing click listener. The constructor finds both views by id and keeps
 * references to them. unbind removes the listeners and drops every reference, and calling unbind a
 * second time throws.
 */
package com.belderen.teacher.newreport.reportsetting.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class StudentReportSettingChildFragment_ViewBinding implements Unbinder {

    private StudentReportSettingChildFragment target;
    private View viewResetDefault;
    private View viewSave;

    @UiThread
    public StudentReportSettingChildFragment_ViewBinding(final StudentReportSettingChildFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails at bind time if the layout has no view with this id; the message
        // names the method that needed it.
        view = Utils.findRequiredView(source, R.id.tv_reset_default, "method 'onClick'");
        viewResetDefault = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
        viewSave = view;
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
        // The cleared target marks the bindings as already unbound, so a second unbind call fails
        // here instead of touching the nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target = null;

        // Removing the listeners stops late clicks from reaching a fragment that has been unbound.
        viewResetDefault.setOnClickListener(null);
        viewResetDefault = null;
        viewSave.setOnClickListener(null);
        viewSave = null;

    }
}
