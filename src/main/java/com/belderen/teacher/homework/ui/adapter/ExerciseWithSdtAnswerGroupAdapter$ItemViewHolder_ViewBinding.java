/*
 * Looks up the three views an exercise row needs: the main rich-text content, the question
 * container and the divider. It stores them in the item holder's fields, and unbind sets all three
 * back to null and releases the holder.
 */
package com.belderen.teacher.homework.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.belderen.teacher.R;

public class ExerciseWithSdtAnswerGroupAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ExerciseWithSdtAnswerGroupAdapter.ItemViewHolder target;

  @UiThread
  public ExerciseWithSdtAnswerGroupAdapter$ItemViewHolder_ViewBinding(
      ExerciseWithSdtAnswerGroupAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each typed lookup throws if the layout lacks the id or the view found has a different type.
    target.mRtExerciseMainContent = Utils.findRequiredViewAsType(source, R.id.rt_exercise_main_content, "field 'mRtExerciseMainContent'", FlexibleRichTextView.class);
    target.mLlExerciseQuestionContentContainer = Utils.findRequiredViewAsType(source, R.id.ll_exercise_question_content_container, "field 'mLlExerciseQuestionContentContainer'", LinearLayout.class);
    // The divider is fetched with findRequiredView, so it is stored as a plain View with no type
    // check.
    target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseWithSdtAnswerGroupAdapter.ItemViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRtExerciseMainContent = null;
    target.mLlExerciseQuestionContentContainer = null;
    target.mVDivider = null;
  }
}
