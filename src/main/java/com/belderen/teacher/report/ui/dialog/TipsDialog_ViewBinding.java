/*
 * Wires a TipsDialog's close icon and OK button to the dialog's onClick through debouncing click
 * listeners when constructed on the UI thread. It keeps both views so that unbind can detach their
 * listeners and then drop the dialog reference. The constructor must run before unbind, and unbind
 * may run only once.
 */
package com.belderen.teacher.report.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

/**
 * @describe butterKnife绑定View
 */
public class TipsDialog_ViewBinding implements Unbinder {

    private TipsDialog target;

    private View closeView;

    private View okView;

    @UiThread
    public TipsDialog_ViewBinding(final TipsDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
        okView = view;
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
        TipsDialog target = this.target;
        // target doubles as the bound flag: unbind nulls it as the last step, so a second unbind
        // call is rejected here with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        closeView.setOnClickListener(null);
        closeView = null;

        okView.setOnClickListener(null);
        okView = null;

        this.target = null;
    }
}
