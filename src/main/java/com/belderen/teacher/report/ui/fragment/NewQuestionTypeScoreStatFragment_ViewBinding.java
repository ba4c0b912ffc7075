/*
 * Connects NewQuestionTypeScoreStatFragment to its layout: the constructor finds the scrollable
 * panel in the source view and assigns it to the fragment's field, and unbind clears that field
 * and its own target reference.
 */
package com.belderen.teacher.report.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;
import com.belderen.teacher.view.scrollablepanel.ScrollablePanel;

public class NewQuestionTypeScoreStatFragment_ViewBinding implements Unbinder {
  private NewQuestionTypeScoreStatFragment target;

  @UiThread
  public NewQuestionTypeScoreStatFragment_ViewBinding(NewQuestionTypeScoreStatFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the view is missing or is
    // not a ScrollablePanel.
    target.mScrollablePanel = Utils.findRequiredViewAsType(source, R.id.scrollable_panel, "field 'mScrollablePanel'", ScrollablePanel.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewQuestionTypeScoreStatFragment target = this.target;
    // The target is nulled on the first unbind, so a second call fails here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollablePanel = null;
  }
}
