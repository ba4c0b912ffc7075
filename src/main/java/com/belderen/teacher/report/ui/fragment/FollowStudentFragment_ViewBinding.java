/*
 * ButterKnife binding for FollowStudentFragment: the constructor looks up each annotated view by
 * id in the inflated layout and writes it into the fragment's package-private field, and unbind
 * clears those fields. Each binding object can be unbound only once.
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

public class FollowStudentFragment_ViewBinding implements Unbinder {
    private FollowStudentFragment mTarget;

    @UiThread
    public FollowStudentFragment_ViewBinding(FollowStudentFragment target, View source) {
        mTarget = target;

        // Each required lookup fails with an error naming the field if the id is missing from the
        // layout or the view has the wrong type, so the layout must contain every one of these
        // ids.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mLineClassName = Utils.findRequiredView(source, R.id.line_class_name, "field 'mLineClassName'");
        target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
        target.mLineSubjectTotalScore = Utils.findRequiredView(source, R.id.line_subject_total_score, "field 'mLineSubjectTotalScore'");
        target.mTvSubjectTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_subject_total_score, "field 'mTvSubjectTotalScore'", TextView.class);
        target.mLineSubjectGradeRank = Utils.findRequiredView(source, R.id.line_subject_grade_rank, "field 'mLineSubjectGradeRank'");
        target.mTvSubjectGradeRank = Utils.findRequiredViewAsType(source, R.id.tv_subject_grade_rank, "field 'mTvSubjectGradeRank'", TextView.class);
        target.mLineWeakSubject = Utils.findRequiredView(source, R.id.line_weak_subject, "field 'mLineWeakSubject'");
        target.mTvWeakSubject = Utils.findRequiredViewAsType(source, R.id.tv_weak_subject, "field 'mTvWeakSubject'", TextView.class);
        target.mLineSwingSubject = Utils.findRequiredView(source, R.id.line_swing_subject, "field 'mLineSwingSubject'");
        target.mTvSwingSubject = Utils.findRequiredViewAsType(source, R.id.tv_swing_subject, "field 'mTvSwingSubject'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FollowStudentFragment target = mTarget;
        // mTarget is cleared on the first call, so a second unbind throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        mTarget = null;

        // Clearing the fields drops the fragment's references to the old view tree; any fragment
        // code that touches these views after this point would get null.
        target.mRecyclerView = null;
        target.mLineClassName = null;
        target.mTvClassName = null;
        target.mLineSubjectTotalScore = null;
        target.mTvSubjectTotalScore = null;
        target.mLineSubjectGradeRank = null;
        target.mTvSubjectGradeRank = null;
        target.mLineWeakSubject = null;
        target.mTvWeakSubject = null;
        target.mLineSwingSubject = null;
        target.mTvSwingSubject = null;
    }
}
