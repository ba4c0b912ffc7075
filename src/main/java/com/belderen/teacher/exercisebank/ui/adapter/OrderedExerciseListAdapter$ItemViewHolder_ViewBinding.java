/*
 * Binds the views of an ordered exercise item row into an ItemViewHolder and routes clicks on the
 * row container to the holder's onClick. The constructor finds each required view by ID, and for
 * the container also installs a debouncing click listener. It keeps that view so unbind() can
 * remove the listener after it nulls the holder's fields. unbind() can run only once per binding.
 */
package com.belderen.teacher.exercisebank.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class OrderedExerciseListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private OrderedExerciseListAdapter.ItemViewHolder target;

  /**
   * The container view that carries the click listener, kept only so unbind() can remove that
   * listener.
   */
  private View itemClickView;

  @UiThread
  public OrderedExerciseListAdapter$ItemViewHolder_ViewBinding(final OrderedExerciseListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.mRtExerciseMainContent = Utils.findRequiredViewAsType(source, R.id.rt_exercise_main_content, "field 'mRtExerciseMainContent'", TextView.class);
    target.mLlSbOptionContainer = Utils.findRequiredViewAsType(source, R.id.ll_sb_option_container, "field 'mLlSbOptionContainer'", LinearLayout.class);
    target.mLlExerciseContentContainer = Utils.findRequiredViewAsType(source, R.id.ll_exercise_content_container, "field 'mLlExerciseContentContainer'", LinearLayout.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
    target.mRbDifficultDegree = Utils.findRequiredViewAsType(source, R.id.rb_difficult_degree, "field 'mRbDifficultDegree'", RatingBar.class);
    target.mLlExerciseSubjectContainer = Utils.findRequiredViewAsType(source, R.id.ll_exercise_subject_container, "field 'mLlExerciseSubjectContainer'", LinearLayout.class);
    target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    // The container is looked up once and then used both as a field and as the click source, so if
    // it is missing the error names both the field and the onClick method.
    View view = Utils.findRequiredView(source, R.id.rl_exercise_item_container, "field 'mRlExerciseItemContainer' and method 'onClick'");
    target.mRlExerciseItemContainer = Utils.castView(view, R.id.rl_exercise_item_container, "field 'mRlExerciseItemContainer'", RelativeLayout.class);
    itemClickView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession after
    // the first, so one tap results in one call to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvExerciseIdForDebug = Utils.findRequiredViewAsType(source, R.id.tv_exercise_id_for_debug, "field 'mTvExerciseIdForDebug'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderedExerciseListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRtExerciseMainContent = null;
    target.mLlSbOptionContainer = null;
    target.mLlExerciseContentContainer = null;
    target.mTvMore = null;
    target.mRbDifficultDegree = null;
    target.mLlExerciseSubjectContainer = null;
    target.mVDivider = null;
    target.mRlExerciseItemContainer = null;
    target.mTvExerciseIdForDebug = null;

    // The listener is removed because its anonymous class holds the final target, and the view
    // would otherwise keep the holder reachable.
    itemClickView.setOnClickListener(null);
    itemClickView = null;
  }
}
