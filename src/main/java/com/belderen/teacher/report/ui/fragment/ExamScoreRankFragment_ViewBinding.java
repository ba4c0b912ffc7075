/*
 * Connects ExamScoreRankFragment to its layout. The constructor looks up five required views by id
 * into the fragment's fields and routes clicks on the modify button through a debouncing listener
 * to the fragment's onClick. unbind clears those fields and the listener, and it may run only
 * once.
 */
package com.belderen.teacher.report.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cleveroad.adaptivetablelayout.AdaptiveTableLayout;
import com.cpoopc.scrollablelayoutlib.ScrollableLayout;
import com.belderen.teacher.R;

public class ExamScoreRankFragment_ViewBinding implements Unbinder {
  private ExamScoreRankFragment target;

  private View modifyView;

  @UiThread
  public ExamScoreRankFragment_ViewBinding(final ExamScoreRankFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws at bind time if the layout lacks the id or the view has
    // another type, and the message names the field.
    target.mTvExamName = Utils.findRequiredViewAsType(source, R.id.tv_exam_name, "field 'mTvExamName'", TextView.class);
    target.mScrollLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'mScrollLayout'", ScrollableLayout.class);
    target.mLlExamName = Utils.findRequiredViewAsType(source, R.id.ll_exam_name, "field 'mLlExamName'", LinearLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mTableLayout = Utils.findRequiredViewAsType(source, R.id.tableLayout, "field 'mTableLayout'", AdaptiveTableLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_modify, "method 'onClick'");
    modifyView = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so one tap
    // opens PreviousExamActivity once.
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
    ExamScoreRankFragment target = this.target;
    // A second call throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvExamName = null;
    target.mScrollLayout = null;
    target.mLlExamName = null;
    target.mEtSearch = null;
    target.mTableLayout = null;

    // Removing the listener stops the view from keeping this binding and the fragment reachable
    // after unbind.
    modifyView.setOnClickListener(null);
    modifyView = null;
  }
}
