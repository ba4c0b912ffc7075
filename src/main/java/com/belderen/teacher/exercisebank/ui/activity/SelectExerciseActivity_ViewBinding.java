/*
 * Connects SelectExerciseActivity's annotated fields to views in its layout and sends clicks on
 * the three clickable views to its onClick. The constructor looks up and casts each view and
 * attaches debouncing listeners. unbind reverses this by nulling the fields and removing the
 * listeners, and may run only once.
 */
package com.belderen.teacher.exercisebank.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class SelectExerciseActivity_ViewBinding implements Unbinder {

  private SelectExerciseActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View viewSelectByDifficult;

  private View viewSelectByType;

  private View viewSelectedExercise;

  @UiThread
  public SelectExerciseActivity_ViewBinding(SelectExerciseActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectExerciseActivity_ViewBinding(final SelectExerciseActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is of the wrong type; the
    // description string names the field in that error.
    target.mTvSelectExerciseByDifficult = Utils.findRequiredViewAsType(source, R.id.tv_select_exercise_by_difficult, "field 'mTvSelectExerciseByDifficult'", TextView.class);
    target.mTvSelectExerciseByType = Utils.findRequiredViewAsType(source, R.id.tv_select_exercise_by_type, "field 'mTvSelectExerciseByType'", TextView.class);
    target.mRvExerciseList = Utils.findRequiredViewAsType(source, R.id.rv_exercise_list, "field 'mRvExerciseList'", RecyclerView.class);
    target.mSrlExerciseList = Utils.findRequiredViewAsType(source, R.id.srl_exercise_list, "field 'mSrlExerciseList'", SwipeRefreshLayout.class);
    target.mLlFooter = Utils.findRequiredViewAsType(source, R.id.ll_footer, "field 'mLlFooter'", LinearLayout.class);
    target.mIvSelectExerciseByDifficultArrow = Utils.findRequiredViewAsType(source, R.id.iv_select_exercise_by_difficult_arrow, "field 'mIvSelectExerciseByDifficultArrow'", ImageView.class);
    target.mIvSelectExerciseByTypeArrow = Utils.findRequiredViewAsType(source, R.id.iv_select_exercise_by_type_arrow, "field 'mIvSelectExerciseByTypeArrow'", ImageView.class);
    // This view is both a bound field and a click target, so it is found once, then cast and
    // wired.
    view = Utils.findRequiredView(source, R.id.tv_selected_exercise, "field 'mTvSelectedExercise' and method 'onClick'");
    target.mTvSelectedExercise = Utils.castView(view, R.id.tv_selected_exercise, "field 'mTvSelectedExercise'", TextView.class);
    viewSelectedExercise = view;
    // DebouncingOnClickListener drops repeated clicks that arrive too quickly, so a double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlTabContainer = Utils.findRequiredViewAsType(source, R.id.ll_tab_container, "field 'mLlTabContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_select_exercise_by_difficult, "method 'onClick'");
    viewSelectByDifficult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_exercise_by_type, "method 'onClick'");
    viewSelectByType = view;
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
    SelectExerciseActivity target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of clearing the
    // bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSelectExerciseByDifficult = null;
    target.mTvSelectExerciseByType = null;
    target.mRvExerciseList = null;
    target.mSrlExerciseList = null;
    target.mLlFooter = null;
    target.mIvSelectExerciseByDifficultArrow = null;
    target.mIvSelectExerciseByTypeArrow = null;
    target.mTvSelectedExercise = null;
    target.mLlTabContainer = null;

    // Removing listeners releases the anonymous classes that hold the target.
    viewSelectedExercise.setOnClickListener(null);
    viewSelectedExercise = null;
    viewSelectByDifficult.setOnClickListener(null);
    viewSelectByDifficult = null;
    viewSelectByType.setOnClickListener(null);
    viewSelectByType = null;
  }
}
