/*
 * Wires three clickable views in the fragment's layout to the fragment's single onClick, and binds
 * no fields. Each view is kept in this object only so that unbind can remove its listener. The
 * fragment tells the clicks apart by the id of the view it receives.
 */
package com.belderen.teacher.report.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ExerciseCommentFragment_ViewBinding implements Unbinder {
  private ExerciseCommentFragment target;

  /**
   * Kept only so unbind can detach the listener; the fragment never sees these references.
   */
  private View viewChooseGroup;

  private View viewMoreQuestion;

  private View viewMore;

  @UiThread public ExerciseCommentFragment_ViewBinding(final ExerciseCommentFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_choose_group, "method 'onClick'");
    viewChooseGroup = view;
    // The debouncing listener forwards to doClick and drops rapid repeat clicks, so onClick is not
    // run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more_question, "method 'onClick'");
    viewMoreQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override @CallSuper public void unbind() {
    // No fragment fields were bound, so clearing target and the three listeners is all unbind has
    // to do.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewChooseGroup.setOnClickListener(null);
    viewChooseGroup = null;
    viewMoreQuestion.setOnClickListener(null);
    viewMoreQuestion = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
  }
}
