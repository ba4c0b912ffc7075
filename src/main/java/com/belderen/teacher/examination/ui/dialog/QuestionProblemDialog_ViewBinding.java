/*
 * Connects the dialog layout's views to QuestionProblemDialog's fields and routes clicks from the
 * five category views, the close icon and the OK button to its onClick. The constructor looks up
 * each id in the source view, assigns the typed fields, and keeps its own reference to every
 * clickable view so that unbind can detach the listeners. unbind clears both sides and may run
 * only once.
 */
package com.belderen.teacher.examination.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class QuestionProblemDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private QuestionProblemDialog target;

  private View viewAnswerDoubt;

  private View viewAnswerBlurring;

  private View viewAnswerFouling;

  private View viewDoubtCopy;

  private View viewOther;

  private View viewClose;

  private View viewOk;

  @UiThread
  public QuestionProblemDialog_ViewBinding(final QuestionProblemDialog target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws IllegalStateException if the layout lacks this id, and
    // the description string names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.tv_answer_doubt, "field 'mTvAnswerDoubt' and method 'onClick'");
    target.mTvAnswerDoubt = Utils.castView(view, R.id.tv_answer_doubt, "field 'mTvAnswerDoubt'", TextView.class);
    viewAnswerDoubt = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // OK cannot submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_answer_blurring, "field 'mTvAnswerBlurring' and method 'onClick'");
    target.mTvAnswerBlurring = Utils.castView(view, R.id.tv_answer_blurring, "field 'mTvAnswerBlurring'", TextView.class);
    viewAnswerBlurring = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_answer_fouling, "field 'mTvAnswerFouling' and method 'onClick'");
    target.mTvAnswerFouling = Utils.castView(view, R.id.tv_answer_fouling, "field 'mTvAnswerFouling'", TextView.class);
    viewAnswerFouling = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_doubt_copy, "field 'mTvDoubtCopy' and method 'onClick'");
    target.mTvDoubtCopy = Utils.castView(view, R.id.tv_doubt_copy, "field 'mTvDoubtCopy'", TextView.class);
    viewDoubtCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'mTvOther' and method 'onClick'");
    target.mTvOther = Utils.castView(view, R.id.tv_other, "field 'mTvOther'", TextView.class);
    viewOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remark field is bound by type but has no click handler, so it gets no listener and no
    // saved view reference.
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    // The close icon and OK button are bound only to onClick and have no field on the dialog, so
    // their references live only here.
    viewClose = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewClose.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewOk = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    viewOk.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionProblemDialog target = this.target;
    // A second unbind call throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above also rejects any call that comes after a partly completed
    // unbind.
    this.target = null;

    target.mTvAnswerDoubt = null;
    target.mTvAnswerBlurring = null;
    target.mTvAnswerFouling = null;
    target.mTvDoubtCopy = null;
    target.mTvOther = null;
    target.mEtRemark = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the dialog once unbinding is done.
    viewAnswerDoubt.setOnClickListener(null);
    viewAnswerDoubt = null;
    viewAnswerBlurring.setOnClickListener(null);
    viewAnswerBlurring = null;
    viewAnswerFouling.setOnClickListener(null);
    viewAnswerFouling = null;
    viewDoubtCopy.setOnClickListener(null);
    viewDoubtCopy = null;
    viewOther.setOnClickListener(null);
    viewOther = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
