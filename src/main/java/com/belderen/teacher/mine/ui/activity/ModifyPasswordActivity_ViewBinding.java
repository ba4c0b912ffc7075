/*
 * Connects a ModifyPasswordActivity to its layout. The constructor looks up the three password
 * EditTexts and the complete button by id, stores the EditTexts in the activity's fields and sends
 * button clicks to the activity's onClick. unbind reverses this and can run once per binding; a
 * second call throws.
 */
package com.belderen.teacher.mine.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
    private ModifyPasswordActivity target;

    private View viewBtnComplete;

    @UiThread
    public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
        // Searches from the window's decor view, so setContentView must already have run for the
        // required views to be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.mEtOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'mEtOldPassword'", EditText.class);
        target.mEtNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'mEtNewPassword'", EditText.class);
        target.mEtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'mEtConfirmPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_complete, "method 'onClick'");
        viewBtnComplete = view;
        // The debouncing listener drops extra clicks that arrive before its reset runs on the main
        // thread, so a fast double tap reaches onClick once.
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
        ModifyPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target here is what makes a later unbind fail the check above.
        this.target = null;

        target.mEtOldPassword = null;
        target.mEtNewPassword = null;
        target.mEtConfirmPassword = null;

        // Removing the listener drops the button's reference to the activity held through the
        // anonymous class.
        viewBtnComplete.setOnClickListener(null);
        viewBtnComplete = null;
    }
}
