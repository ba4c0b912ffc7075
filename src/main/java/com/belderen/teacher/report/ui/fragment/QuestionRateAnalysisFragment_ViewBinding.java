/*
 * Binds QuestionRateAnalysisFragment's container, two title labels, divider and recycler view from
 * the given view tree, failing fast if any is missing; unbind clears these fields and may run only
 * once.
 */
package com.belderen.teacher.report.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class QuestionRateAnalysisFragment_ViewBinding implements Unbinder {
  private QuestionRateAnalysisFragment target;

  /**
   * source is the view tree searched; each lookup throws if its id is absent or the view has a
   * different type.
   */
  @UiThread
  public QuestionRateAnalysisFragment_ViewBinding(QuestionRateAnalysisFragment target,
      View source) {
    this.target = target;

    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    target.mTvExamInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_exam_info_title, "field 'mTvExamInfoTitle'", TextView.class);
    target.mTvKnowledgeTitle = Utils.findRequiredViewAsType(source, R.id.tv_knowledge_title, "field 'mTvKnowledgeTitle'", TextView.class);
    // The divider is bound as a plain View, so only its presence is checked, not its type.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionRateAnalysisFragment target = this.target;
    // Guards against a second unbind after the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlContainer = null;
    target.mTvExamInfoTitle = null;
    target.mTvKnowledgeTitle = null;
    target.mLine = null;
    target.mRecyclerView = null;
  }
}
