/*
 * Hooks the four clickable views of the setting layout (left tab, right tab, reset and save) to
 * UpperLineSettingFragment.onClick and unhooks them in unbind. Each listener is a
 * DebouncingOnClickListener, so a quick second tap is dropped instead of starting another load or
 * save. Binding must happen in the constructor before any click is handled, and unbind may run
 * only once.
 */
package com.belderen.teacher.newreport.reportsetting.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class UpperLineSettingFragment_ViewBinding implements Unbinder {
    private UpperLineSettingFragment target;

    /**
     * Kept only so that unbind can remove the listeners.
     */
    private View viewSettingLeft;
    private View viewSettingRight;
    private View viewResetDefault;
    private View viewSave;

    @UiThread
    public UpperLineSettingFragment_ViewBinding(final UpperLineSettingFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from source; the text names the bound
        // method in that error.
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

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind fails at once instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
