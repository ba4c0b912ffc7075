/*
 * Binds the fragment's scroll view, text views, rating bar and list into its fields, and routes
 * clicks on the more view to the fragment's onClick. The more view is both a field and a click
 * target, so it is looked up once and kept here as well. On unbind, the fields are cleared first
 * and the listener is removed afterwards; a second unbind throws.
 */
package com.belderen.teacher.report.ui.fragment;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.belderen.teacher.R;

public class ExerciseDetailFragment_ViewBinding implements Unbinder {

    private ExerciseDetailFragment target;

    /**
     * Raw reference to the more view, kept so unbind can still reach it after target.mTvMore has
     * been nulled.
     */
    private View viewMore;

    @UiThread
    public ExerciseDetailFragment_ViewBinding(final ExerciseDetailFragment target, View source) {
        this.target = target;

        View view;
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
        target.mTvExerciseContent = Utils.findRequiredViewAsType(source, R.id.tv_exercise_content, "field 'mTvExerciseContent'", FlexibleRichTextView.class);
        // A view that is both a field and a click source is found once with findRequiredView and
        // then cast, which avoids a second lookup; the description names both uses for the error
        // message.
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onClick'");
        target.mTvMore = Utils.castView(view, R.id.tv_more, "field 'mTvMore'", TextView.class);
        viewMore = view;
        // Clicks on the more view go to the same onClick the fragment uses elsewhere, so it must
        // branch on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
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
        // Copied to a local before this.target is nulled so the fragment's fields can still be
        // cleared below.
        ExerciseDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNestedScrollView = null;
        target.mTvExerciseContent = null;
        target.mTvMore = null;
        target.mTvExerciseOverview = null;
        target.mRecyclerView = null;
        target.mTvEmpty = null;
        target.mRbDifficultDegree = null;
        target.mTvAnswerInfo = null;
        target.mTvKnowledgeInfo = null;
        target.mTvAnalysisInfo = null;
        target.mTvSource = null;

        // The listener is removed through viewMore, because target.mTvMore was already set to null
        // above.
        viewMore.setOnClickListener(null);
        viewMore = null;
    }
}
