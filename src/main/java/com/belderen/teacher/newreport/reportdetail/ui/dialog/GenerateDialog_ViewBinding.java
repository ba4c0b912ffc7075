/*
 * Connects GenerateDialog's onClick to the OK, cancel and close views found by id in the source
 * view. Each goes through a debouncing listener, so rapid repeated taps count once. All three
 * views are required, and unbind removes the listeners and can be called only once.
 */
package com.belderen.teacher.newreport.reportdetail.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class GenerateDialog_ViewBinding implements Unbinder {
    private GenerateDialog target;

    private View viewBtnOk;
    private View viewIvClose;
    private View viewBtnCancel;

    @UiThread
    public GenerateDialog_ViewBinding(final GenerateDialog target, View source) {
        this.target = target;

        // Each view is kept in a field so that unbind can later remove its listener.
        View view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
        viewBtnOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
        viewBtnCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        viewIvClose = view;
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
        // A second call throws, because target is set to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewBtnOk.setOnClickListener(null);
        viewBtnOk = null;
        viewBtnCancel.setOnClickListener(null);
        viewBtnCancel = null;
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
    }
}
