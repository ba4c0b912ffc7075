/*
 * Connects ResetPasswordActivity's view fields to views in its layout, and routes clicks on the
 * get-code view and the confirm button to the activity's onClick. The one-argument constructor
 * searches the window's decor view; the two-argument one searches any root it is given. Both click
 * views are kept in fields so unbind can detach their listeners. unbind also nulls every bound
 * field, so the activity must not use them afterwards, and a second unbind throws.
 */
package com.belderen.teacher.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
    private ResetPasswordActivity target;

    private View view2131296544;
    private View view2131298301;

    @UiThread
    public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.mEtForgetPasswordPhone = Utils.findRequiredViewAsType(source, R.id.et_forget_password_phone, "field 'mEtForgetPasswordPhone'", EditText.class);
        // One lookup serves both the field and the click binding for this id. The description
        // string names both in the error if the layout lacks the view.
        view = Utils.findRequiredView(source, R.id.tv_forget_password_get_check_code, "field 'mTvForgetPasswordGetCheckCode' and method 'onClick'");
        target.mTvForgetPasswordGetCheckCode = Utils.castView(view, R.id.tv_forget_password_get_check_code, "field 'mTvForgetPasswordGetCheckCode'", TextView.class);
        view2131298301 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onClick once
        // rather than sending two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mEtForgetPasswordCheckCode = Utils.findRequiredViewAsType(source, R.id.et_forget_password_check_code, "field 'mEtForgetPasswordCheckCode'", EditText.class);
        target.mEtForgetPasswordNew = Utils.findRequiredViewAsType(source, R.id.et_forget_password_new, "field 'mEtForgetPasswordNew'", EditText.class);
        target.mEtForgetPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_forget_password_again, "field 'mEtForgetPasswordAgain'", EditText.class);
        target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);

        // The confirm button has no field, only a click binding.
        view = Utils.findRequiredView(source, R.id.btn_forget_password_ok, "method 'onClick'");
        view2131296544 = view;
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
        ResetPasswordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a second unbind hits the check above and throws.
        this.target = null;

        target.mEtForgetPasswordPhone = null;
        target.mTvForgetPasswordGetCheckCode = null;
        target.mEtForgetPasswordCheckCode = null;
        target.mEtForgetPasswordNew = null;
        target.mEtForgetPasswordAgain = null;
        target.mTvVersion = null;

        view2131298301.setOnClickListener(null);
        view2131298301 = null;
        view2131296544.setOnClickListener(null);
        view2131296544 = null;
    }
}
