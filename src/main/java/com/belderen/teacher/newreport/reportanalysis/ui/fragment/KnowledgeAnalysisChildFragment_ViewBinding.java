/*
 * Links the tv_expand view to the fragment's onClick method through a debouncing listener, and
 * unbind removes that link.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class KnowledgeAnalysisChildFragment_ViewBinding implements Unbinder {
  private KnowledgeAnalysisChildFragment target;

  /**
   * Holds the clicked view so that unbind can clear its listener.
   */
  private View view2131298279;

  @UiThread
  public KnowledgeAnalysisChildFragment_ViewBinding(final KnowledgeAnalysisChildFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_expand, "method 'onClick'");
    view2131298279 = view;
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
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listener stops the view from calling back into the fragment.
    view2131298279.setOnClickListener(null);
    view2131298279 = null;
  }
}
