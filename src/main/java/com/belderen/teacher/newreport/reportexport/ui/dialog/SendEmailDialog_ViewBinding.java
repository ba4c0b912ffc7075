/*
 * Connects SendEmailDialog's input field and its OK and cancel buttons to the inflated layout.
 * Both buttons reach the dialog's onClick through debouncing listeners, and unbind reverses all
 * three links.
 */
package com.belderen.teacher.newreport.reportexport.ui.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class SendEmailDialog_ViewBinding implements Unbinder {
    private SendEmailDialog target;

    private View okView;
    private View cancelView;

    @UiThread
    public SendEmailDialog_ViewBinding(final SendEmailDialog target, View source) {
        this.target = target;

        View view;
        // Throws at bind time if the layout has no et_value view.
        target.mEtValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'mEtValue'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The same local is reused, so okView must be saved before it is overwritten; otherwise
        // unbind could not reach the OK button later.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
        cancelView = view;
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
        SendEmailDialog target = this.target;
        // A second unbind throws because target is cleared first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtValue = null;

        // Both listeners are removed so neither button forwards clicks after unbinding.
        okView.setOnClickListener(null);
        okView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
