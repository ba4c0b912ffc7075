/*
 * Binds a ReportTargetSettingFragment to its view: the constructor fills the fragment's recycler
 * view and checkbox fields and sends taps on the reset-default and save views to the fragment's
 * one onClick. unbind clears those fields and detaches both listeners, and may run only once after
 * construction.
 */
package com.belderen.teacher.report.ui.fragment;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

/**
 * 报告中心—目标设置页面的绑定
 */
public class ReportTargetSettingFragment_ViewBinding implements Unbinder {
    private ReportTargetSettingFragment target;
    /**
     * The two click views are kept so that unbind can remove their listeners.
     */
    private View viewResetDefault;
    private View viewSave;

    @UiThread
    public ReportTargetSettingFragment_ViewBinding(final ReportTargetSettingFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or has another type; the quoted text
        // names the field in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mCbDefault = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCbDefault'", CheckBox.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_reset_default, "method 'onClick'");
        viewResetDefault = view;
        // The debouncing listener ignores a tap that arrives before the previous tap's reset has
        // run, so a double tap reaches onClick once.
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
        ReportTargetSettingFragment target = this.target;
        // target is null after the first unbind, so a second call throws rather than clearing
        // views that were already released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
        target.mCbDefault = null;

        // Removing the listeners stops the views from keeping this binding and its fragment
        // reachable.
        viewResetDefault.setOnClickListener(null);
        viewResetDefault = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
    }
}
