/*
 * Binds the exercise list's HeaderViewHolder to the header layout by finding the title text and
 * arrow image by id and writing them into the holder. Taps on ll_header_container go through a
 * debouncing listener to the holder's onClick, which may collapse or expand the graded section.
 * unbind nulls the holder's fields, detaches the listener, and throws if it is called again.
 */
package com.belderen.teacher.homework.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class MarkingExerciseListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private MarkingExerciseListAdapter.HeaderViewHolder target;

  private View headerClickView;

  @UiThread
  public MarkingExerciseListAdapter$HeaderViewHolder_ViewBinding(
      final MarkingExerciseListAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    // findRequiredView throws if ll_header_container is missing from the inflated view, so the
    // header layout must hold all three ids.
    view = Utils.findRequiredView(source, R.id.ll_header_container, "method 'onClick'");
    headerClickView = view;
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
    MarkingExerciseListAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvArrow = null;

    headerClickView.setOnClickListener(null);
    headerClickView = null;
  }
}
