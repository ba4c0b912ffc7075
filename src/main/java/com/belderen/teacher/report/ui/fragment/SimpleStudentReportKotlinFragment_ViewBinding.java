/*
 * Connects five clickable views in the fragment's layout to the fragment's single onClick handler,
 * and disconnects them again. The constructor looks up each view by id in the given root view and
 * keeps a reference to it. It then installs a debouncing listener that forwards the clicked view
 * to target.onClick. unbind must be called at most once: it drops the fragment reference and
 * removes every listener, so nothing stays attached to the old views.
 */
package com.belderen.teacher.report.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public final class SimpleStudentReportKotlinFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, and that null is how a second unbind call is detected.
     */
    private SimpleStudentReportKotlinFragment target;

    private View llChooseGroup;

    private View tvMore;

    private View llChooseStudent;

    private View llGroupAvg;

    private View tvName;

    @UiThread
    public SimpleStudentReportKotlinFragment_ViewBinding(final SimpleStudentReportKotlinFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails straight away if the id is not in the source layout. The
        // description string names what the view was needed for, for use in that failure message.
        view = Utils.findRequiredView(source, R.id.ll_choose_group, "method 'onClick'");
        llChooseGroup = view;
        // All five listeners call the same target.onClick, so onClick has to tell the views apart,
        // for example by their ids. The debouncing base class ignores rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
        tvMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_choose_student, "method 'onClick'");
        llChooseStudent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_group_avg, "method 'onClick'");
        llGroupAvg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_name, "method 'onClick'");
        tvName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Throwing here gives a clear error on a second unbind, instead of a NullPointerException
        // from the fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Each listener is an anonymous class that captured the fragment, so it must be removed
        // from its view so the views no longer hold the fragment.
        llChooseGroup.setOnClickListener(null);
        llChooseGroup = null;
        tvMore.setOnClickListener(null);
        tvMore = null;
        llChooseStudent.setOnClickListener(null);
        llChooseStudent = null;
        llGroupAvg.setOnClickListener(null);
        llGroupAvg = null;
        tvName.setOnClickListener(null);
        tvName = null;
    }
}
