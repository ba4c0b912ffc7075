/*
 * Wires ShareDialog's four clickable views to its onClick through debouncing listeners: two share
 * targets, copy and close. unbind removes those listeners. None of the dialog's fields are
 * assigned; the views are kept here only so unbind can detach their listeners.
 */
package com.belderen.teacher.newreport.reportexport.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ShareDialog_ViewBinding implements Unbinder {
    private ShareDialog target;

    private View qqView;
    private View wechatView;
    private View copyView;
    private View closeView;

    @UiThread
    public ShareDialog_ViewBinding(final ShareDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing, so the layout must contain all four views.
        view = Utils.findRequiredView(source, R.id.tv_qq, "method 'onClick'");
        qqView = view;
        // The debouncing wrapper ignores extra clicks until the first one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wechat, "method 'onClick'");
        wechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
        copyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        closeView = view;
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
        ShareDialog target = this.target;
        // Clearing target before detaching makes a repeated unbind throw instead of acting twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Removing the listeners stops these views from forwarding clicks to the dialog after
        // unbinding.
        qqView.setOnClickListener(null);
        qqView = null;
        wechatView.setOnClickListener(null);
        wechatView = null;
        copyView.setOnClickListener(null);
        copyView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
