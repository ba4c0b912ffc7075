/*
 * Binds MarkingPreviewFragment's annotated view fields to views found under a given root, and
 * wires the left bottom button to the fragment's onClick. The constructor looks up each view as
 * required and typed, so a missing id or a wrong type fails at bind time. unbind nulls the fields
 * and detaches the listener, and it may run only once per binding.
 */
package com.belderen.teacher.homework.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.belderen.teacher.R;

public class MarkingPreviewFragment_ViewBinding implements Unbinder {
  private MarkingPreviewFragment target;

  /**
   * Held separately so unbind can still reach the button to detach its listener after the
   * fragment's field is nulled.
   */
  private View bottomBarLeftBtnView;

  @UiThread
  public MarkingPreviewFragment_ViewBinding(final MarkingPreviewFragment target, View source) {
    this.target = target;

    View view;
    target.mRtExerciseMainContent = Utils.findRequiredViewAsType(source, R.id.rt_exercise_main_content, "field 'mRtExerciseMainContent'", FlexibleRichTextView.class);
    target.mLlExerciseQuestionContentContainer = Utils.findRequiredViewAsType(source, R.id.ll_exercise_question_content_container, "field 'mLlExerciseQuestionContentContainer'", LinearLayout.class);
    target.mLlExerciseQuestionAnswerContainer = Utils.findRequiredViewAsType(source, R.id.ll_exercise_question_answer_container, "field 'mLlExerciseQuestionAnswerContainer'", LinearLayout.class);
    target.mLlExerciseQuestionAnalysisContainer = Utils.findRequiredViewAsType(source, R.id.ll_exercise_question_analysis_container, "field 'mLlExerciseQuestionAnalysisContainer'", LinearLayout.class);
    target.mRbDifficultDegree = Utils.findRequiredViewAsType(source, R.id.rb_difficult_degree, "field 'mRbDifficultDegree'", RatingBar.class);
    target.mLlDifficultDegreeContainer = Utils.findRequiredViewAsType(source, R.id.ll_difficult_degree_container, "field 'mLlDifficultDegreeContainer'", LinearLayout.class);
    target.mTvKnowledgePoint = Utils.findRequiredViewAsType(source, R.id.tv_knowledge_point, "field 'mTvKnowledgePoint'", TextView.class);
    target.mTvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'mTvSource'", TextView.class);
    // Found untyped first so the one view serves as both the typed field and the click target; the
    // description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_bottom_bar_left_btn, "field 'mTvBottomBarLeftBtn' and method 'onClick'");
    target.mTvBottomBarLeftBtn = Utils.castView(view, R.id.tv_bottom_bar_left_btn, "field 'mTvBottomBarLeftBtn'", TextView.class);
    bottomBarLeftBtnView = view;
    // DebouncingOnClickListener drops rapid repeat taps before forwarding to the fragment's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvBottomBarRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_bottom_bar_right_btn, "field 'mTvBottomBarRightBtn'", TextView.class);
    target.mRlBottomBarContainer = Utils.findRequiredViewAsType(source, R.id.rl_bottom_bar_container, "field 'mRlBottomBarContainer'", RelativeLayout.class);
    target.mLlMarkingPreviewContainer = Utils.findRequiredViewAsType(source, R.id.ll_marking_preview_container, "field 'mLlMarkingPreviewContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarkingPreviewFragment target = this.target;
    // The target is nulled before the fields are cleared, so a second call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRtExerciseMainContent = null;
    target.mLlExerciseQuestionContentContainer = null;
    target.mLlExerciseQuestionAnswerContainer = null;
    target.mLlExerciseQuestionAnalysisContainer = null;
    target.mRbDifficultDegree = null;
    target.mLlDifficultDegreeContainer = null;
    target.mTvKnowledgePoint = null;
    target.mTvSource = null;
    target.mTvBottomBarLeftBtn = null;
    target.mTvBottomBarRightBtn = null;
    target.mRlBottomBarContainer = null;
    target.mLlMarkingPreviewContainer = null;

    // Removing the listener drops the view's reference to the anonymous class, which in turn holds
    // the fragment.
    bottomBarLeftBtnView.setOnClickListener(null);
    bottomBarLeftBtnView = null;
  }
}
