/*
 * Binds the marking-preview fragment's views with ButterKnife. The constructor looks up each
 * required view in the source layout by id and stores it in a field of the target fragment. It
 * also routes clicks on the left bottom-bar button to the fragment's onClick through a debouncing
 * listener. unbind nulls those fields and detaches the listener; it works once per binding, and a
 * second call throws.
 */
package com.belderen.teacher.exercisebank.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class MarkingPreviewFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private MarkingPreviewFragment target;

    /**
     * Held separately so unbind can still detach the click listener after the target's field for
     * this button has been nulled.
     */
    private View bottomBarLeftBtnView;

    @UiThread
    public MarkingPreviewFragment_ViewBinding(final MarkingPreviewFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from the layout or the view is not of
        // the given class; the quoted text names the field in that error.
        target.mRtExerciseMainContent = Utils.findRequiredViewAsType(source, R.id.rt_exercise_main_content, "field 'mRtExerciseMainContent'", TextView.class);
        target.mLlExerciseQuestionContentContainer = Utils.findRequiredViewAsType(source, R.id.ll_exercise_question_content_container, "field 'mLlExerciseQuestionContentContainer'", LinearLayout.class);
        target.mLlExerciseQuestionAnswerContainer = Utils.findRequiredViewAsType(source, R.id.ll_exercise_question_answer_container, "field 'mLlExerciseQuestionAnswerContainer'", LinearLayout.class);
        target.mLlExerciseQuestionAnalysisContainer = Utils.findRequiredViewAsType(source, R.id.ll_exercise_question_analysis_container, "field 'mLlExerciseQuestionAnalysisContainer'", LinearLayout.class);
        target.mRbDifficultDegree = Utils.findRequiredViewAsType(source, R.id.rb_difficult_degree, "field 'mRbDifficultDegree'", RatingBar.class);
        target.mLlDifficultDegreeContainer = Utils.findRequiredViewAsType(source, R.id.ll_difficult_degree_container, "field 'mLlDifficultDegreeContainer'", LinearLayout.class);
        target.mTvKnowledgePoint = Utils.findRequiredViewAsType(source, R.id.tv_knowledge_point, "field 'mTvKnowledgePoint'", TextView.class);
        target.mTvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'mTvSource'", TextView.class);
        // This button needs both a field and a click handler. It is found once as a plain View,
        // and that same reference is cast for the field, saved for unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.tv_bottom_bar_left_btn, "field 'mTvBottomBarLeftBtn' and method 'onClick'");
        target.mTvBottomBarLeftBtn = Utils.castView(view, R.id.tv_bottom_bar_left_btn, "field 'mTvBottomBarLeftBtn'", TextView.class);
        bottomBarLeftBtnView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
        // handled, so rapid taps reach target.onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvBottomBarRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_bottom_bar_right_btn, "field 'mTvBottomBarRightBtn'", TextView.class);
        target.mRlBottomBarContainer = Utils.findRequiredViewAsType(source, R.id.rl_bottom_bar_container, "field 'mRlBottomBarContainer'", RelativeLayout.class);
        target.mLlMarkingPreviewContainer = Utils.findRequiredViewAsType(source, R.id.ll_marking_preview_container, "field 'mLlMarkingPreviewContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the check and the clearing use the same reference. Once this.target
        // is null, a repeat call fails with IllegalStateException instead of clearing again.
        MarkingPreviewFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRtExerciseMainContent = null;
        target.mLlExerciseQuestionContentContainer = null;
        target.mLlExerciseQuestionAnswerContainer = null;
        target.mLlExerciseQuestionAnalysisContainer = null;
        target.mRbDifficultDegree = null;
        target.mLlDifficultDegreeContainer = null;
        target.mTvKnowledgePoint = null;
        target.mTvSource = null;
        target.mTvBottomBarLeftBtn = null;
        target.mTvBottomBarRightBtn = null;
        target.mRlBottomBarContainer = null;
        target.mLlMarkingPreviewContainer = null;

        // Removing the listener drops the anonymous listener's reference to the fragment from the
        // button.
        bottomBarLeftBtnView.setOnClickListener(null);
        bottomBarLeftBtnView = null;
    }
}
