/*
 * Wires a ScoringGridAdapter.ViewHolder to its row. The constructor finds the tv_score text view,
 * stores it in the holder, and routes its clicks through a debouncing listener to the holder's
 * onClick, where the selection is recomputed. unbind may run only once; it clears the field and
 * removes the click listener.
 */
package com.belderen.teacher.exercisebank.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ScoringGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScoringGridAdapter.ViewHolder target;

  /**
   * Kept so unbind can still detach the click listener after the holder's own field has been
   * nulled.
   */
  private View viewTvScore;

  @UiThread
  public ScoringGridAdapter$ViewHolder_ViewBinding(final ScoringGridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_score, "field 'mTvScore' and method 'onClick'");
    target.mTvScore = Utils.castView(view, R.id.tv_score, "field 'mTvScore'", TextView.class);
    viewTvScore = view;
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
    ScoringGridAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvScore = null;

    viewTvScore.setOnClickListener(null);
    viewTvScore = null;
  }
}
