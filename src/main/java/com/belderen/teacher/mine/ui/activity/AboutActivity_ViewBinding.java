/*
 * Connects the about layout's views to AboutActivity. The constructor looks up each required view
 * by id, stores it in the activity's fields, and routes clicks on the version text and the four
 * rows to the activity's onClick. unbind reverses this by clearing the fields and listeners, and
 * it may be called only once.
 */
package com.belderen.teacher.mine.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class AboutActivity_ViewBinding implements Unbinder {

    private AboutActivity target;

    private View viewVersion;

    private View viewCheckUpgrade;

    private View viewProtocol;

    private View viewPrivacy;

    private View viewFeedback;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target) {
        // Uses the window's decor view as the lookup root, so the layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an exception naming the field or method when the id is
        // missing or the view has the wrong type.
        target.mTvDebug = Utils.findRequiredViewAsType(source, R.id.rt_debug, "field 'mTvDebug'", TextView.class);
        // The version text is both a bound field and a click target, so one lookup serves both and
        // the view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_version, "field 'mTvVersion' and method 'onClick'");
        target.mTvVersion = Utils.castView(view, R.id.tv_version, "field 'mTvVersion'", TextView.class);
        viewVersion = view;
        // ButterKnife's debouncing listener ignores a click that arrives before the main thread
        // has re-enabled clicks after the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvCheckVersion = Utils.findRequiredViewAsType(source, R.id.tv_check_version, "field 'mTvCheckVersion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_check_upgrade, "method 'onClick'");
        viewCheckUpgrade = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_protocol, "method 'onClick'");
        viewProtocol = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_privacy, "method 'onClick'");
        viewPrivacy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onClick'");
        viewFeedback = view;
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
        AboutActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvDebug = null;
        target.mTvVersion = null;
        target.mTvCheckVersion = null;

        // Removing the listeners stops the views from calling into the activity after unbind.
        viewVersion.setOnClickListener(null);
        viewVersion = null;
        viewCheckUpgrade.setOnClickListener(null);
        viewCheckUpgrade = null;
        viewProtocol.setOnClickListener(null);
        viewProtocol = null;
        viewPrivacy.setOnClickListener(null);
        viewPrivacy = null;
        viewFeedback.setOnClickListener(null);
        viewFeedback = null;
    }
}
