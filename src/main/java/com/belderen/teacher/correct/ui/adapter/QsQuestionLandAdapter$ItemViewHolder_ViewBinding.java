/*
 * Binds one question row: it finds the index text view in the row, stores it in the holder, and
 * forwards its debounced clicks to the holder's onClick. unbind nulls that field and removes the
 * listener. A second call throws because target is cleared first.
 */
package com.belderen.teacher.correct.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;
import com.belderen.teacher.view.CustomTextView;

public class QsQuestionLandAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private QsQuestionLandAdapter.ItemViewHolder target;

  private View viewQsQuestionIndex;

  @UiThread
  public QsQuestionLandAdapter$ItemViewHolder_ViewBinding(
      final QsQuestionLandAdapter.ItemViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_qs_question_index, "field 'mTvQsQuestionIndex' and method 'onClick'");
    target.mTvQsQuestionIndex = Utils.castView(view, R.id.tv_qs_question_index, "field 'mTvQsQuestionIndex'", CustomTextView.class);
    viewQsQuestionIndex = view;
    // Routing the click through the holder lets its onClick read the row's layout position at
    // click time, instead of a position captured here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QsQuestionLandAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvQsQuestionIndex = null;

    viewQsQuestionIndex.setOnClickListener(null);
    viewQsQuestionIndex = null;
  }
}
