/*
 * Connects ActivateAccountActivity's annotated fields and click handler to views in its layout,
 * and undoes that on unbind. The constructor looks up both password EditTexts and the two
 * clickable views, failing if any is missing. It routes both clicks to the single onClick method,
 * which tells them apart by view id. unbind reverses each of these steps.
 */
package com.belderen.teacher.login.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ActivateAccountActivity_ViewBinding implements Unbinder {
    private ActivateAccountActivity target;

    private View viewActivateOk;
    private View viewProtocol;

    @UiThread
    public ActivateAccountActivity_ViewBinding(ActivateAccountActivity target) {
        // With only the activity given, lookups search its window's decor view, so setContentView
        // must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivateAccountActivity_ViewBinding(final ActivateAccountActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the layout lacks the id or the view has the wrong type;
        // the string names the field for that message.
        target.mEtActivatePassword = Utils.findRequiredViewAsType(source, R.id.et_activate_password, "field 'mEtActivatePassword'", EditText.class);
        target.mEtActivatePasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_activate_password_again, "field 'mEtActivatePasswordAgain'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_activate_ok, "method 'onClick'");
        viewActivateOk = view;
        // The debouncing listener drops a click that follows another too quickly, so a double tap
        // does not submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_protocol, "method 'onClick'");
        viewProtocol = view;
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
        ActivateAccountActivity target = this.target;
        // A second unbind throws, because the first call has already cleared the target reference.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mEtActivatePassword = null;
        target.mEtActivatePasswordAgain = null;

        // Listeners are removed and the view references dropped so neither the views nor the
        // activity stay reachable from this object.
        viewActivateOk.setOnClickListener(null);
        viewActivateOk = null;
        viewProtocol.setOnClickListener(null);
        viewProtocol = null;
    }
}
