/*
 * Wires TutorDetailActivity's annotated fields and its onClick handler to views found under a
 * source view, and undoes that wiring in unbind. Both clickable views, the tutor button and the
 * operation text, forward to the same target.onClick, which tells them apart by id. The binding
 * keeps its own references to those two views so unbind can clear their listeners.
 */
package com.belderen.teacher.tutor.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class TutorDetailActivity_ViewBinding implements Unbinder {

    private TutorDetailActivity target;
    private View tvDetailTutorView;
    private View tvOperationView;

    @UiThread
    public TutorDetailActivity_ViewBinding(TutorDetailActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TutorDetailActivity_ViewBinding(final TutorDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with a message naming the field and method if the id is missing
        // from the layout.
        view = Utils.findRequiredView(source, R.id.tv_detail_tutor, "field 'mBtnDetailTutor' and method 'onClick'");
        target.mBtnDetailTutor = Utils.castView(view, R.id.tv_detail_tutor, "field 'mBtnDetailTutor'", TextView.class);
        tvDetailTutorView = view;
        // DebouncingOnClickListener filters rapid repeat taps before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRvTutorDetail = Utils.findRequiredViewAsType(source, R.id.rv_tutor_detail, "field 'mRvTutorDetail'", RecyclerView.class);
        target.mLlDetailContainer = Utils.findRequiredViewAsType(source, R.id.ll_detail_container, "field 'mLlDetailContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_operation, "field 'mTvOperation' and method 'onClick'");
        target.mTvOperation = Utils.castView(view, R.id.tv_operation, "field 'mTvOperation'", TextView.class);
        tvOperationView = view;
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
        TutorDetailActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mBtnDetailTutor = null;
        target.mRvTutorDetail = null;
        target.mLlDetailContainer = null;
        target.mTvOperation = null;

        // Removing the listeners stops the views from holding the activity through their
        // callbacks.
        tvDetailTutorView.setOnClickListener(null);
        tvDetailTutorView = null;
        tvOperationView.setOnClickListener(null);
        tvOperationView = null;
    }
}
