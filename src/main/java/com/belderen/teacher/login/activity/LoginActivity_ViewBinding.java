/*
 * Binds LoginActivity's annotated fields and its onClick handler. The constructor looks up each
 * required view by id, assigns it to the matching field, and sets a debouncing listener on each of
 * the three clickable views that forwards to target.onClick. unbind undoes this once: it nulls the
 * fields, removes the listeners, and throws if it is called again. The one-argument constructor
 * searches the window's decor view, so the layout must already be set.
 */
package com.belderen.teacher.login.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

/**
 * description: activity_login视图绑定类
 */

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;
    /**
     * Holds the btn_login view so unbind can remove its listener; the next two fields do the same
     * for tv_activate and tv_forget_password.
     */
    private View view2131296547;
    private View view2131298300;
    private View view2131298087;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // The required lookup throws if the id is missing or the view has a different type, naming
        // the field in its message.
        target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
        target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.img_login_logo, "field 'mIvLogo'", ImageView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mEtLoginName = Utils.findRequiredViewAsType(source, R.id.et_login_name, "field 'mEtLoginName'", EditText.class);
        target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
        target.mTvEnv = Utils.findRequiredViewAsType(source, R.id.tv_env, "field 'mTvEnv'", TextView.class);
        target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
        target.mTvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'mTvPrivacy'", TextView.class);
        target.mCbPrivacy = Utils.findRequiredViewAsType(source, R.id.cb_privacy, "field 'mCbPrivacy'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
        view2131296547 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap on login does
        // not start two error-count requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_activate, "method 'onClick'");
        view2131298300 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onClick'");
        view2131298087 = view;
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
        LoginActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLlContainer = null;
        target.mIvLogo = null;
        target.mToolbar = null;
        target.mEtLoginName = null;
        target.mEtPassword = null;
        target.mTvEnv = null;
        target.mTvVersion = null;
        target.mTvPrivacy = null;
        target.mCbPrivacy = null;

        view2131296547.setOnClickListener(null);
        view2131296547 = null;
        view2131298300.setOnClickListener(null);
        view2131298300 = null;
        view2131298087.setOnClickListener(null);
        view2131298087 = null;
    }
}
