/*
 * Connects the answer adapter's group-header holder to its subject TextView (id
 * tv_ordered_exercise_list_subject) on construction, and sets that field to null in unbind so the
 * holder no longer keeps the view.
 */
package com.belderen.teacher.homework.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ExerciseWithSdtAnswerGroupAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private ExerciseWithSdtAnswerGroupAdapter.HeaderViewHolder target;

  @UiThread
  public ExerciseWithSdtAnswerGroupAdapter$HeaderViewHolder_ViewBinding(
      ExerciseWithSdtAnswerGroupAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view found is not a TextView.
    target.mTvOrderedSelectedExerciseSubject = Utils.findRequiredViewAsType(source, R.id.tv_ordered_exercise_list_subject, "field 'mTvOrderedSelectedExerciseSubject'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseWithSdtAnswerGroupAdapter.HeaderViewHolder target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOrderedSelectedExerciseSubject = null;
  }
}
