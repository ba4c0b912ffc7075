/*
 * Puts the header row's subject TextView into HeaderViewHolder by its id, and clears that field
 * and the holder reference on unbind. Unbind may run only once.
 */
package com.belderen.teacher.homework.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class SortExerciseGroupListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private SortExerciseGroupListAdapter.HeaderViewHolder target;

  @UiThread
  public SortExerciseGroupListAdapter$HeaderViewHolder_ViewBinding(
      SortExerciseGroupListAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws an exception naming the field if the id is missing from
    // the row or the view is not a TextView.
    target.mTvOrderedSelectedExerciseSubject = Utils.findRequiredViewAsType(source, R.id.tv_ordered_exercise_list_subject, "field 'mTvOrderedSelectedExerciseSubject'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortExerciseGroupListAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field makes a second unbind hit the null check above and throw.
    this.target = null;

    target.mTvOrderedSelectedExerciseSubject = null;
  }
}
