/*
 * Connects TipsDialog's close and OK buttons to its onClick for ButterKnife; there are no view
 * fields to fill. unbind removes both listeners and throws if it runs a second time.
 */
package com.belderen.teacher.newreport.reportsetting.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class TipsDialog_ViewBinding implements Unbinder {
    /**
     * Holds the dialog until unbind and is null afterwards, which marks the bindings as cleared.
     */
    private TipsDialog target;
    private View viewIvClose;
    private View viewBtnOk;

    @UiThread
    public TipsDialog_ViewBinding(final TipsDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        viewIvClose = view;
        // Both buttons share the dialog's onClick, which tells them apart by view id; the
        // debouncing listener filters rapid repeat clicks.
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
        TipsDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that a later unbind hits the check above and throws.
        this.target = null;


        // Removing the listeners drops the buttons' references back to the dialog.
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewBtnOk.setOnClickListener(null);
        viewBtnOk = null;
    }
}
