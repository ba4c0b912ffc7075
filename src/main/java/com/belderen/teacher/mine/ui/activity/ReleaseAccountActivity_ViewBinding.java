/*
 * Connects a ReleaseAccountActivity to its layout. It finds the phone label, code label, code
 * input and OK button by id, stores the first three in the activity's fields and routes clicks on
 * the code label and the OK button to its onClick. The single-argument constructor searches the
 * window's decor view, so the content view must be set first. unbind clears the fields and
 * listeners, and it throws if the binding was already cleared.
 */
package com.belderen.teacher.mine.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ReleaseAccountActivity_ViewBinding implements Unbinder {
    private ReleaseAccountActivity target;

    private View viewTvCode;
    private View viewBtnOk;

    @UiThread
    public ReleaseAccountActivity_ViewBinding(ReleaseAccountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReleaseAccountActivity_ViewBinding(final ReleaseAccountActivity target, View source) {
        this.target = target;

        View view;
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        // The code label is both a field and a click target, so it is found once as a plain View,
        // cast for the field and kept for its listener.
        view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onClick'");
        target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
        viewTvCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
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
        ReleaseAccountActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvPhone = null;
        target.mTvCode = null;
        target.mEtCode = null;

        // Detaching both listeners removes the views' references to the activity held through the
        // anonymous classes.
        viewTvCode.setOnClickListener(null);
        viewTvCode = null;
        viewBtnOk.setOnClickListener(null);
        viewBtnOk = null;
    }
}
