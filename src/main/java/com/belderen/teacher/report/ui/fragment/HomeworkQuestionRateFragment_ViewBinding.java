/*
 * Looks up the fragment's RecyclerView in the given root view when constructed and writes it into
 * the fragment's field; unbind later clears that field so the fragment stops holding the view.
 */
package com.belderen.teacher.report.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

/**
 * Binds the views of HomeworkQuestionRateFragment (the ButterKnife binding for its @BindView field).
 */
public class HomeworkQuestionRateFragment_ViewBinding implements Unbinder {
  private HomeworkQuestionRateFragment target;

  @UiThread
  public HomeworkQuestionRateFragment_ViewBinding(HomeworkQuestionRateFragment target, View source) {
    this.target = target;

    // Throws if the source has no view with this id or that view is not a RecyclerView, and the
    // message names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkQuestionRateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
