/*
 * Binds ExerciseListEditModeActivity's annotated view fields to views found under a source view,
 * and routes clicks on the operation view to the activity's onClick. unbind clears the fields and
 * the listener and may be called only once.
 */
package com.belderen.teacher.exercisebank.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ExerciseListEditModeActivity_ViewBinding implements Unbinder {
  private ExerciseListEditModeActivity target;

  /**
   * Kept so unbind can detach the click listener from it.
   */
  private View operationView;

  @UiThread
  public ExerciseListEditModeActivity_ViewBinding(ExerciseListEditModeActivity target) {
    // The single-argument form looks views up in the activity window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExerciseListEditModeActivity_ViewBinding(final ExerciseListEditModeActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_operation, "field 'mTvOperation' and method 'onClick'");
    target.mTvOperation = Utils.castView(view, R.id.tv_operation, "field 'mTvOperation'", TextView.class);
    operationView = view;
    // The debouncing wrapper passes the clicked view on unchanged, so onClick's id switch matches
    // R.id.tv_operation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvExerciseList = Utils.findRequiredViewAsType(source, R.id.rv_exercise_list, "field 'mRvExerciseList'", RecyclerView.class);
    target.mLlExerciseListContainer = Utils.findRequiredViewAsType(source, R.id.ll_exercise_list_container, "field 'mLlExerciseListContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseListEditModeActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOperation = null;
    target.mRvExerciseList = null;
    target.mLlExerciseListContainer = null;

    operationView.setOnClickListener(null);
    operationView = null;
  }
}
