/*
 * Connects ReportForwardBackwardSettingFragment to its inflated layout. It finds the tip text and
 * the two tab views, assigns them to the fragment's fields, and sends clicks on both tabs to the
 * fragment's onClick. unbind undoes all of this, and it may run only once.
 */
package com.belderen.teacher.report.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ReportForwardBackwardSettingFragment_ViewBinding implements Unbinder {
    private ReportForwardBackwardSettingFragment target;

    /**
     * Kept so unbind can remove the click listeners after the fragment's own fields have been
     * cleared.
     */
    private View viewSettingLeft;
    private View viewSettingRight;

    @UiThread
    public ReportForwardBackwardSettingFragment_ViewBinding(final ReportForwardBackwardSettingFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup fails at bind time if the layout lacks the id. The string names the
        // field and method in that error.
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_setting_left, "field 'mTvSettingLeft' and method 'onClick'");
        target.mTvSettingLeft = Utils.castView(view, R.id.tv_setting_left, "field 'mTvSettingLeft'", TextView.class);
        viewSettingLeft = view;
        // A debouncing listener drops repeated taps that arrive in quick succession, so a double
        // tap does not switch tabs twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_setting_right, "field 'mTvSettingRight' and method 'onClick'");
        target.mTvSettingRight = Utils.castView(view, R.id.tv_setting_right, "field 'mTvSettingRight'", TextView.class);
        viewSettingRight = view;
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
        ReportForwardBackwardSettingFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvTips = null;
        target.mTvSettingLeft = null;
        target.mTvSettingRight = null;

        viewSettingLeft.setOnClickListener(null);
        viewSettingLeft = null;
        viewSettingRight.setOnClickListener(null);
        viewSettingRight = null;
    }
}
