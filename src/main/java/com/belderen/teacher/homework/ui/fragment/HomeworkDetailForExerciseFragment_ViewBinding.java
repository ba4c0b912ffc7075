/*
 * Connects the fragment's mRecyclerView field to the recycler_view in the inflated layout and
 * clears it again on unbind. findRequiredViewAsType throws if that view is missing or has a
 * different type.
 */
package com.belderen.teacher.homework.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class HomeworkDetailForExerciseFragment_ViewBinding implements Unbinder {
    private HomeworkDetailForExerciseFragment target;

    @UiThread
    public HomeworkDetailForExerciseFragment_ViewBinding(HomeworkDetailForExerciseFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeworkDetailForExerciseFragment target = this.target;
        // A second unbind throws, because the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
