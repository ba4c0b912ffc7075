/*
 * Binds a ReportUpperLineSettingFragment to its view. Each of the two tab views is looked up once,
 * cast into the fragment's TextView field and given a listener that calls the fragment's onClick.
 * unbind clears the fields and listeners and may be called only once.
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

/**
 * 分数线设置页面的绑定
 */
public class ReportUpperLineSettingFragment_ViewBinding implements Unbinder {
    private ReportUpperLineSettingFragment target;
    /**
     * The tab views are kept so that unbind can detach their listeners.
     */
    private View viewSettingLeft;
    private View viewSettingRight;

    @UiThread
    public ReportUpperLineSettingFragment_ViewBinding(final ReportUpperLineSettingFragment target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click listener; castView then checks that the
        // view is a TextView, and the quoted text names the field in the error.
        view = Utils.findRequiredView(source, R.id.tv_setting_left, "field 'mTvSettingLeft' and method 'onClick'");
        target.mTvSettingLeft = Utils.castView(view, R.id.tv_setting_left, "field 'mTvSettingLeft'", TextView.class);
        viewSettingLeft = view;
        // The debouncing listener ignores a tap that arrives before the previous tap's reset has
        // run.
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

    @CallSuper
    @Override
    public void unbind() {
        ReportUpperLineSettingFragment target = this.target;
        // target is null after the first unbind, so a second call throws instead of touching
        // released views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvSettingLeft = null;
        target.mTvSettingRight = null;

        // Removing the listeners stops the views from keeping this binding and its fragment
        // reachable.
        viewSettingLeft.setOnClickListener(null);
        viewSettingLeft = null;
        viewSettingRight.setOnClickListener(null);
        viewSettingRight = null;
    }
}
