/*
 * Wires the three clickable views of KnowledgePointStatFragment to its onClick method and unwires
 * them again. The constructor finds each view by id in the source view, keeps a reference to it,
 * and installs a DebouncingOnClickListener that forwards the click to target.onClick.
 */
package com.belderen.teacher.report.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class KnowledgePointStatFragment_ViewBinding implements Unbinder {
  private KnowledgePointStatFragment target;

  private View viewChooseGroup;

  private View viewChooseStudent;

  private View viewMore;

  @UiThread
  public KnowledgePointStatFragment_ViewBinding(final KnowledgePointStatFragment target,
      View source) {
    this.target = target;

    View view;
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
    view.setOnClickListener(new DebouncingOnClickListener(
        ) {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target null and throws, so unbind must run exactly once. After target
    // is cleared, each stored view loses its listener and the reference to it is dropped.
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
