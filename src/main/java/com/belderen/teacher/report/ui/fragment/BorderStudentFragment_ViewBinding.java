/*
 * Looks up the views that a BorderStudentFragment shows and stores them in that fragment's fields,
 * then clears those fields again on request. The constructor searches the given root view by
 * resource id and assigns thirty-one fields: one RecyclerView and fifteen pairs, each pair a plain
 * View beside a TextView. unbind() releases every one of those references and may run only once
 * per binding. Build it after the fragment's layout exists, and call unbind() when the views are
 * no longer needed, so the fragment never holds views past their lifetime.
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

public class BorderStudentFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; it is set to null by unbind(), and that null marks the
     * binding as already cleared.
     */
    private BorderStudentFragment target;

    /**
     * Runs on the UI thread; source must be the root of the inflated layout, because every id
     * below is searched beneath it.
     */
    @UiThread
    public BorderStudentFragment_ViewBinding(BorderStudentFragment target, View source) {
        this.target = target;

        // Finds the view by id and casts it to the given class, throwing if the view is absent or
        // of another type; the quoted string names the field in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // The line fields take any View type with no cast, while each paired TextView field below
        // is checked against TextView.
        target.mLineGroupName = Utils.findRequiredView(source, R.id.line_group_name, "field 'mLineGroupName'");
        target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'mTvGroupName'", TextView.class);
        target.mLineTotalScoreRank = Utils.findRequiredView(source, R.id.line_total_score_rank, "field 'mLineTotalScoreRank'");
        target.mTvTotalScoreRank = Utils.findRequiredViewAsType(source, R.id.tv_total_score_rank, "field 'mTvTotalScoreRank'", TextView.class);
        target.mLineAllTotalScoreRank = Utils.findRequiredView(source, R.id.line_all_total_score_rank, "field 'mLineAllTotalScoreRank'");
        target.mTvAllTotalScoreRank = Utils.findRequiredViewAsType(source, R.id.tv_all_total_score_rank, "field 'mTvAllTotalScoreRank'", TextView.class);
        target.mLineAllTotalBorder = Utils.findRequiredView(source, R.id.line_all_total_border, "field 'mLineAllTotalBorder'");
        target.mTvAllTotalBorder = Utils.findRequiredViewAsType(source, R.id.tv_all_total_border, "field 'mTvAllTotalBorder'", TextView.class);
        target.mLineOneTotalScoreRank = Utils.findRequiredView(source, R.id.line_one_total_score_rank, "field 'mLineOneTotalScoreRank'");
        target.mTvOneTotalScoreRank = Utils.findRequiredViewAsType(source, R.id.tv_one_total_score_rank, "field 'mTvOneTotalScoreRank'", TextView.class);
        target.mLineOneBorder = Utils.findRequiredView(source, R.id.line_one_border, "field 'mLineOneBorder'");
        target.mTvOneBorder = Utils.findRequiredViewAsType(source, R.id.tv_one_border, "field 'mTvOneBorder'", TextView.class);
        target.mLineTwoTotalScoreRank = Utils.findRequiredView(source, R.id.line_two_total_score_rank, "field 'mLineTwoTotalScoreRank'");
        target.mTvTwoTotalScoreRank = Utils.findRequiredViewAsType(source, R.id.tv_two_total_score_rank, "field 'mTvTwoTotalScoreRank'", TextView.class);
        target.mLineTwoBorder = Utils.findRequiredView(source, R.id.line_two_border, "field 'mLineTwoBorder'");
        target.mTvTwoBorder = Utils.findRequiredViewAsType(source, R.id.tv_two_border, "field 'mTvTwoBorder'", TextView.class);
        target.mLineThreeTotalScoreRank = Utils.findRequiredView(source, R.id.line_three_total_score_rank, "field 'mLineThreeTotalScoreRank'");
        target.mTvThreeTotalScoreRank = Utils.findRequiredViewAsType(source, R.id.tv_three_total_score_rank, "field 'mTvThreeTotalScoreRank'", TextView.class);
        target.mLineThreeBorder = Utils.findRequiredView(source, R.id.line_three_border, "field 'mLineThreeBorder'");
        target.mTvThreeBorder = Utils.findRequiredViewAsType(source, R.id.tv_three_border, "field 'mTvThreeBorder'", TextView.class);
        target.mLineTotalScore = Utils.findRequiredView(source, R.id.line_total_score, "field 'mLineTotalScore'");
        target.mTvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'mTvTotalScore'", TextView.class);
        target.mLineGradeRank = Utils.findRequiredView(source, R.id.line_grade_rank, "field 'mLineGradeRank'");
        target.mTvGradeRank = Utils.findRequiredViewAsType(source, R.id.tv_grade_rank, "field 'mTvGradeRank'", TextView.class);
        target.mLineBorderName = Utils.findRequiredView(source, R.id.line_border_name, "field 'mLineBorderName'");
        target.mTvBorderName = Utils.findRequiredViewAsType(source, R.id.tv_border_name, "field 'mTvBorderName'", TextView.class);
        target.mLineWeakSubject = Utils.findRequiredView(source, R.id.line_weak_subject, "field 'mLineWeakSubject'");
        target.mTvWeakSubject = Utils.findRequiredViewAsType(source, R.id.tv_weak_subject, "field 'mTvWeakSubject'", TextView.class);
        target.mLineTeacherSubject = Utils.findRequiredView(source, R.id.line_teacher_subject, "field 'mLineTeacherSubject'");
        // By this point all thirty-one lookups have succeeded; a single missing id stops
        // construction with an exception, so the fragment is never left partly bound by a
        // completed constructor.
        target.mTvTeacherSubject = Utils.findRequiredViewAsType(source, R.id.tv_teacher_subject, "field 'mTvTeacherSubject'", TextView.class);
    }

    /**
     * Subclasses that override this must call it, or the fields listed here stay set.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the fields can still be cleared after the member reference is
        // dropped below.
        BorderStudentFragment target = this.target;
        // A second unbind() on the same binding fails here instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that any later call sees the binding as spent.
        this.target = null;

        // Every field set in the constructor is nulled here, so code in the fragment that reads
        // them after unbind() gets null and must check for it.
        target.mRecyclerView = null;
        target.mLineGroupName = null;
        target.mTvGroupName = null;
        target.mLineTotalScoreRank = null;
        target.mTvTotalScoreRank = null;
        target.mLineAllTotalScoreRank = null;
        target.mTvAllTotalScoreRank = null;
        target.mLineAllTotalBorder = null;
        target.mTvAllTotalBorder = null;
        target.mLineOneTotalScoreRank = null;
        target.mTvOneTotalScoreRank = null;
        target.mLineOneBorder = null;
        target.mTvOneBorder = null;
        target.mLineTwoTotalScoreRank = null;
        target.mTvTwoTotalScoreRank = null;
        target.mLineTwoBorder = null;
        target.mTvTwoBorder = null;
        target.mLineThreeTotalScoreRank = null;
        target.mTvThreeTotalScoreRank = null;
        target.mLineThreeBorder = null;
        target.mTvThreeBorder = null;
        target.mLineTotalScore = null;
        target.mTvTotalScore = null;
        target.mLineGradeRank = null;
        target.mTvGradeRank = null;
        target.mLineBorderName = null;
        target.mTvBorderName = null;
        target.mLineWeakSubject = null;
        target.mTvWeakSubject = null;
        target.mLineTeacherSubject = null;
        target.mTvTeacherSubject = null;
    }
}
