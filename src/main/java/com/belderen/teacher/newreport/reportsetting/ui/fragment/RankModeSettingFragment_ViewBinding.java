/*
 * Connects the reset and save views in the fragment's layout to the fragment's onClick through
 * debouncing listeners. It keeps both view references so that unbind can remove the listeners
 * later. unbind may run only once.
 */
package com.belderen.teacher.newreport.reportsetting.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class RankModeSettingFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. That null value marks the bindings as already cleared.
     */
    private RankModeSettingFragment target;

    private View tvResetDefault;
    private View btnSave;

    @UiThread
    public RankModeSettingFragment_ViewBinding(final RankModeSettingFragment target, View source) {
        this.target = target;

        View view;
        // The text is Butter Knife's description of what needs this view, used when the required
        // view is not found.
        view = Utils.findRequiredView(source, R.id.tv_reset_default, "method 'onClick'");
        this.tvResetDefault = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
        this.btnSave = view;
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
        RankModeSettingFragment target = this.target;
        // A second unbind throws instead of clearing views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        this.tvResetDefault.setOnClickListener(null);
        this.tvResetDefault = null;
        this.btnSave.setOnClickListener(null);
        this.btnSave = null;
    }
}
