/*
 * Binds the report fragment's views from its inflated layout and sends clicks on the group
 * switcher and both arrows to its onClick, and unbind undoes this. The constructor finds each
 * required view by id and assigns it to the matching fragment field. It also keeps the three
 * clickable views so their listeners can be removed later. Butter Knife's Utils helpers throw an
 * exception naming the field or method when a required view is missing or has the wrong type.
 */
package com.belderen.teacher.report.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class HomeworkStudentReportFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind sees null and throws.
     */
    private HomeworkStudentReportFragment target;

    private View viewLlOperation;

    private View viewIvLeftArrow;

    private View viewIvRightArrow;

    @UiThread
    public HomeworkStudentReportFragment_ViewBinding(final HomeworkStudentReportFragment target,
            View source) {
        this.target = target;

        View view;
        target.mRlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field " +
                "'mRlContainer'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_operation, "field 'mLlOperation' and " +
                "method 'onClick'");
        target.mLlOperation = Utils.castView(view, R.id.ll_operation, "field 'mLlOperation'",
                LinearLayout.class);
        viewLlOperation = view;
        // Butter Knife's debouncing listener shares one enabled flag that is re-enabled on the
        // next main-loop pass, so rapid repeated taps run onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field " +
                "'mTvGroupName'", TextView.class);
        target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'",
                ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field " +
                "'mRecyclerView'", RecyclerView.class);
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field " +
                "'mCheckBox'", CheckBox.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field " +
                "'mViewPager'", ViewPager.class);
        // The arrows have no fields in the fragment; only their click listeners are bound.
        view = Utils.findRequiredView(source, R.id.iv_left_arrow, "method 'onClick'");
        viewIvLeftArrow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_right_arrow, "method 'onClick'");
        viewIvRightArrow = view;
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
        HomeworkStudentReportFragment target = this.target;
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
        this.target = null;

        target.mRlContainer = null;
        target.mLlOperation = null;
        target.mTvGroupName = null;
        target.mIvArrow = null;
        target.mRecyclerView = null;
        target.mCheckBox = null;
        target.mViewPager = null;

        // Uses the saved views rather than fragment fields, because the arrows have no fields.
        viewLlOperation.setOnClickListener(null);
        viewLlOperation = null;
        viewIvLeftArrow.setOnClickListener(null);
        viewIvLeftArrow = null;
        viewIvRightArrow.setOnClickListener(null);
        viewIvRightArrow = null;
    }
}
