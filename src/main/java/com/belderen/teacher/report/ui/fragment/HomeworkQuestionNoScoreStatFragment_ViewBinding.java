/*
 * Connects the fragment to its layout. The constructor finds recycler_view, tv_grade_name and
 * tv_group_name in source and assigns them to the matching fields, failing if any view is missing
 * or of another type. unbind nulls all three fields and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.belderen.teacher.report.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class HomeworkQuestionNoScoreStatFragment_ViewBinding implements Unbinder {
    private HomeworkQuestionNoScoreStatFragment target;

    @UiThread
    public HomeworkQuestionNoScoreStatFragment_ViewBinding(HomeworkQuestionNoScoreStatFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvGradeName = Utils.findRequiredViewAsType(source, R.id.tv_grade_name, "field 'mTvGradeName'", TextView.class);
        target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'mTvGroupName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeworkQuestionNoScoreStatFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields means the fragment no longer holds its views once they are unbound.
        target.mRecyclerView = null;
        target.mTvGradeName = null;
        target.mTvGroupName = null;
    }
}
