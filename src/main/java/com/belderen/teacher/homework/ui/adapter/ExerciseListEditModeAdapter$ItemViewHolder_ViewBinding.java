/*
 * Connects an exercise row holder to its layout. The constructor finds each required view by id,
 * casts it to the field's declared type and stores it in the holder. It also routes clicks, long
 * clicks and checkbox changes on two of those views to the holder's own handlers. Those two views
 * are kept in fields so that unbind can detach their listeners after nulling the holder's fields.
 * unbind works once and throws when called again.
 */
package com.belderen.teacher.homework.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.belderen.teacher.R;

public class ExerciseListEditModeAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ExerciseListEditModeAdapter.ItemViewHolder target;

  private View viewItemContainer;

  private View viewItemSelect;

  @UiThread
  public ExerciseListEditModeAdapter$ItemViewHolder_ViewBinding(final ExerciseListEditModeAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.mRtExerciseMainContent = Utils.findRequiredViewAsType(source, R.id.rt_exercise_main_content, "field 'mRtExerciseMainContent'", FlexibleRichTextView.class);
    target.mLlSbOptionContainer = Utils.findRequiredViewAsType(source, R.id.ll_sb_option_container, "field 'mLlSbOptionContainer'", LinearLayout.class);
    target.mLlExerciseContentContainer = Utils.findRequiredViewAsType(source, R.id.ll_exercise_content_container, "field 'mLlExerciseContentContainer'", LinearLayout.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
    target.mRbDifficultDegree = Utils.findRequiredViewAsType(source, R.id.rb_difficult_degree, "field 'mRbDifficultDegree'", RatingBar.class);
    target.mLlExerciseSubjectContainer = Utils.findRequiredViewAsType(source, R.id.ll_exercise_subject_container, "field 'mLlExerciseSubjectContainer'", LinearLayout.class);
    target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    // One lookup serves the field and both handlers, which is why the description names all three.
    // The raw view is kept so that unbind can remove the listeners.
    viewItemContainer = Utils.findRequiredView(source, R.id.rl_exercise_item_container, "field 'mRlExerciseItemContainer', method 'onClick', and method 'onLongClick'");
    target.mRlExerciseItemContainer = Utils.castView(viewItemContainer, R.id.rl_exercise_item_container, "field 'mRlExerciseItemContainer'", RelativeLayout.class);
    // Clicks pass through Butter Knife's debouncing listener, which drops further clicks until its
    // re-enable, posted to the main thread, has run. Clicks that get through reach the holder's
    // onClick.
    viewItemContainer.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The holder's return value is passed through, so a long click is consumed only when the
    // holder reports that it handled it.
    viewItemContainer.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View view) {
        return target.onLongClick(view);
      }
    });
    viewItemSelect = Utils.findRequiredView(source, R.id.cb_exercise_item_select, "field 'mCbExerciseItemSelect' and method 'onCheckedChanged'");
    target.mCbExerciseItemSelect = Utils.castView(viewItemSelect, R.id.cb_exercise_item_select, "field 'mCbExerciseItemSelect'", CheckBox.class);
    ((CompoundButton) viewItemSelect).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onCheckedChanged(button, checked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first makes a repeated call throw "Bindings already cleared." rather than
    // touch views that were already released.
    ExerciseListEditModeAdapter.ItemViewHolder target = this.target;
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

    // Listeners are removed before the view references are dropped, so these views no longer call
    // back into the holder after unbinding.
    viewItemContainer.setOnClickListener(null);
    viewItemContainer.setOnLongClickListener(null);
    viewItemContainer = null;
    ((CompoundButton) viewItemSelect).setOnCheckedChangeListener(null);
    viewItemSelect = null;
  }
}
