/*
 * Binds three clickable views of SimpleReportActivity (download, more-menu and "more") to the
 * activity's single onClick handler, which receives the clicked view. The constructor looks up
 * each view by id under a root view, sets a DebouncingOnClickListener on it and keeps a reference,
 * so that unbind can later detach each listener. DebouncingOnClickListener drops rapid repeated
 * clicks before forwarding to doClick. The class uses target as its bound flag, so unbind may run
 * only once per instance.
 */
package com.belderen.teacher.newreport.reportdetail.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class SimpleReportActivity_ViewBinding implements Unbinder {
    private SimpleReportActivity target;
    private View downloadView;
    private View moreMenuView;
    private View moreView;

    @UiThread
    public SimpleReportActivity_ViewBinding(SimpleReportActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SimpleReportActivity_ViewBinding(final SimpleReportActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws if no view with this id exists under source; the description
        // string is used in that error message.
        view = Utils.findRequiredView(source, R.id.fl_download, "method 'onClick'");
        downloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_more_menu, "method 'onClick'");
        moreMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
        moreView = view;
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
        // A second unbind finds target already null and throws, rather than silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener drops the anonymous listener's captured reference to the
        // activity, so the views no longer keep it reachable.
        downloadView.setOnClickListener(null);
        downloadView = null;
        moreMenuView.setOnClickListener(null);
        moreMenuView = null;
        moreView.setOnClickListener(null);
        moreView = null;
    }
}
