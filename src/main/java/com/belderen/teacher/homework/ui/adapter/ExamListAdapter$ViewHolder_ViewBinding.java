/*
 * Wires an inflated exam row to its ExamListAdapter.ViewHolder. The constructor looks up each
 * required child view by id, casts it where needed and stores it on the holder. It also attaches a
 * debounced click listener to the row container that forwards to the holder's onClick. unbind
 * reverses this by clearing the holder fields and that listener, and it can run only once per
 * binding.
 */
package com.belderen.teacher.homework.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ExamListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the holder; setting it to null marks this binding as already cleared.
   */
  private ExamListAdapter.ViewHolder target;

  /**
   * Held separately so unbind can still remove the click listener after the holder's field is
   * nulled.
   */
  private View examListItemView;

  @UiThread
  public ExamListAdapter$ViewHolder_ViewBinding(final ExamListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mTvExamTitle = Utils.findRequiredViewAsType(source, R.id.tv_exam_title, "field 'mTvExamTitle'", TextView.class);
    target.mTvExamExerciseCount = Utils.findRequiredViewAsType(source, R.id.tv_exam_exercise_count, "field 'mTvExamExerciseCount'", TextView.class);
    target.mTvExamType = Utils.findRequiredViewAsType(source, R.id.tv_exam_type, "field 'mTvExamType'", TextView.class);
    target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    // The container is looked up once and serves both the LinearLayout field and the click
    // handler, so the error description names both.
    view = Utils.findRequiredView(source, R.id.ll_exam_list_item, "field 'mLlExamListItem' and method 'onClick'");
    target.mLlExamListItem = Utils.castView(view, R.id.ll_exam_list_item, "field 'mLlExamListItem'", LinearLayout.class);
    examListItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamListAdapter.ViewHolder target = this.target;
    // A second unbind fails fast instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvExamTitle = null;
    target.mTvExamExerciseCount = null;
    target.mTvExamType = null;
    target.mVDivider = null;
    target.mLlExamListItem = null;

    // Removing the listener drops the anonymous listener's reference to the holder.
    examListItemView.setOnClickListener(null);
    examListItemView = null;
  }
}
