/*
 * Connects the group chooser, student chooser and "more" views of a
 * SmallExerciseScoreAnalysisFragment layout to the fragment. Each is looked up by id in the source
 * view, and its clicks go to the fragment's single onClick(View), which receives the tapped view
 * to tell them apart. The views are held in fields only so that unbind can remove their listeners;
 * a binding can be unbound once.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class SmallExerciseScoreAnalysisFragment_ViewBinding implements Unbinder {
  private SmallExerciseScoreAnalysisFragment target;

  private View viewChooseGroup;

  private View viewChooseStudent;

  private View viewMore;

  @UiThread
  public SmallExerciseScoreAnalysisFragment_ViewBinding(
      final SmallExerciseScoreAnalysisFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source, so all three ids must exist
    // in the layout.
    view = Utils.findRequiredView(source, R.id.ll_choose_group, "method 'onClick'");
    viewChooseGroup = view;
    // The debouncing listener ignores a click that comes while an earlier bound click is still
    // pending, so a double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_student, "method 'onClick'");
    viewChooseStudent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
    viewMore = view;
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
    // Nulling target first makes any second unbind fail here rather than reach the view fields
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewChooseGroup.setOnClickListener(null);
    viewChooseGroup = null;
    viewChooseStudent.setOnClickListener(null);
    viewChooseStudent = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
  }
}
