/*
 * Fills CorrectPapersActivity's five annotated view fields by id and clears them again on unbind.
 * No view gets a listener, so unbind only nulls fields.
 */
package com.belderen.teacher.correct.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class CorrectPapersActivity_ViewBinding implements Unbinder {
  private CorrectPapersActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   * Any missing id, or a view of the wrong type, throws during construction.
   */
  @UiThread
  public CorrectPapersActivity_ViewBinding(CorrectPapersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CorrectPapersActivity_ViewBinding(CorrectPapersActivity target, View source) {
    this.target = target;

    target.mTvLastExercise = Utils.findRequiredViewAsType(source, R.id.tv_last_exercise, "field 'mTvLastExercise'", TextView.class);
    target.mTvExercisePosition = Utils.findRequiredViewAsType(source, R.id.tv_exercise_position, "field 'mTvExercisePosition'", TextView.class);
    target.mTvNextExercise = Utils.findRequiredViewAsType(source, R.id.tv_next_exercise, "field 'mTvNextExercise'", TextView.class);
    target.mVpPaper = Utils.findRequiredViewAsType(source, R.id.vp_paper, "field 'mVpPaper'", ViewPager.class);
    target.mLlPaperExercise = Utils.findRequiredViewAsType(source, R.id.ll_paper_exercise, "field 'mLlPaperExercise'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields are nulled, so a second unbind throws rather than
    // repeating the work.
    CorrectPapersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLastExercise = null;
    target.mTvExercisePosition = null;
    target.mTvNextExercise = null;
    target.mVpPaper = null;
    target.mLlPaperExercise = null;
  }
}
