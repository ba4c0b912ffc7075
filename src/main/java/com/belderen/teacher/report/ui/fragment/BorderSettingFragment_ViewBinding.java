/*
 * Fills BorderSettingFragment's list and default-checkbox fields from the inflated layout, and
 * routes clicks on the reset and save views to its onClick through debouncing listeners. It keeps
 * the two clickable views so that unbind can clear their listeners, null the fragment's bound
 * fields and drop its own reference. A second unbind throws IllegalStateException.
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
 * @describe ButterKnife绑定
 */
public class BorderSettingFragment_ViewBinding implements Unbinder {

    private BorderSettingFragment target;

    private View resetDefaultView;

    private View saveView;

    @UiThread
    public BorderSettingFragment_ViewBinding(final BorderSettingFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, and the error
        // message names the field.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mCbDefault = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCbDefault'", CheckBox.class);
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

    @Override
    @CallSuper
    public void unbind() {
        BorderSettingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // From here on, the fragment's mRecyclerView and mCbDefault are null, so fragment code
        // that uses them must not run after unbind.
        target.mRecyclerView = null;
        target.mCbDefault = null;

        resetDefaultView.setOnClickListener(null);
        resetDefaultView = null;

        saveView.setOnClickListener(null);
        saveView = null;

        this.target = null;
    }
}
