/*
 * Looks up the grade header's name text and divider in the source view and stores them on
 * JoinClassAdapter.GradeViewHolder. Each lookup throws if the id is missing or the view has the
 * wrong type. unbind nulls both fields and throws if called a second time.
 */
package com.belderen.teacher.classes.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class JoinClassAdapter$GradeViewHolder_ViewBinding implements Unbinder {
  private JoinClassAdapter.GradeViewHolder target;

  @UiThread
  public JoinClassAdapter$GradeViewHolder_ViewBinding(JoinClassAdapter.GradeViewHolder target,
      View source) {
    this.target = target;

    // The description string appears only in the exception raised when the view is missing or of
    // the wrong type.
    target.tvGradeName = Utils.findRequiredViewAsType(source, R.id.tv_class_list_header, "field 'tvGradeName'", TextView.class);
    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinClassAdapter.GradeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGradeName = null;
    target.mDivider = null;
  }
}
