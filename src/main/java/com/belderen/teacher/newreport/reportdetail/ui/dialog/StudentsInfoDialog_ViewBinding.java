/*
 * Wires the close icon of a StudentsInfoDialog to its onClick through a debounced listener, and
 * keeps the view so unbind can remove that listener. unbind can run only once, because it clears
 * target first and throws IllegalStateException when target is already null.
 */
package com.belderen.teacher.newreport.reportdetail.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class StudentsInfoDialog_ViewBinding implements Unbinder {
    private StudentsInfoDialog target;

    private View closeView;

    @UiThread
    public StudentsInfoDialog_ViewBinding(final StudentsInfoDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onClick matches the iv_close id and dismisses the fragment.
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StudentsInfoDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
