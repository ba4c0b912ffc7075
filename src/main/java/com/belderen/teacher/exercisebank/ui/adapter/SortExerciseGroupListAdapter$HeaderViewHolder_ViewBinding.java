/*
 * Connects the header row holder to its row view. The constructor stores the required subject
 * TextView in the holder, and unbind() nulls it again. A second unbind() throws
 * IllegalStateException.
 */
package com.belderen.teacher.exercisebank.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class SortExerciseGroupListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private SortExerciseGroupListAdapter.HeaderViewHolder target;

  @UiThread
  public SortExerciseGroupListAdapter$HeaderViewHolder_ViewBinding(
      SortExerciseGroupListAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // Throws if the row has no view with this id or that view is not a TextView; the quoted field
    // name goes into the error message.
    target.mTvOrderedSelectedExerciseSubject = Utils
        .findRequiredViewAsType(source, R.id.tv_ordered_exercise_list_subject, "field 'mTvOrderedSelectedExerciseSubject'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortExerciseGroupListAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOrderedSelectedExerciseSubject = null;
  }
}
