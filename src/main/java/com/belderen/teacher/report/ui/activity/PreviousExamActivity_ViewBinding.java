/*
 * Assigns PreviousExamActivity's bound fields from views looked up under a root view, and sends
 * clicks on the type, time and subject rows and the save button to the activity's onClick. The
 * one-argument constructor uses the window's decor view as that root. Each clickable view is kept
 * in a field so unbind can remove its listener; unbind nulls the activity's fields and can run
 * once only.
 */
package com.belderen.teacher.report.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class PreviousExamActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind; a second unbind detects this and throws.
     */
    private PreviousExamActivity target;

    /**
     * Kept only so unbind can clear the click listeners it installed.
     */
    private View llTypeView;
    private View llTimeView;
    private View llSubjectView;
    private View btnSaveView;

    @UiThread
    public PreviousExamActivity_ViewBinding(PreviousExamActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PreviousExamActivity_ViewBinding(final PreviousExamActivity target, View source) {
        this.target = target;

        // Required lookups throw when the id is absent from source, naming the field in the
        // message.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        View view = Utils.findRequiredView(source, R.id.ll_type, "field 'mLlType' and method 'onClick'");
        target.mLlType = Utils.castView(view, R.id.ll_type, "field 'mLlType'", LinearLayout.class);
        llTypeView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a quick double tap does not open a menu twice or save twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
        target.mIvType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'mIvType'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_time, "field 'mLlTime' and method 'onClick'");
        target.mLlTime = Utils.castView(view, R.id.ll_time, "field 'mLlTime'", LinearLayout.class);
        llTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mIvTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'mIvTime'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_subject, "field 'mLlSubject' and method 'onClick'");
        target.mLlSubject = Utils.castView(view, R.id.ll_subject, "field 'mLlSubject'", LinearLayout.class);
        llSubjectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'mTvSubject'", TextView.class);
        target.mIvSubject = Utils.findRequiredViewAsType(source, R.id.iv_subject, "field 'mIvSubject'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onClick'");
        target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
        btnSaveView = view;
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
        // The target is copied to a local and the field is cleared first, so a repeated call fails
        // fast instead of nulling fields again.
        PreviousExamActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mToolbar = null;
        target.mLlType = null;
        target.mTvType = null;
        target.mIvType = null;
        target.mLlTime = null;
        target.mTvTime = null;
        target.mIvTime = null;
        target.mLlSubject = null;
        target.mTvSubject = null;
        target.mIvSubject = null;
        target.mRecyclerView = null;
        target.mBtnSave = null;

        // Removing the listeners stops any later click from calling onClick on an activity whose
        // views are already null.
        llTypeView.setOnClickListener(null);
        llTypeView = null;
        llTimeView.setOnClickListener(null);
        llTimeView = null;
        llSubjectView.setOnClickListener(null);
        llSubjectView = null;
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
    }
}
