/*
 * Binds the menu container with id ll_menu so that clicks go to the activity's onClick through a
 * debouncing listener. unbind drops the activity reference and the listener, and a second call
 * throws IllegalStateException.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ExerciseTypeRecordAnalysisActivity_ViewBinding implements Unbinder {
  private ExerciseTypeRecordAnalysisActivity target;

  private View menuView;

  @UiThread
  public ExerciseTypeRecordAnalysisActivity_ViewBinding(
      ExerciseTypeRecordAnalysisActivity target) {
    // With no root given, the search for the view starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExerciseTypeRecordAnalysisActivity_ViewBinding(final ExerciseTypeRecordAnalysisActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so the layout must contain ll_menu.
    view = Utils.findRequiredView(source, R.id.ll_menu, "method 'onClick'");
    menuView = view;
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
    // target doubles as the bound flag, so a second unbind fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    menuView.setOnClickListener(null);
    menuView = null;
  }
}
