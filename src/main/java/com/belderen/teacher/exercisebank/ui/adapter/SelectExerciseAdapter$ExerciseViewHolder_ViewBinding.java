/*
 * Connects a SelectExerciseAdapter.ExerciseViewHolder to its exercise-card views. The constructor
 * fills seven holder fields with required lookups, forwards checkbox state changes straight to the
 * holder's onCheckedChanged, and forwards taps on the card container through a debouncing listener
 * to its onClick. unbind clears those fields, detaches both listeners and throws if the bindings
 * were already cleared, so it must run at most once per binding.
 */
package com.belderen.teacher.exercisebank.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class SelectExerciseAdapter$ExerciseViewHolder_ViewBinding implements Unbinder {
  private SelectExerciseAdapter.ExerciseViewHolder target;

  /**
   * Both listener-bearing views are kept so unbind can detach their listeners; the container has
   * no holder field of its own.
   */
  private View viewCbSelectedExerciseOperation;

  private View viewLlExerciseItemContainer;

  @UiThread
  public SelectExerciseAdapter$ExerciseViewHolder_ViewBinding(
      final SelectExerciseAdapter.ExerciseViewHolder target, View source) {
    this.target = target;

    View view;
    target.mRtExerciseMainContent = Utils.findRequiredViewAsType(source, R.id.rt_exercise_main_content, "field 'mRtExerciseMainContent'", TextView.class);
    target.mLlSbOptionContainer = Utils.findRequiredViewAsType(source, R.id.ll_sb_option_container, "field 'mLlSbOptionContainer'", LinearLayout.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
    target.mTvDifficultRate = Utils.findRequiredViewAsType(source, R.id.tv_difficult_rate, "field 'mTvDifficultRate'", TextView.class);
    target.mRbDifficultDegree = Utils.findRequiredViewAsType(source, R.id.rb_difficult_degree, "field 'mRbDifficultDegree'", RatingBar.class);
    // The checkbox is both a field and a listener source, so one lookup serves both and the error
    // text names each.
    view = Utils.findRequiredView(source, R.id.cb_selected_exercise_operation, "field 'mCbSelectedExerciseOperation' and method 'onCheckedChanged'");
    target.mCbSelectedExerciseOperation = Utils.castView(view, R.id.cb_selected_exercise_operation, "field 'mCbSelectedExerciseOperation'", CheckBox.class);
    viewCbSelectedExerciseOperation = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Check changes are not debounced, so every state change, including a programmatic
        // setChecked, reaches the holder.
        target.onCheckedChanged(p0, p1);
      }
    });
    target.mTvExerciseIdForDebug = Utils.findRequiredViewAsType(source, R.id.tv_exercise_id_for_debug, "field 'mTvExerciseIdForDebug'", TextView.class);
    // The container is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.ll_exercise_item_container, "method 'onClick'");
    viewLlExerciseItemContainer = view;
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
    SelectExerciseAdapter.ExerciseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRtExerciseMainContent = null;
    target.mLlSbOptionContainer = null;
    target.mTvMore = null;
    target.mTvDifficultRate = null;
    target.mRbDifficultDegree = null;
    target.mCbSelectedExerciseOperation = null;
    target.mTvExerciseIdForDebug = null;

    ((CompoundButton) viewCbSelectedExerciseOperation).setOnCheckedChangeListener(null);
    viewCbSelectedExerciseOperation = null;
    // Listeners are detached after the holder fields are cleared so the views no longer call into
    // the released holder.
    viewLlExerciseItemContainer.setOnClickListener(null);
    viewLlExerciseItemContainer = null;
  }
}
