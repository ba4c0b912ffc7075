/*
 * Binds the four view fields of SmartAndSyncAddCountActivity and sends clicks on the operation
 * view and on the selected-count view to the same onClick, which tells them apart by view id. The
 * constructor looks up each view once from a root view, and ButterKnife's Utils fails with an
 * error naming the field if one is missing. unbind clears the fields and both listeners and throws
 * if it is called a second time.
 */
package com.belderen.teacher.exercisebank.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class SmartAndSyncAddCountActivity_ViewBinding implements Unbinder {
    private SmartAndSyncAddCountActivity target;
    /**
     * Both clickable views are kept here so unbind can detach their listeners after the activity's
     * fields are cleared.
     */
    private View viewOperation;
    private View viewSelectedExerciseCount;

    @UiThread
    public SmartAndSyncAddCountActivity_ViewBinding(SmartAndSyncAddCountActivity target) {
        // Uses the decor view as the search root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SmartAndSyncAddCountActivity_ViewBinding(final SmartAndSyncAddCountActivity target, View source) {
        this.target = target;

        // Fetched untyped, then cast, because this view is needed both as a field and as a
        // listener host.
        View view = Utils.findRequiredView(source, R.id.tv_operation, "field 'mTvOperation' and method 'onClick'");
        target.mTvOperation = Utils.castView(view, R.id.tv_operation, "field 'mTvOperation'", TextView.class);
        viewOperation = view;
        // The debounce drops a second click that comes before the first is handled, so a double
        // tap does not start the next screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRvExerciseType = Utils.findRequiredViewAsType(source, R.id.rv_exercise_type, "field 'mRvExerciseType'", RecyclerView.class);
        // The local variable is reused for the second clickable view; its first value is already
        // saved in viewOperation.
        view = Utils.findRequiredView(source, R.id.tv_selected_exercise_count, "field 'mTvSelectedExerciseCount' and method 'onClick'");
        target.mTvSelectedExerciseCount = Utils.castView(view, R.id.tv_selected_exercise_count, "field 'mTvSelectedExerciseCount'", TextView.class);
        viewSelectedExerciseCount = view;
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
        SmartAndSyncAddCountActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a repeated unbind call reaches the exception above.
        this.target = null;

        target.mTvOperation = null;
        target.mRvExerciseType = null;
        target.mTvSelectedExerciseCount = null;
        target.mRlExerciseCountContainer = null;

        // Removing the listeners drops their references to the activity.
        viewOperation.setOnClickListener(null);
        viewOperation = null;
        viewSelectedExerciseCount.setOnClickListener(null);
        viewSelectedExerciseCount = null;
    }
}
