/*
 * Attaches ExerciseTypeEditModeAdapter.HeaderViewHolder to its row layout. The constructor looks
 * up the subject TextView in the given view and stores it in the holder, and unbind clears it.
 * unbind may run only once per binding.
 */
package com.belderen.teacher.exercisebank.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ExerciseTypeEditModeAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private ExerciseTypeEditModeAdapter.HeaderViewHolder target;

  @UiThread
  public ExerciseTypeEditModeAdapter$HeaderViewHolder_ViewBinding(ExerciseTypeEditModeAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.mTvOrderedSelectedExerciseSubject = Utils.findRequiredViewAsType(source, R.id.tv_ordered_exercise_list_subject, "field 'mTvOrderedSelectedExerciseSubject'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseTypeEditModeAdapter.HeaderViewHolder target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOrderedSelectedExerciseSubject = null;
  }
}
