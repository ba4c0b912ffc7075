/*
 * Binds only the close icon of StudentsInfoDialog, sending its clicks through a debouncing
 * listener to the dialog's onClick; the dialog finds its other views itself. unbind clears the
 * target and the listener, and throws if it is called a second time.
 */
package com.belderen.teacher.report.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class StudentsInfoDialog_ViewBinding implements Unbinder {
    private StudentsInfoDialog target;

    /**
     * Held so that unbind can detach its click listener.
     */
    private View viewIvClose;

    @UiThread
    public StudentsInfoDialog_ViewBinding(final StudentsInfoDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        viewIvClose = view;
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
        StudentsInfoDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
    }
}
