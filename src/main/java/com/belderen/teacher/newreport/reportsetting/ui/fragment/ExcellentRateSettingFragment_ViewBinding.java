/*
 * Connects the five clickable views of the fragment's layout to its onClick through ButterKnife,
 * and disconnects them in unbind. The constructor finds each view by id in source, sets a listener
 * that forwards to target.onClick, and keeps the view so unbind can clear its listener and
 * reference.
 */
package com.belderen.teacher.newreport.reportsetting.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ExcellentRateSettingFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private ExcellentRateSettingFragment target;

    private View viewSettingLeft;

    private View viewSettingRight;

    private View viewResetDefault;

    private View viewSave;

    private View viewMode;

    @UiThread
    public ExcellentRateSettingFragment_ViewBinding(final ExcellentRateSettingFragment target,
                                                    View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source; the text names the bound
        // method for the error message.
        view =
                Utils.findRequiredView(source, R.id.tv_setting_left, "method 'onClick'");
        viewSettingLeft = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so quick repeated taps do not reach onClick twice.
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
        view =
                Utils.findRequiredView(source, R.id.tv_reset_default, "method 'onClick'");
        viewResetDefault = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view =
                Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view =
                Utils.findRequiredView(source, R.id.ll_mode, "method 'onClick'");
        viewMode = view;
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
        // A second unbind throws, since the target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener drops the listener's hold on the fragment before the view
        // reference is cleared.
        viewSettingLeft.setOnClickListener(null);
        viewSettingLeft = null;
        viewSettingRight.setOnClickListener(null);
        viewSettingRight = null;
        viewResetDefault.setOnClickListener(null);
        viewResetDefault = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
        viewMode.setOnClickListener(null);
        viewMode = null;
    }
}
