/*
 * Connects the group chooser, student chooser and more button of QuestionTypeStatFragment to its
 * onClick method through debouncing click listeners, and unbind removes those listeners again.
 */
package com.belderen.teacher.report.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class QuestionTypeStatFragment_ViewBinding implements Unbinder {
  private QuestionTypeStatFragment target;

  private View viewChooseGroup;

  private View viewChooseStudent;

  private View viewMore;

  @UiThread
  public QuestionTypeStatFragment_ViewBinding(final QuestionTypeStatFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the view id is absent from the layout, so all three views must
    // exist.
    view = Utils.findRequiredView(source, R.id.ll_choose_group, "method 'onClick'");
    viewChooseGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_student, "method 'onClick'");
    viewChooseStudent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
    viewMore = view;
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
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops their references to the fragment.
    viewChooseGroup.setOnClickListener(null);
    viewChooseGroup = null;
    viewChooseStudent.setOnClickListener(null);
    viewChooseStudent = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
  }
}
