/*
 * Binds the subject title and the previous-group divider of an OrderedExerciseListAdapter header
 * row into its HeaderViewHolder, and nulls both fields again on unbind().
 */
package com.belderen.teacher.exercisebank.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class OrderedExerciseListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private OrderedExerciseListAdapter.HeaderViewHolder target;

  @UiThread
  public OrderedExerciseListAdapter$HeaderViewHolder_ViewBinding(
      OrderedExerciseListAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.mTvOrderedExerciseListSubject = Utils.findRequiredViewAsType(source, R.id.tv_ordered_exercise_list_subject, "field 'mTvOrderedExerciseListSubject'", TextView.class);
    target.mVPreviousGroupBottomDivider = Utils.findRequiredView(source, R.id.v_previous_group_bottom_divider, "field 'mVPreviousGroupBottomDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderedExerciseListAdapter.HeaderViewHolder target = this.target;
    // A second unbind() throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOrderedExerciseListSubject = null;
    target.mVPreviousGroupBottomDivider = null;
  }
}
