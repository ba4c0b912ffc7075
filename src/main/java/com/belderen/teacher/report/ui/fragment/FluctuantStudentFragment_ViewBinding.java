/*
 * ButterKnife binding for FluctuantStudentFragment. It finds the recycler view and the four header
 * label and divider pairs in the inflated layout and assigns them to the fragment's fields; no
 * listeners are attached. unbind clears those same fields and the target, and throws if it is
 * called a second time.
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

/**
 * {@link FluctuantStudentFragment} ViewBinding
 */

public class FluctuantStudentFragment_ViewBinding implements Unbinder {

    /**
     * Bound fragment; cleared on unbind, and its null value marks the binding as released.
     */
    private FluctuantStudentFragment target;

    @UiThread
    public FluctuantStudentFragment_ViewBinding(FluctuantStudentFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // Divider lines are looked up as plain View, since only their visibility is changed, while
        // labels are cast to TextView.
        target.mLineClassName = Utils.findRequiredView(source, R.id.line_class_name, "field 'mLineClassName'");
        target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
        target.mLineSwingSubject = Utils.findRequiredView(source, R.id.line_swing_subject, "field 'mLineSwingSubject'");
        target.mTvSwingSubject = Utils.findRequiredViewAsType(source, R.id.tv_swing_subject, "field 'mTvSwingSubject'", TextView.class);
        target.mLineAdmission = Utils.findRequiredView(source, R.id.line_admission, "field 'mLineAdmission'");
        target.mTvAdmission = Utils.findRequiredViewAsType(source, R.id.tv_admission, "field 'mTvAdmission'", TextView.class);
        target.mLineTeacher = Utils.findRequiredView(source, R.id.line_teacher, "field 'mLineTeacher'");
        target.mTvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'mTvTeacher'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Clears the target before the fields so that a repeated unbind call fails at the null
        // check.
        FluctuantStudentFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Drops every view reference so the fragment does not hold views after unbind.
        target.mRecyclerView = null;
        target.mLineClassName = null;
        target.mTvClassName = null;
        target.mLineSwingSubject = null;
        target.mTvSwingSubject = null;
        target.mLineAdmission = null;
        target.mTvAdmission = null;
        target.mLineTeacher = null;
        target.mTvTeacher = null;
    }
}
