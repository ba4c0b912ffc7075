/*
 * Binds eleven views from the fragment's inflated layout into the fragment's fields when it is
 * constructed, and sets those fields back to null when unbind is called. No click listeners are
 * attached here. The target reference doubles as the binding state: it stays non-null from
 * construction until the first unbind.
 */
package com.belderen.teacher.report.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.belderen.teacher.R;

public class ExerciseCommentDetailFragment_ViewBinding implements Unbinder {

    /**
     * Holds the fragment until unbind; null afterwards marks the binding as cleared.
     */
    private ExerciseCommentDetailFragment target;

    @UiThread
    public ExerciseCommentDetailFragment_ViewBinding(ExerciseCommentDetailFragment target, View source) {
        this.target = target;

        // Every lookup searches under source and is required: a missing id or a view of a
        // different class fails at once, and the quoted description names the field in that error.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
        target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
        target.mTvExerciseContent = Utils.findRequiredViewAsType(source, R.id.tv_exercise_content, "field 'mTvExerciseContent'", FlexibleRichTextView.class);
        target.mTvExerciseOverview = Utils.findRequiredViewAsType(source, R.id.tv_exercise_overview, "field 'mTvExerciseOverview'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
        target.mRbDifficultDegree = Utils.findRequiredViewAsType(source, R.id.rb_difficult_degree, "field 'mRbDifficultDegree'", RatingBar.class);
        target.mTvAnswerInfo = Utils.findRequiredViewAsType(source, R.id.tv_answer_info, "field 'mTvAnswerInfo'", FlexibleRichTextView.class);
        target.mTvKnowledgeInfo = Utils.findRequiredViewAsType(source, R.id.tv_knowledge_info, "field 'mTvKnowledgeInfo'", TextView.class);
        target.mTvAnalysisInfo = Utils.findRequiredViewAsType(source, R.id.tv_analysis_info, "field 'mTvAnalysisInfo'", FlexibleRichTextView.class);
        target.mTvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'mTvSource'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The fragment is copied to a local so the field can be nulled first while its view fields
        // are still reachable for clearing.
        ExerciseCommentDetailFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point every bound field is null, so fragment code that runs after unbind must
        // not assume these views exist.
        target.mScrollView = null;
        target.mLlContainer = null;
        target.mTvExerciseContent = null;
        target.mTvExerciseOverview = null;
        target.mRecyclerView = null;
        target.mTvEmpty = null;
        target.mRbDifficultDegree = null;
        target.mTvAnswerInfo = null;
        target.mTvKnowledgeInfo = null;
        target.mTvAnalysisInfo = null;
        target.mTvSource = null;
    }
}
