/*
 * Wires four clickable views of the border setting layout so that each click reaches
 * BorderSettingFragment.onClick, which tells them apart by view id. It keeps every view so that
 * unbind can remove the listeners again.
 */
package com.belderen.teacher.newreport.reportsetting.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class BorderSettingFragment_ViewBinding implements Unbinder {
    private BorderSettingFragment target;

    private View settingLeftView;
    private View settingRightView;
    private View resetDefaultView;
    private View saveView;

    /**
     * Each view is looked up by id in source and must exist. Each listener is a
     * DebouncingOnClickListener, which drops a click that follows too closely on one it has just
     * accepted.
     */
    @UiThread
    public BorderSettingFragment_ViewBinding(final BorderSettingFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_setting_left, "method 'onClick'");
        settingLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_setting_right, "method 'onClick'");
        settingRightView = view;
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

    /**
     * A second call throws because target is already null. Removing the listeners keeps the views
     * from calling into the fragment afterwards.
     */
    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        settingLeftView.setOnClickListener(null);
        settingLeftView = null;
        settingRightView.setOnClickListener(null);
        settingRightView = null;
        resetDefaultView.setOnClickListener(null);
        resetDefaultView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
