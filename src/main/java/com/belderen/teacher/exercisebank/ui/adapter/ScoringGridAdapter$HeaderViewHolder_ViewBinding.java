/*
 * Binds and releases the header text view of ScoringGridAdapter.HeaderViewHolder: the constructor
 * looks up tv_scoring_header in the row view and stores it in the holder's field, and unbind
 * clears that field, throwing if called again once the target is already cleared.
 */
package com.belderen.teacher.exercisebank.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ScoringGridAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private ScoringGridAdapter.HeaderViewHolder target;

  @UiThread
  public ScoringGridAdapter$HeaderViewHolder_ViewBinding(ScoringGridAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.mTvScoringHeader = Utils.findRequiredViewAsType(source, R.id.tv_scoring_header, "field 'mTvScoringHeader'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoringGridAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvScoringHeader = null;
  }
}
