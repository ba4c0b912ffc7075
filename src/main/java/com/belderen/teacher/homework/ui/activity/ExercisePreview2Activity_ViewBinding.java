/*
 * Looks up the eight views of the preview layout in the given root view, checks each has the
 * expected class, and stores it in the matching field of ExercisePreview2Activity. Unlike the
 * edit-mode binding, it attaches no listeners. unbind clears the same fields and can run only
 * once.
 */
package com.belderen.teacher.homework.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.belderen.teacher.R;

public class ExercisePreview2Activity_ViewBinding implements Unbinder {
    private ExercisePreview2Activity target;

    @UiThread
    public ExercisePreview2Activity_ViewBinding(ExercisePreview2Activity target) {
        // The one-argument form searches the window's decor view, so it must run after the
        // activity's layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExercisePreview2Activity_ViewBinding(ExercisePreview2Activity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when an id is missing or the
        // view has another class, so the layout must contain all eight ids with matching view
        // types.
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_exercise_container, "field 'mNestedScrollView'", NestedScrollView.class);
        target.mRtExerciseMainContent = Utils.findRequiredViewAsType(source, R.id.rt_exercise_main_content, "field 'mRtExerciseMainContent'", FlexibleRichTextView.class);
        target.mLlExerciseQuestionContentContainer = Utils.findRequiredViewAsType(source, R.id.ll_exercise_question_content_container, "field 'mLlExerciseQuestionContentContainer'", LinearLayout.class);
        target.mLlExerciseQuestionAnswerContainer = Utils.findRequiredViewAsType(source, R.id.ll_exercise_question_answer_container, "field 'mLlExerciseQuestionAnswerContainer'", LinearLayout.class);
        target.mLlExerciseQuestionAnalysisContainer = Utils.findRequiredViewAsType(source, R.id.ll_exercise_question_analysis_container, "field 'mLlExerciseQuestionAnalysisContainer'", LinearLayout.class);
        target.mRbDifficultDegree = Utils.findRequiredViewAsType(source, R.id.rb_difficult_degree, "field 'mRbDifficultDegree'", RatingBar.class);
        target.mTvKnowledgePoint = Utils.findRequiredViewAsType(source, R.id.tv_knowledge_point, "field 'mTvKnowledgePoint'", TextView.class);
        target.mTvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'mTvSource'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExercisePreview2Activity target = this.target;
        // Nulling target before the fields makes a second unbind throw IllegalStateException
        // instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views once the binding is
        // released.
        target.mNestedScrollView = null;
        target.mRtExerciseMainContent = null;
        target.mLlExerciseQuestionContentContainer = null;
        target.mLlExerciseQuestionAnswerContainer = null;
        target.mLlExerciseQuestionAnalysisContainer = null;
        target.mRbDifficultDegree = null;
        target.mTvKnowledgePoint = null;
        target.mTvSource = null;
    }
}
