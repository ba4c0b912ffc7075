/*
 * Connects the exercise item holder to its row view. The constructor looks up eight required views
 * by id and stores each in the matching holder field, throwing if one is missing or has the wrong
 * type. unbind() nulls all eight fields so the holder keeps no view references. It may run only
 * once, because a second call finds target already null and throws.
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
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class SortExerciseGroupListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SortExerciseGroupListAdapter.ItemViewHolder target;

  @UiThread
  public SortExerciseGroupListAdapter$ItemViewHolder_ViewBinding(
      SortExerciseGroupListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // The quoted field name appears in the exception message if this view is missing or is not a
    // TextView.
    target.mRtExerciseMainContent = Utils.findRequiredViewAsType(source, R.id.rt_exercise_main_content, "field 'mRtExerciseMainContent'", TextView.class);
    target.mLlSbOptionContainer = Utils.findRequiredViewAsType(source, R.id.ll_sb_option_container, "field 'mLlSbOptionContainer'", LinearLayout.class);
    target.mLlExerciseContentContainer = Utils.findRequiredViewAsType(source, R.id.ll_exercise_content_container, "field 'mLlExerciseContentContainer'", LinearLayout.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
    target.mRbDifficultDegree = Utils.findRequiredViewAsType(source, R.id.rb_difficult_degree, "field 'mRbDifficultDegree'", RatingBar.class);
    target.mLlExerciseSubjectContainer = Utils.findRequiredViewAsType(source, R.id.ll_exercise_subject_container, "field 'mLlExerciseSubjectContainer'", LinearLayout.class);
    // The divider is kept as a plain View, so only its presence is checked, not its type.
    target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mRlExerciseItemContainer = Utils.findRequiredViewAsType(source, R.id.rl_exercise_item_container, "field 'mRlExerciseItemContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortExerciseGroupListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call fails at the check above.
    this.target = null;

    target.mRtExerciseMainContent = null;
    target.mLlSbOptionContainer = null;
    target.mLlExerciseContentContainer = null;
    target.mTvMore = null;
    target.mRbDifficultDegree = null;
    target.mLlExerciseSubjectContainer = null;
    target.mVDivider = null;
    target.mRlExerciseItemContainer = null;
  }
}
