/*
 * Links ExamListAdapter.ViewHolder to its row. The constructor fills four display fields, and
 * binds the ll_exam_list_item container both as a field and as the click source for the holder's
 * onClick. unbind nulls every field, removes the listener and throws if called twice.
 */
package com.belderen.teacher.exercisebank.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ExamListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ExamListAdapter.ViewHolder target;

    /**
     * Kept so that unbind can detach the click listener from the same view.
     */
    private View clickView;

    @UiThread
    public ExamListAdapter$ViewHolder_ViewBinding(final ExamListAdapter.ViewHolder target, View source) {
        this.target = target;


        target.mTvExamTitle = Utils.findRequiredViewAsType(source, R.id.tv_exam_title, "field 'mTvExamTitle'", TextView.class);
        target.mTvExamExerciseCount = Utils.findRequiredViewAsType(source, R.id.tv_exam_exercise_count, "field 'mTvExamExerciseCount'", TextView.class);
        target.mTvExamType = Utils.findRequiredViewAsType(source, R.id.tv_exam_type, "field 'mTvExamType'", TextView.class);
        target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");

        // A single lookup serves both the field and the click binding, which is why the error text
        // names both.
        View view = Utils.findRequiredView(source, R.id.ll_exam_list_item, "field 'mLlExamListItem' and method 'onClick'");
        // castView fails when the view found is not a LinearLayout.
        target.mLlExamListItem = Utils.castView(view, R.id.ll_exam_list_item, "field 'mLlExamListItem'", LinearLayout.class);
        clickView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExamListAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvExamTitle = null;
        target.mTvExamExerciseCount = null;
        target.mTvExamType = null;
        target.mVDivider = null;
        target.mLlExamListItem = null;

        // Detaching the listener stops the view from calling back into a released holder.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
