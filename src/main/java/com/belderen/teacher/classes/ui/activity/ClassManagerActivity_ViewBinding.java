/*
 * Connects the activity's views and click handlers to its layout. The constructor looks up each
 * required view in the source tree, stores it in the activity's fields and attaches debouncing
 * click listeners that all forward to the activity's onClick. It keeps the clickable views so
 * unbind can detach their listeners. unbind clears the fields and listeners and can run only once;
 * a second call throws.
 */
package com.belderen.teacher.classes.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;
import com.belderen.teacher.view.QuickIndexView;

public class ClassManagerActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private ClassManagerActivity target;

    /**
     * The clickable views are kept here because iv_close has no field on the activity and unbind
     * still has to remove its listener.
     */
    private View viewTvAddStudent;
    private View viewTvOperation;
    private View viewIvOperation;
    private View viewIvClose;

    @UiThread
    public ClassManagerActivity_ViewBinding(ClassManagerActivity target) {
        // Uses the window's decor view as the source, so the layout must already be set, as
        // onCreate does with setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassManagerActivity_ViewBinding(final ClassManagerActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails at once if the id is missing from the layout or the view has
        // another type.
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mQivLetter = Utils.findRequiredViewAsType(source, R.id.qiv_letter, "field 'mQivLetter'", QuickIndexView.class);
        target.mTvStudentStatus = Utils.findRequiredViewAsType(source, R.id.tv_student_status, "field 'mTvStudentStatus'", TextView.class);
        target.mLlStudentStatus = Utils.findRequiredViewAsType(source, R.id.ll_student_status, "field 'mLlStudentStatus'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_add_student, "field 'mTvAddStudent' and method 'onClick'");
        target.mTvAddStudent = Utils.castView(view, R.id.tv_add_student, "field 'mTvAddStudent'", TextView.class);
        viewTvAddStudent = view;
        // The debouncing listener drops rapid repeated clicks before forwarding the view to
        // onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_operation, "field 'mTvOperation' and method 'onClick'");
        target.mTvOperation = Utils.castView(view, R.id.tv_operation, "field 'mTvOperation'", TextView.class);
        viewTvOperation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_operation, "field 'mIvOperation' and method 'onClick'");
        target.mIvOperation = Utils.castView(view, R.id.iv_operation, "field 'mIvOperation'", ImageView.class);
        viewIvOperation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvNewCreateTips = Utils.findRequiredViewAsType(source, R.id.tv_new_create_tips, "field 'mTvNewCreateTips'", TextView.class);
        // The close button is bound only for its click handler.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        viewIvClose = view;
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
        ClassManagerActivity target = this.target;
        // A second unbind, or one after clearing, throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefresh = null;
        target.mRecyclerView = null;
        target.mQivLetter = null;
        target.mTvStudentStatus = null;
        target.mLlStudentStatus = null;
        target.mTvAddStudent = null;
        target.mTvOperation = null;
        target.mIvOperation = null;
        target.mTvTitle = null;
        target.mTvNewCreateTips = null;

        viewTvAddStudent.setOnClickListener(null);
        viewTvAddStudent = null;
        viewTvOperation.setOnClickListener(null);
        viewTvOperation = null;
        viewIvOperation.setOnClickListener(null);
        viewIvOperation = null;
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
    }
}
