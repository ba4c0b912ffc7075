/*
 * Fills the view fields of ExerciseDetailActivity by finding each id under a root view and casting
 * it to the field's type, and clears them again in unbind. The one-argument constructor uses the
 * activity window's decor view as the root, so the layout must already be set. unbind may run only
 * once.
 */
package com.belderen.teacher.homework.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;
import com.belderen.teacher.view.chip.ChipView;

public class ExerciseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as released.
   */
  private ExerciseDetailActivity target;

  @UiThread
  public ExerciseDetailActivity_ViewBinding(ExerciseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExerciseDetailActivity_ViewBinding(ExerciseDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or has another type, and its message
    // names the field from the description string. Every view listed here must therefore exist in
    // the layout.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_exercise_container, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mTvExerciseContent = Utils.findRequiredViewAsType(source, R.id.tv_exercise_content, "field 'mTvExerciseContent'", TextView.class);
    target.mTvAnswerContent = Utils.findRequiredViewAsType(source, R.id.tv_answer_content, "field 'mTvAnswerContent'", TextView.class);
    target.mTvAnalysisContent = Utils.findRequiredViewAsType(source, R.id.tv_analysis_content, "field 'mTvAnalysisContent'", TextView.class);
    target.mLlDifficult = Utils.findRequiredViewAsType(source, R.id.ll_difficult, "field 'mLlDifficult'", LinearLayout.class);
    target.mRbDifficultDegree = Utils.findRequiredViewAsType(source, R.id.rb_difficult_degree, "field 'mRbDifficultDegree'", RatingBar.class);
    target.mKnowledgeChipView = Utils.findRequiredViewAsType(source, R.id.chip_view_knowledge, "field 'mKnowledgeChipView'", ChipView.class);
    target.mLlSource = Utils.findRequiredViewAsType(source, R.id.ll_source, "field 'mLlSource'", LinearLayout.class);
    target.mTvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'mTvSource'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseDetailActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbind.
    target.mToolbar = null;
    target.mNestedScrollView = null;
    target.mTvExerciseContent = null;
    target.mTvAnswerContent = null;
    target.mTvAnalysisContent = null;
    target.mLlDifficult = null;
    target.mRbDifficultDegree = null;
    target.mKnowledgeChipView = null;
    target.mLlSource = null;
    target.mTvSource = null;
  }
}
