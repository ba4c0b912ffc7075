/*
 * Wires the edit-mode activity's views. It looks up the operation text, the list and the container
 * in the given root view and stores them in the activity's fields. Taps on the operation text are
 * forwarded to the activity's onClick through a debouncing listener. unbind reverses all of this
 * and can run only once.
 */
package com.belderen.teacher.homework.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ExerciseListEditModeActivity_ViewBinding implements Unbinder {
    private ExerciseListEditModeActivity target;

    private View operationView;

    @UiThread
    public ExerciseListEditModeActivity_ViewBinding(ExerciseListEditModeActivity target) {
        // The one-argument form searches the window's decor view, so it must run after the
        // activity's layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExerciseListEditModeActivity_ViewBinding(final ExerciseListEditModeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_operation, "field 'mTvOperation' and method 'onClick'");
        target.mTvOperation = Utils.castView(view, R.id.tv_operation, "field 'mTvOperation'", TextView.class);
        // Kept so unbind can remove the click listener after the fields are cleared.
        operationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mRvExerciseList = Utils.findRequiredViewAsType(source, R.id.rv_exercise_list, "field 'mRvExerciseList'", RecyclerView.class);
        target.mLlExerciseListContainer = Utils.findRequiredViewAsType(source, R.id.ll_exercise_list_container, "field 'mLlExerciseListContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExerciseListEditModeActivity target = this.target;
        // Nulling target first makes a second unbind call throw instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvOperation = null;
        target.mRvExerciseList = null;
        target.mLlExerciseListContainer = null;

        operationView.setOnClickListener(null);
        operationView = null;
    }
}
