/*
 * Binds ExercisePreviewActivity's nine annotated view fields to required views under a source
 * view. Utils throws if a view is missing or has the wrong type. unbind nulls the fields again and
 * may be called only once.
 */
package com.belderen.teacher.exercisebank.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ExercisePreviewActivity_ViewBinding implements Unbinder {
  private ExercisePreviewActivity target;

  @UiThread
  public ExercisePreviewActivity_ViewBinding(ExercisePreviewActivity target) {
    // The default source is the activity window's decor view, so binding must happen after
    // setContentView or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExercisePreviewActivity_ViewBinding(ExercisePreviewActivity target, View source) {
    this.target = target;

    // Each lookup passes a description naming the field, which appears in the error if that view
    // is absent.
    target.mRtExerciseMainContent = Utils.findRequiredViewAsType(source, R.id.rt_exercise_main_content, "field 'mRtExerciseMainContent'", TextView.class);
    target.mLlExerciseQuestionContentContainer = Utils.findRequiredViewAsType(source, R.id.ll_exercise_question_content_container, "field 'mLlExerciseQuestionContentContainer'", LinearLayout.class);
    target.mLlExerciseQuestionAnswerContainer = Utils.findRequiredViewAsType(source, R.id.ll_exercise_question_answer_container, "field 'mLlExerciseQuestionAnswerContainer'", LinearLayout.class);
    target.mLlExerciseQuestionAnalysisContainer = Utils.findRequiredViewAsType(source, R.id.ll_exercise_question_analysis_container, "field 'mLlExerciseQuestionAnalysisContainer'", LinearLayout.class);
    target.mTvDifficultRate = Utils.findRequiredViewAsType(source, R.id.tv_difficult_rate, "field 'mTvDifficultRate'", TextView.class);
    target.mRbDifficultDegree = Utils.findRequiredViewAsType(source, R.id.rb_difficult_degree, "field 'mRbDifficultDegree'", RatingBar.class);
    target.mTvKnowledgePoint = Utils.findRequiredViewAsType(source, R.id.tv_knowledge_point, "field 'mTvKnowledgePoint'", TextView.class);
    target.mLlSourceContainer = Utils.findRequiredViewAsType(source, R.id.ll_source_container, "field 'mLlSourceContainer'", LinearLayout.class);
    target.mTvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'mTvSource'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExercisePreviewActivity target = this.target;
    // target is cleared before the fields, so any later unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRtExerciseMainContent = null;
    target.mLlExerciseQuestionContentContainer = null;
    target.mLlExerciseQuestionAnswerContainer = null;
    target.mLlExerciseQuestionAnalysisContainer = null;
    target.mTvDifficultRate = null;
    target.mRbDifficultDegree = null;
    target.mTvKnowledgePoint = null;
    target.mLlSourceContainer = null;
    target.mTvSource = null;
  }
}
