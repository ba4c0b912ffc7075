/*
 * ButterKnife binding for TipsDialog: finds the close icon and confirm button in the inflated view
 * and routes their clicks to target.onClick, and unbind detaches both listeners.
 */
package com.belderen.teacher.utils;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class TipsDialog_ViewBinding implements Unbinder {
    private TipsDialog target;

    private View viewIvClose;
    private View viewBtnOk;

    @UiThread
    public TipsDialog_ViewBinding(final TipsDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, and the debouncing listener
        // filters rapid repeated clicks.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
        viewBtnOk = view;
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
        // A second unbind throws, because target is cleared on the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Removing the listeners drops the anonymous classes that hold the captured target.
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewBtnOk.setOnClickListener(null);
        viewBtnOk = null;
    }
}
