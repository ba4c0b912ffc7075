/*
 * Routes clicks on the custom-range row, the date text and the type row to the list fragment's
 * single onClick, which tells them apart by view id. The three views are held so unbind can clear
 * their listeners, and no fragment fields are assigned here. The constructor runs once per view
 * tree, and unbind may follow it at most once.
 */
package com.belderen.teacher.report.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class CustomHomeworkReportListFragment_ViewBinding implements Unbinder {
    private CustomHomeworkReportListFragment target;

    private View customView;

    private View dateView;

    private View typeView;

    @UiThread
    public CustomHomeworkReportListFragment_ViewBinding(final CustomHomeworkReportListFragment target, View source) {
        this.target = target;

        View view;
        // Only the listener is needed, so the view is fetched without a cast; a missing id still
        // throws with the description "method 'onClick'".
        view = Utils.findRequiredView(source, R.id.ll_custom, "method 'onClick'");
        customView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a double tap opens one popup.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_date, "method 'onClick'");
        dateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_type, "method 'onClick'");
        typeView = view;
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
        CustomHomeworkReportListFragment target = this.target;
        // A second unbind throws because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Removing each listener breaks the views' hold on the fragment that the anonymous
        // listeners capture.
        customView.setOnClickListener(null);
        customView = null;
        dateView.setOnClickListener(null);
        dateView = null;
        typeView.setOnClickListener(null);
        typeView = null;
    }
}
