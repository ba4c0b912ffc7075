/*
 * Fills a header holder's two view fields by looking up their ids under the row's root view; a
 * missing id fails with an exception that carries the quoted field description. unbind nulls those
 * fields and the stored holder, and that reference acts as a one-shot flag, so a second unbind
 * throws IllegalStateException.
 */
package com.belderen.teacher.homework.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOrderedExerciseListSubject = null;
    target.mVPreviousGroupBottomDivider = null;
  }
}
