/*
 * Connects a TutorViewHolder to the views of its row layout and later removes that link. The
 * constructor looks up each view by id under the given root and stores it in the holder's fields.
 * It also wires the check label and the exercise container so that a tap on either calls the
 * holder's onClick. It keeps those two clicked views itself, so unbind can detach their listeners
 * after it has nulled every holder field. unbind may run at most once.
 */
package com.belderen.teacher.tutor.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.belderen.teacher.R;

public class TutorListRecyclerAdapter$TutorViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the binding as cleared.
   */
  private TutorListRecyclerAdapter.TutorViewHolder mTarget;

  private View mCheckView;

  private View mContainerView;

  @UiThread
  public TutorListRecyclerAdapter$TutorViewHolder_ViewBinding(
      final TutorListRecyclerAdapter.TutorViewHolder target, View source) {
    this.mTarget = target;

    View view;
    target.mIvRedCircle = Utils.findRequiredViewAsType(source, R.id.iv_red_circle, "field 'mIvRedCircle'", ImageView.class);
    target.mTvProblemSubject = Utils.findRequiredViewAsType(source, R.id.tv_problem_subject, "field 'mTvProblemSubject'", TextView.class);
    target.mRtExerciseMainContent = Utils.findRequiredViewAsType(source, R.id.rt_exercise_main_content, "field 'mRtExerciseMainContent'", FlexibleRichTextView.class);
    target.mLlSbOptionContainer = Utils.findRequiredViewAsType(source, R.id.ll_sb_option_container, "field 'mLlSbOptionContainer'", LinearLayout.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
    // One lookup serves both the field and the click listener, so the view is fetched untyped
    // first and then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_check, "field 'mTvCheck' and method 'onClick'");
    target.mTvCheck = Utils.castView(view, R.id.tv_check, "field 'mTvCheck'", TextView.class);
    // Kept so unbind can remove this listener after the holder's own field has been set to null.
    mCheckView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the pending
    // one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
    // The container has no field on the holder; only its click is bound, and the view is kept here
    // for unbind.
    view = Utils.findRequiredView(source, R.id.ll_exercise_content_container, "method 'onClick'");
    mContainerView = view;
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
    TutorListRecyclerAdapter.TutorViewHolder target = this.mTarget;
    // A second unbind fails here rather than working on fields that are already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.mTarget = null;

    target.mIvRedCircle = null;
    target.mTvProblemSubject = null;
    target.mRtExerciseMainContent = null;
    target.mLlSbOptionContainer = null;
    target.mIvAvatar = null;
    target.mTvDetail = null;
    target.mTvCheck = null;
    target.mTvMore = null;

    // Listeners are removed through the kept views because the check label's holder field is
    // already null and the container never had a field.
    mCheckView.setOnClickListener(null);
    mCheckView = null;
    mContainerView.setOnClickListener(null);
    mContainerView = null;
  }
}
