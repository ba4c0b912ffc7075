/*
 * Connects the activity's seven annotated view fields to views found by id under a source view,
 * and clears them again. The one-argument constructor searches the whole window, so the activity's
 * content view must already be set when it runs. unbind may succeed only once, because it drops
 * its own reference to the activity.
 */
package com.belderen.teacher.homework.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.belderen.teacher.R;

public class ExercisePreviewActivity_ViewBinding implements Unbinder {
  private ExercisePreviewActivity target;

  @UiThread
  public ExercisePreviewActivity_ViewBinding(ExercisePreviewActivity target) {
    // The window's decor view is the root of everything on screen, so every id in the content
    // layout can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExercisePreviewActivity_ViewBinding(ExercisePreviewActivity target, View source) {
    this.target = target;

    // A missing view or one of another type makes the lookup fail with an exception whose message
    // names the field given in the string.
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
    ExercisePreviewActivity target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null stops the activity from holding these views after unbinding.
    target.mRtExerciseMainContent = null;
    target.mLlExerciseQuestionContentContainer = null;
    target.mLlExerciseQuestionAnswerContainer = null;
    target.mLlExerciseQuestionAnalysisContainer = null;
    target.mRbDifficultDegree = null;
    target.mTvKnowledgePoint = null;
    target.mTvSource = null;
  }
}
