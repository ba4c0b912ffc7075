/*
 * Binds an ExerciseViewHolder to its row layout: the constructor finds the avatar container and
 * the name text by id and stores them in the holder's fields. It then sends clicks on
 * ll_item_std_info to the holder's onClick through ButterKnife's debouncing listener, which drops
 * rapid repeat clicks. ButterKnife.bind, called in the holder's constructor, reaches this class by
 * its name. unbind undoes every step.
 */
package com.belderen.teacher.homework.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class MarkingExerciseListAdapter$ExerciseViewHolder_ViewBinding implements Unbinder {
  private MarkingExerciseListAdapter.ExerciseViewHolder target;

  private View itemClickView;

  @UiThread
  public MarkingExerciseListAdapter$ExerciseViewHolder_ViewBinding(
      final MarkingExerciseListAdapter.ExerciseViewHolder target, View source) {
    this.target = target;

    View view;
    target.mRlAvatar = Utils.findRequiredViewAsType(source, R.id.rl_avatar, "field 'mRlAvatar'", RelativeLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_item_std_info, "method 'onClick'");
    itemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MarkingExerciseListAdapter.ExerciseViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlAvatar = null;
    target.mTvName = null;

    itemClickView.setOnClickListener(null);
    itemClickView = null;
  }
}
