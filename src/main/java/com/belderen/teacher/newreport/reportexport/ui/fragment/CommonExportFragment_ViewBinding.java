/*
 * Connects the fragment's confirm button to its onClick handler through Butter Knife, and removes
 * that link on unbind. The constructor must run on the UI thread after the layout exists, because
 * the button is looked up as a required view.
 */
package com.belderen.teacher.newreport.reportexport.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class CommonExportFragment_ViewBinding implements Unbinder {
    private CommonExportFragment target;

    private View viewBtnOk;

    @UiThread
    public CommonExportFragment_ViewBinding(final CommonExportFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
        viewBtnOk = view;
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
        // A second unbind call throws, because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewBtnOk.setOnClickListener(null);
        viewBtnOk = null;
    }
}
