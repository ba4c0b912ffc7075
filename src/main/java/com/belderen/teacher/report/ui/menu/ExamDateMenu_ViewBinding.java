/*
 * Connects ExamDateMenu to its inflated layout. The constructor finds each required view, casts it
 * into the matching field of the menu, and gives the clickable ones a listener that forwards to
 * ExamDateMenu.OnClick. It keeps the clickable views so that unbind can detach their listeners and
 * null every field. unbind may run only once: a second call throws IllegalStateException, which
 * ExamDateMenu.dismissMenu catches.
 */
package com.belderen.teacher.report.ui.menu;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ExamDateMenu_ViewBinding implements Unbinder {
    private ExamDateMenu target;

    /**
     * Held only so unbind can remove the listeners; the three buttons among them have no field in
     * the menu.
     */
    private View previousYearView;
    private View previousMonthView;
    private View nextMonthView;
    private View nextYearView;
    private View bgView;
    private View todayView;
    private View resetView;
    private View okView;

    @UiThread
    public ExamDateMenu_ViewBinding(final ExamDateMenu target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_previous_year, "field 'mTvPreviousYear' and method 'OnClick'");
        target.mTvPreviousYear = Utils.castView(view, R.id.tv_previous_year, "field 'mTvPreviousYear'", TextView.class);
        previousYearView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // then calls doClick, which passes the view on to the shared OnClick switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_previous_month, "field 'mTvPreviousMonth' and method 'OnClick'");
        target.mTvPreviousMonth = Utils.castView(view, R.id.tv_previous_month, "field 'mTvPreviousMonth'", TextView.class);
        previousMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The year and month labels only display text, so they get a field and no listener.
        target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTvYear'", TextView.class);
        target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTvMonth'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_next_month, "field 'mTvNextMonth' and method 'OnClick'");
        target.mTvNextMonth = Utils.castView(view, R.id.tv_next_month, "field 'mTvNextMonth'", TextView.class);
        nextMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next_year, "field 'mTvNextYear' and method 'OnClick'");
        target.mTvNextYear = Utils.castView(view, R.id.tv_next_year, "field 'mTvNextYear'", TextView.class);
        nextYearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.mRvCalendar = Utils.findRequiredViewAsType(source, R.id.rv_calendar, "field 'mRvCalendar'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_bg, "field 'mTvBg' and method 'OnClick'");
        target.mTvBg = Utils.castView(view, R.id.tv_bg, "field 'mTvBg'", TextView.class);
        bgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });

        // Today, Reset and OK are bound only for their clicks and never stored in the menu.
        view = Utils.findRequiredView(source, R.id.btn_today, "method 'OnClick'");
        todayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_reset, "method 'OnClick'");
        resetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'OnClick'");
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExamDateMenu  target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvPreviousYear = null;
        target.mTvPreviousMonth = null;
        target.mTvYear = null;
        target.mTvMonth = null;
        target.mTvNextMonth = null;
        target.mTvNextYear = null;
        target.mRvCalendar = null;
        target.mTvBg = null;

        // Detaching the listeners means the views no longer hold a reference to the menu.
        previousYearView.setOnClickListener(null);
        previousYearView = null;
        previousMonthView.setOnClickListener(null);
        previousMonthView = null;
        nextMonthView.setOnClickListener(null);
        nextMonthView = null;
        nextYearView.setOnClickListener(null);
        nextYearView = null;
        bgView.setOnClickListener(null);
        bgView = null;
        todayView.setOnClickListener(null);
        todayView = null;
        resetView.setOnClickListener(null);
        resetView = null;
        okView.setOnClickListener(null);
        okView = null;
    }
}
