/*
 * Connects the header holder's subject TextView to the view with id
 * tv_ordered_exercise_list_subject when constructed, and sets that field back to null in unbind so
 * the holder no longer keeps the view.
 */
package com.belderen.teacher.homework.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ExerciseTypeEditModeAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private ExerciseTypeEditModeAdapter.HeaderViewHolder target;

  @UiThread
  public ExerciseTypeEditModeAdapter$HeaderViewHolder_ViewBinding(
      ExerciseTypeEditModeAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // The lookup throws if the layout has no view with this id or the view is not a TextView.
    target.mTvOrderedSelectedExerciseSubject = Utils.findRequiredViewAsType(source, R.id.tv_ordered_exercise_list_subject, "field 'mTvOrderedSelectedExerciseSubject'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseTypeEditModeAdapter.HeaderViewHolder target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOrderedSelectedExerciseSubject = null;
  }
}
