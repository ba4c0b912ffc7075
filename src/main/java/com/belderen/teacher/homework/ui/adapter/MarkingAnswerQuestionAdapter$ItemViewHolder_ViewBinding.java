/*
 * Binds the index text view of a MarkingAnswerQuestionAdapter item holder and routes taps on the
 * row container to the holder's onClick. The container view is kept so unbind can detach the
 * listener.
 */
package com.belderen.teacher.homework.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class MarkingAnswerQuestionAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MarkingAnswerQuestionAdapter.ItemViewHolder target;

  private View llMarkingAnswerQuestion;

  @UiThread
  public MarkingAnswerQuestionAdapter$ItemViewHolder_ViewBinding(final MarkingAnswerQuestionAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mTvQuestionIndex = Utils.findRequiredViewAsType(source, R.id.tv_question_index, "field 'mTvQuestionIndex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_marking_answer_question, "method 'onClick'");
    llMarkingAnswerQuestion = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, so a quick double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MarkingAnswerQuestionAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvQuestionIndex = null;

    // Removing the listener drops the anonymous class's reference to the holder before the view
    // reference is cleared.
    llMarkingAnswerQuestion.setOnClickListener(null);
    llMarkingAnswerQuestion = null;
  }
}
