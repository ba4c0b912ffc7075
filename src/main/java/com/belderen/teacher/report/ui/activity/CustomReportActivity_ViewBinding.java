/*
 * Connects CustomReportActivity to its layout. Each required view is looked up by id under the
 * window's decor view and assigned to the activity's package-visible fields. Clicks on
 * ll_operation, tv_date and ll_custom go to the activity's onClick through debouncing listeners.
 * unbind reverses this by nulling the fields and removing the three listeners, and it can run only
 * once.
 */
package com.belderen.teacher.report.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class CustomReportActivity_ViewBinding implements Unbinder {
    private CustomReportActivity target;
    private View llOperationView;
    private View tvDateView;
    private View llCustomView;

    @UiThread
    public CustomReportActivity_ViewBinding(CustomReportActivity target) {
        // Searches the window's decor view, so the views are found only after the activity has set
        // its content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomReportActivity_ViewBinding(final CustomReportActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method that need this view, for the error
        // raised when it is missing.
        view = Utils.findRequiredView(source, R.id.ll_operation, "field 'mLlOperation' and method 'onClick'");
        target.mLlOperation = Utils.castView(view, R.id.ll_operation, "field 'mLlOperation'", LinearLayout.class);
        // A reference is kept here so unbind can still remove the listener after the activity
        // field is nulled.
        llOperationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvOperation = Utils.findRequiredViewAsType(source, R.id.tv_operation, "field 'mTvOperation'", TextView.class);
        target.mIvOperation = Utils.findRequiredViewAsType(source, R.id.iv_operation, "field 'mIvOperation'", ImageView.class);
        target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
        target.mTvCustom = Utils.findRequiredViewAsType(source, R.id.tv_custom, "field 'mTvCustom'", TextView.class);
        target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_date, "field 'mTvDate' and method 'onClick'");
        target.mTvDate = Utils.castView(view, R.id.tv_date, "field 'mTvDate'", TextView.class);
        tvDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ll_custom has no field on the activity; only its click is bound, so llCustomView is the
        // only reference unbind has to it.
        view = Utils.findRequiredView(source, R.id.ll_custom, "method 'onClick'");
        llCustomView = view;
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
        CustomReportActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlOperation = null;
        target.mTvOperation = null;
        target.mIvOperation = null;
        target.mLlContainer = null;
        target.mTvCustom = null;
        target.mIvArrow = null;
        target.mTvDate = null;

        // Removes each listener so the views no longer call into the activity.
        llOperationView.setOnClickListener(null);
        llOperationView = null;
        tvDateView.setOnClickListener(null);
        tvDateView = null;
        llCustomView.setOnClickListener(null);
        llCustomView = null;
    }
}
