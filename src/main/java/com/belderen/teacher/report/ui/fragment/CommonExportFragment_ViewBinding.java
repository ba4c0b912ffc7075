/*
 * Wires the fragment's btn_ok view to CommonExportFragment.onClick when constructed, and removes
 * that listener in unbind.
 */
package com.belderen.teacher.report.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class CommonExportFragment_ViewBinding implements Unbinder {
    private CommonExportFragment target;

    private View view2131296535;

    @UiThread
    public CommonExportFragment_ViewBinding(final CommonExportFragment target, View source) {
        this.target = target;

        View view;
        // Throws if btn_ok is missing from source; the description string names the bound method
        // in that error.
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
        view2131296535 = view;
        // The Butterknife debouncing listener ignores a click that arrives immediately after
        // another before forwarding to onClick.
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
        // unbind may be called only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131296535.setOnClickListener(null);
        view2131296535 = null;
    }
}
