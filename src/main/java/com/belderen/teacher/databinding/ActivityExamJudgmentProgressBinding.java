/*
 * Gives typed access to the views of the exam judgment progress layout. The inflate overloads
 * inflate R.layout.activity_exam_judgment_progress and pass the root to bind. bind resolves 14 ids
 * under the root and wraps the included divider in its own binding. It constructs the instance
 * only when every id is found; otherwise it throws with the resource name of the first id that was
 * missing.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.belderen.teacher.R;

/**
 * Instances come only from the static factories below, because the constructor is private.
 */
public final class ActivityExamJudgmentProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding for the included divider layout, not the include's root view.
   */
  @NonNull
  public final DividerStyle3Binding divider;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llTopContainer;

  /**
   * Typed as RoundCornerProgressBar, so the view under rcp_bar must be that class or a subclass of
   * it for bind to succeed.
   */
  @NonNull
  public final RoundCornerProgressBar rcpBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCurrentQuestionJudgmentProgress;

  @NonNull
  public final TextView tvJudgedNum;

  @NonNull
  public final TextView tvJudgmentProgress;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvStatusLabel;

  @NonNull
  public final TextView tvUnJudgedNum;

  private ActivityExamJudgmentProgressBinding(@NonNull LinearLayout rootView,
      @NonNull DividerStyle3Binding divider, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llTopContainer, @NonNull RoundCornerProgressBar rcpBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvContinue, @NonNull TextView tvCount,
      @NonNull TextView tvCurrentQuestionJudgmentProgress, @NonNull TextView tvJudgedNum,
      @NonNull TextView tvJudgmentProgress, @NonNull TextView tvProgress, @NonNull TextView tvRate,
      @NonNull TextView tvStatusLabel, @NonNull TextView tvUnJudgedNum) {
    this.rootView = rootView;
    this.divider = divider;
    this.llContainer = llContainer;
    this.llTopContainer = llTopContainer;
    this.rcpBar = rcpBar;
    this.recyclerView = recyclerView;
    this.tvContinue = tvContinue;
    this.tvCount = tvCount;
    this.tvCurrentQuestionJudgmentProgress = tvCurrentQuestionJudgmentProgress;
    this.tvJudgedNum = tvJudgedNum;
    this.tvJudgmentProgress = tvJudgmentProgress;
    this.tvProgress = tvProgress;
    this.tvRate = tvRate;
    this.tvStatusLabel = tvStatusLabel;
    this.tvUnJudgedNum = tvUnJudgedNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamJudgmentProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and attach false; the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamJudgmentProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the root is added to the parent below, and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_exam_judgment_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamJudgmentProgressBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    // The lookups run in field order, so when several views are missing, only the earliest one in
    // this sequence is reported.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }
      // The divider's binding is built right after its lookup succeeds, before the remaining ids
      // are checked.
      DividerStyle3Binding binding_divider = DividerStyle3Binding.bind(divider);

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      LinearLayout llTopContainer = rootView.findViewById(id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.rcp_bar;
      RoundCornerProgressBar rcpBar = rootView.findViewById(id);
      if (rcpBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = rootView.findViewById(id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_current_question_judgment_progress;
      TextView tvCurrentQuestionJudgmentProgress = rootView.findViewById(id);
      if (tvCurrentQuestionJudgmentProgress == null) {
        break missingId;
      }

      id = R.id.tv_judged_num;
      TextView tvJudgedNum = rootView.findViewById(id);
      if (tvJudgedNum == null) {
        break missingId;
      }

      id = R.id.tv_judgment_progress;
      TextView tvJudgmentProgress = rootView.findViewById(id);
      if (tvJudgmentProgress == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = rootView.findViewById(id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_status_label;
      TextView tvStatusLabel = rootView.findViewById(id);
      if (tvStatusLabel == null) {
        break missingId;
      }

      id = R.id.tv_un_judged_num;
      TextView tvUnJudgedNum = rootView.findViewById(id);
      if (tvUnJudgedNum == null) {
        break missingId;
      }

      // All 14 views were found. The cast requires the layout's root to be a LinearLayout,
      // otherwise it throws ClassCastException.
      return new ActivityExamJudgmentProgressBinding((LinearLayout) rootView, binding_divider,
          llContainer, llTopContainer, rcpBar, recyclerView, tvContinue, tvCount,
          tvCurrentQuestionJudgmentProgress, tvJudgedNum, tvJudgmentProgress, tvProgress, tvRate,
          tvStatusLabel, tvUnJudgedNum);
    }
    // Turns the failing integer id into its package:type/entry name, for example one ending in
    // id/tv_un_judged_num, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
