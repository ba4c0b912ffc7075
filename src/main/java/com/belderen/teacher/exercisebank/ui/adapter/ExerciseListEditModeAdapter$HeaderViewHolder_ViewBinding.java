/*
 * Attaches ExerciseListEditModeAdapter.HeaderViewHolder to its header layout. The constructor
 * looks up the subject TextView in the given view and stores it in the holder's field, and unbind
 * clears that field again. unbind works only once per binding.
 */
package com.belderen.teacher.exercisebank.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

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
    ExerciseListEditModeAdapter.HeaderViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOrderedSelectedExerciseSubject = null;
  }
}
