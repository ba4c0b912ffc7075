/*
 * Wires a SelectExerciseCountAdapter.ViewHolder to its row layout. The constructor finds the name,
 * available-count and selected-count text views and the minus and plus buttons inside source, and
 * stores them in the holder's fields. Taps on both buttons go to the holder's onClick. unbind
 * reverses this and may run only once per instance.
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

public class SelectExerciseCountAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SelectExerciseCountAdapter.ViewHolder target;

  /**
   * Kept so unbind can still detach the click listener after target's fields are cleared.
   */
  private View plusView;

  private View minusView;

  @UiThread
  public SelectExerciseCountAdapter$ViewHolder_ViewBinding(final SelectExerciseCountAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.mTvExerciseTypeName = Utils.findRequiredViewAsType(source, R.id.tv_exercise_type_name, "field 'mTvExerciseTypeName'", TextView.class);
    target.mTvExerciseTypeCount = Utils.findRequiredViewAsType(source, R.id.tv_exercise_type_count, "field 'mTvExerciseTypeCount'", TextView.class);
    // One lookup serves both the field and the click handler, and findRequiredView fails at once
    // if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.iv_minus, "field 'mIvMinus' and method 'onClick'");
    target.mIvMinus = Utils.castView(view, R.id.iv_minus, "field 'mIvMinus'", TextView.class);
    minusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvSelectedCount = Utils.findRequiredViewAsType(source, R.id.tv_selected_count, "field 'mTvSelectedCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_plus, "field 'mIvPlus' and method 'onClick'");
    target.mIvPlus = Utils.castView(view, R.id.iv_plus, "field 'mIvPlus'", TextView.class);
    plusView = view;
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
    SelectExerciseCountAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvExerciseTypeName = null;
    target.mTvExerciseTypeCount = null;
    target.mIvMinus = null;
    target.mTvSelectedCount = null;
    target.mIvPlus = null;

    // Removing the listeners drops the anonymous classes' reference to the holder.
    minusView.setOnClickListener(null);
    minusView = null;
    plusView.setOnClickListener(null);
    plusView = null;
  }
}
