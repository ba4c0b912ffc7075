/*
 * Binds the activity's six view fields from a root view and connects three of them (the edit
 * button and both bottom-bar buttons) to the activity's onClick. Their listeners are debouncing
 * ones. unbind clears the fields and listeners, and it can run only once.
 */
package com.belderen.teacher.exercisebank.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class OrderedExerciseListActivity_ViewBinding implements Unbinder {
  private OrderedExerciseListActivity target;

  private View operationView;

  private View bottomBarLeftBtnView;

  private View bottomBarRightBtnView;

  @UiThread
  public OrderedExerciseListActivity_ViewBinding(OrderedExerciseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A required lookup that finds no view, or a view of the wrong type, throws. The description
   * string names the field or method, so the error points to it.
   */
  @UiThread
  public OrderedExerciseListActivity_ViewBinding(final OrderedExerciseListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRvExerciseList = Utils.findRequiredViewAsType(source, R.id.rv_exercise_list, "field 'mRvExerciseList'", RecyclerView.class);
    target.mLlExerciseListContainer = Utils.findRequiredViewAsType(source, R.id.ll_exercise_list_container, "field 'mLlExerciseListContainer'", LinearLayout.class);
    // Keeps the view in a field, so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.tv_operation, "field 'mTvOperation' and method 'onClick'");
    target.mTvOperation = Utils.castView(view, R.id.tv_operation, "field 'mTvOperation'", TextView.class);
    operationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_bar_left_btn, "field 'mTvBottomBarLeftBtn' and method 'onClick'");
    target.mTvBottomBarLeftBtn = Utils.castView(view, R.id.tv_bottom_bar_left_btn, "field 'mTvBottomBarLeftBtn'", TextView.class);
    bottomBarLeftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_bar_right_btn, "field 'mTvBottomBarRightBtn' and method 'onClick'");
    target.mTvBottomBarRightBtn = Utils.castView(view, R.id.tv_bottom_bar_right_btn, "field 'mTvBottomBarRightBtn'", TextView.class);
    bottomBarRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlBottomBarContainer = Utils.findRequiredViewAsType(source, R.id.rl_bottom_bar_container, "field 'mRlBottomBarContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared first, so a second call throws instead of unbinding twice.
    OrderedExerciseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvExerciseList = null;
    target.mLlExerciseListContainer = null;
    target.mTvOperation = null;
    target.mTvBottomBarLeftBtn = null;
    target.mTvBottomBarRightBtn = null;
    target.mRlBottomBarContainer = null;

    operationView.setOnClickListener(null);
    operationView = null;
    bottomBarLeftBtnView.setOnClickListener(null);
    bottomBarLeftBtnView = null;
    bottomBarRightBtnView.setOnClickListener(null);
    bottomBarRightBtnView = null;
  }
}
