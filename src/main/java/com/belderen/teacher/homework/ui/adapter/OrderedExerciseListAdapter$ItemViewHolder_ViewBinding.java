/*
 * Wires an exercise row's holder to its views: each field is found by id under the row's root, and
 * the item container also gets a click listener that forwards to the holder's onClick. The
 * constructor must run before the holder's fields are read. unbind reverses it by nulling every
 * field, detaching the listener and clearing the holder reference, and it throws
 * IllegalStateException if called again.
 */
package com.belderen.teacher.homework.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.belderen.teacher.R;

public class OrderedExerciseListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private OrderedExerciseListAdapter.ItemViewHolder target;

  /**
   * Kept separately because unbind nulls the holder's container field before it removes the click
   * listener from this same view.
   */
  private View itemContainerView;

  @UiThread
  public OrderedExerciseListAdapter$ItemViewHolder_ViewBinding(
      final OrderedExerciseListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.mRtExerciseMainContent = Utils.findRequiredViewAsType(source, R.id.rt_exercise_main_content, "field 'mRtExerciseMainContent'", FlexibleRichTextView.class);
    target.mLlSbOptionContainer = Utils.findRequiredViewAsType(source, R.id.ll_sb_option_container, "field 'mLlSbOptionContainer'", LinearLayout.class);
    target.mLlExerciseContentContainer = Utils.findRequiredViewAsType(source, R.id.ll_exercise_content_container, "field 'mLlExerciseContentContainer'", LinearLayout.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
    target.mRbDifficultDegree = Utils.findRequiredViewAsType(source, R.id.rb_difficult_degree, "field 'mRbDifficultDegree'", RatingBar.class);
    target.mLlExerciseSubjectContainer = Utils.findRequiredViewAsType(source, R.id.ll_exercise_subject_container, "field 'mLlExerciseSubjectContainer'", LinearLayout.class);
    target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    // Looked up once and used twice, cast for the field below and used as the click target, so the
    // description names both uses when the id is missing.
    itemContainerView = Utils.findRequiredView(source, R.id.rl_exercise_item_container, "field 'mRlExerciseItemContainer' and method 'onClick'");
    target.mRlExerciseItemContainer = Utils.castView(itemContainerView, R.id.rl_exercise_item_container, "field 'mRlExerciseItemContainer'", RelativeLayout.class);
    ((View) itemContainerView).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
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

    // Detached so the view no longer keeps the anonymous listener, which captures target, after
    // the bindings are cleared.
    itemContainerView.setOnClickListener(null);
    itemContainerView = null;
  }
}
