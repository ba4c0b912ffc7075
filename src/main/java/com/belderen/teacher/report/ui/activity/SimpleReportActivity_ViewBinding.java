/*
 * Binds the three clickable views of SimpleReportActivity to its onClick method, then detaches
 * those listeners again on unbind.
 */
package com.belderen.teacher.report.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class SimpleReportActivity_ViewBinding implements Unbinder {
    private SimpleReportActivity target;

    private View flDownloadView;
    private View llMoreMenuView;
    private View tvMoreView;

    @UiThread
    public SimpleReportActivity_ViewBinding(SimpleReportActivity target) {
        // Uses the activity window's decor view as the root for finding views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SimpleReportActivity_ViewBinding(final SimpleReportActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the layout lacks this id; the description string names the
        // bound method in that error.
        view = Utils.findRequiredView(source, R.id.fl_download, "method 'onClick'");
        flDownloadView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, then forwards the view to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_more_menu, "method 'onClick'");
        llMoreMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
        tvMoreView = view;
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
        // Unbinding is allowed once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removes each listener before dropping its view reference, so the views no longer call
        // back into the activity.
        flDownloadView.setOnClickListener(null);
        flDownloadView = null;
        llMoreMenuView.setOnClickListener(null);
        llMoreMenuView = null;
        tvMoreView.setOnClickListener(null);
        tvMoreView = null;
    }
}
