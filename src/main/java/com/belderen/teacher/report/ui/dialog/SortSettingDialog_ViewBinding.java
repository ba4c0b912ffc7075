/*
 * Binds SortSettingDialog to its layout. The two sort rows are stored on the dialog as TextViews
 * and made clickable, while OK and Cancel are only made clickable; all four forward debounced
 * clicks to the dialog's onClick. unbind, which the dialog calls from onDismiss, clears target and
 * both row fields and detaches every listener. A second call throws IllegalStateException, which
 * the dialog catches.
 */
package com.belderen.teacher.report.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class SortSettingDialog_ViewBinding implements Unbinder {
  private SortSettingDialog target;

  private View viewBtnOk;

  private View viewBtnCancel;

  private View viewQuestionNoSort;

  private View viewQuestionRateSort;

  @UiThread
  public SortSettingDialog_ViewBinding(final SortSettingDialog target, View source) {
    this.target = target;

    View view;
    // Each row is looked up once and then cast, so the same view both fills the field and receives
    // the listener. castView throws, naming the field, if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_question_no_sort, "field 'mTvQuestionNoSort' and method 'onClick'");
    target.mTvQuestionNoSort = Utils.castView(view, R.id.tv_question_no_sort, "field 'mTvQuestionNoSort'", TextView.class);
    viewQuestionNoSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_question_rate_sort, "field 'mTvQuestionRateSort' and method 'onClick'");
    target.mTvQuestionRateSort = Utils.castView(view, R.id.tv_question_rate_sort, "field 'mTvQuestionRateSort'", TextView.class);
    viewQuestionRateSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    viewBtnCancel = view;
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
    // The local copy keeps the dialog reachable so its fields can still be cleared after
    // this.target is nulled.
    SortSettingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvQuestionNoSort = null;
    target.mTvQuestionRateSort = null;

    viewQuestionNoSort.setOnClickListener(null);
    viewQuestionNoSort = null;
    viewQuestionRateSort.setOnClickListener(null);
    viewQuestionRateSort = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}
