/*
 * Connects the add-count activity's layout to its fields through Butter Knife helpers and routes
 * taps on two text views to the activity's onClick. The constructors look up each required view by
 * id, store it on the target and attach a debouncing click listener where a handler is needed.
 * unbind later nulls those fields and removes the listeners, and it may run only once per binding.
 */
package com.belderen.teacher.homework.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class SmartAndSyncAddCountActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; set to null by unbind, which is how a second unbind call
     * is detected.
     */
    private SmartAndSyncAddCountActivity target;

    /**
     * Kept only so unbind can detach the click listener from this view after the target's field
     * has been cleared.
     */
    private View operationView;
    private View selectedExerciseCountView;

    @UiThread
    public SmartAndSyncAddCountActivity_ViewBinding(SmartAndSyncAddCountActivity target) {
        // Binds against the window's decor view, so every id is searched in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SmartAndSyncAddCountActivity_ViewBinding(final SmartAndSyncAddCountActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description if the layout has no view with the id, so a
        // renamed layout id breaks binding at startup rather than leaving a null field.
        view = Utils.findRequiredView(source, R.id.tv_operation, "field 'mTvOperation' and method 'onClick'");
        target.mTvOperation = Utils.castView(view, R.id.tv_operation, "field 'mTvOperation'", TextView.class);
        operationView = view;
        // The debouncing listener suppresses rapid repeat taps before they reach the activity, and
        // both bound views share the same onClick, which must tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound without a click handler, so no reference is kept for unbind.
        target.mRvExerciseType = Utils.findRequiredViewAsType(source, R
                .id.rv_exercise_type, "field 'mRvExerciseType'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_selected_exercise_count, "field 'mTvSelectedExerciseCount' and method 'onClick'");
        target.mTvSelectedExerciseCount = Utils.castView(view, R.id.tv_selected_exercise_count, "field 'mTvSelectedExerciseCount'", TextView.class);
        selectedExerciseCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRlExerciseCountContainer = Utils.findRequiredViewAsType(source, R.id.rl_exercise_count_container, "field 'mRlExerciseCountContainer'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local lets the field be cleared before the views are released; a
        // second call finds null and throws.
        SmartAndSyncAddCountActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvOperation = null;
        target.mRvExerciseType = null;
        target.mTvSelectedExerciseCount = null;
        target.mRlExerciseCountContainer = null;

        // Removing the listeners drops the anonymous classes that capture the activity, so the
        // views no longer reference it.
        operationView.setOnClickListener(null);
        operationView = null;
        selectedExerciseCountView.setOnClickListener(null);
        selectedExerciseCountView = null;
    }
}
