/*
 * Looks up the header row's required TextView by id inside the given root view and stores it in
 * the holder's field. unbind clears that field again.
 */
package com.belderen.teacher.homework.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ExerciseListEditModeAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private ExerciseListEditModeAdapter.HeaderViewHolder target;

  @UiThread
  public ExerciseListEditModeAdapter$HeaderViewHolder_ViewBinding(ExerciseListEditModeAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.mTvOrderedSelectedExerciseSubject = Utils.findRequiredViewAsType(source, R.id.tv_ordered_exercise_list_subject, "field 'mTvOrderedSelectedExerciseSubject'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is nulled before the field is cleared, so a second unbind call finds null and
    // throws instead of clearing twice.
    ExerciseListEditModeAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOrderedSelectedExerciseSubject = null;
  }
}
