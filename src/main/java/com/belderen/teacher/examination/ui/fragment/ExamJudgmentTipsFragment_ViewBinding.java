/*
 * Binds ExamJudgmentTipsFragment to its layout. It finds four views and stores them in the
 * fragment's fields, and it wires the ll_container view to the fragment's onClick through a
 * debouncing listener. unbind clears the fields and detaches that listener.
 */
package com.belderen.teacher.examination.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ExamJudgmentTipsFragment_ViewBinding implements Unbinder {
  private ExamJudgmentTipsFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View containerView;

  @UiThread
  public ExamJudgmentTipsFragment_ViewBinding(final ExamJudgmentTipsFragment target, View source) {
    this.target = target;

    View view;
    target.mLoading = Utils.findRequiredView(source, R.id.loading, "field 'mLoading'");
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    target.mIvLabel = Utils.findRequiredViewAsType(source, R.id.iv_label, "field 'mIvLabel'", ImageView.class);
    target.mBtnDo = Utils.findRequiredViewAsType(source, R.id.btn_do, "field 'mBtnDo'", Button.class);
    view = Utils.findRequiredView(source, R.id.ll_container, "method 'onClick'");
    containerView = view;
    // The debouncing listener collapses clicks that arrive in the same frame into one onClick
    // call, so a quick double tap posts one PanelActionFlag.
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
    ExamJudgmentTipsFragment target = this.target;
    // A second unbind throws, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoading = null;
    target.mTvMessage = null;
    target.mIvLabel = null;
    target.mBtnDo = null;

    // Detaching the listener stops the container view from calling onClick on the fragment after
    // unbind.
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
