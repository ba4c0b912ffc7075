/*
 * Wires an ExerciseListEditModeAdapter.ItemViewHolder to its item layout. The constructor fills
 * each view field of the holder from the given root view, and fails if a required id is missing or
 * has the wrong type. It also routes clicks, long clicks and checkbox changes to the holder's own
 * handler methods. The two views that get listeners are kept here, so unbind can detach those
 * listeners after nulling the holder's fields. unbind works once per binding.
 */
package com.belderen.teacher.exercisebank.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

public class ExerciseListEditModeAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ExerciseListEditModeAdapter.ItemViewHolder target;

  /**
   * Kept so unbind can remove the checked-change listener from the checkbox.
   */
  private View itemSelectView;

  /**
   * Kept so unbind can remove the click and long-click listeners.
   */
  private View itemContainerView;

  @UiThread
  public ExerciseListEditModeAdapter$ItemViewHolder_ViewBinding(final ExerciseListEditModeAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mRtExerciseMainContent = Utils.findRequiredViewAsType(source, R.id.rt_exercise_main_content, "field 'mRtExerciseMainContent'", TextView.class);
    target.mLlSbOptionContainer = Utils.findRequiredViewAsType(source, R.id.ll_sb_option_container, "field 'mLlSbOptionContainer'", LinearLayout.class);
    target.mLlExerciseContentContainer = Utils.findRequiredViewAsType(source, R.id.ll_exercise_content_container, "field 'mLlExerciseContentContainer'", LinearLayout.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
    target.mRbDifficultDegree = Utils.findRequiredViewAsType(source, R.id.rb_difficult_degree, "field 'mRbDifficultDegree'", RatingBar.class);
    target.mLlExerciseSubjectContainer = Utils.findRequiredViewAsType(source, R.id.ll_exercise_subject_container, "field 'mLlExerciseSubjectContainer'", LinearLayout.class);
    target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    // The item container is both a bound field and the source of two events. It is fetched once as
    // a plain View, cast for the field, then given both listeners.
    view = Utils.findRequiredView(source, R.id.rl_exercise_item_container, "field 'mRlExerciseItemContainer', method 'onClick', and method 'onLongClick'");
    target.mRlExerciseItemContainer = Utils.castView(view, R.id.rl_exercise_item_container, "field 'mRlExerciseItemContainer'", RelativeLayout.class);
    itemContainerView = view;
    // The debouncing listener ignores a click that follows another too closely, then calls the
    // holder's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The holder's return value decides whether the long press is consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick(p0);
      }
    });
    // The checkbox is cast to CompoundButton to attach a change listener that forwards both the
    // button and its new checked state.
    view = Utils.findRequiredView(source, R.id.cb_exercise_item_select, "field 'mCbExerciseItemSelect' and method 'onCheckedChanged'");
    target.mCbExerciseItemSelect = Utils.castView(view, R.id.cb_exercise_item_select, "field 'mCbExerciseItemSelect'", CheckBox.class);
    itemSelectView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseListEditModeAdapter.ItemViewHolder target = this.target;
    // target was set to null by the first unbind, so a repeated call stops here.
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
    target.mCbExerciseItemSelect = null;

    // Removing the listeners stops these views from calling into the released holder.
    itemContainerView.setOnClickListener(null);
    itemContainerView.setOnLongClickListener(null);
    itemContainerView = null;
    ((CompoundButton) itemSelectView).setOnCheckedChangeListener(null);
    itemSelectView = null;
  }
}
