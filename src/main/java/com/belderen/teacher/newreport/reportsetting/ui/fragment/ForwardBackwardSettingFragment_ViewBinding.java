/*
 * Wires the fragment's two tab labels, reset text and save button to its onClick method using
 * Butter Knife listeners. The constructor looks up each view in the given root and keeps it, so
 * that unbind can remove the listeners later. Calls must go constructor first, then unbind at most
 * once.
 */
package com.belderen.teacher.newreport.reportsetting.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ForwardBackwardSettingFragment_ViewBinding implements Unbinder {
    private ForwardBackwardSettingFragment target;

    private View viewSettingLeft;
    private View viewSettingRight;
    private View viewResetDefault;
    private View viewSave;

    /**
     * findRequiredView fails if any of the four ids is missing from source.
     * DebouncingOnClickListener drops clicks that arrive right after an earlier one, so a double
     * tap on save sends one request.
     */
    @UiThread
    public ForwardBackwardSettingFragment_ViewBinding(final ForwardBackwardSettingFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_setting_left, "method 'onClick'");
        viewSettingLeft = view;
       view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_setting_right, "method 'onClick'");
        viewSettingRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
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

    /**
     * A second call throws because target is already null. Removing the listeners stops the views
     * from keeping the fragment reachable.
     */
    @Override
    @CallSuper
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;


        viewSettingLeft.setOnClickListener(null);
        viewSettingLeft = null;
        viewSettingRight.setOnClickListener(null);
        viewSettingRight = null;
        viewResetDefault.setOnClickListener(null);
        viewResetDefault = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
    }
}
