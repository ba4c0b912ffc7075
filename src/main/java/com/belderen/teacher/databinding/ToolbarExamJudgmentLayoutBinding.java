/*
 * Binds the toolbar_exam_judgment_layout layout: an AppBarLayout root with a Toolbar, three arrow
 * images, three LinearLayouts and five TextViews, all reachable as typed fields. inflate produces
 * the tree, then bind resolves each of the twelve children by id and returns a binding only if
 * every lookup succeeds. Otherwise it throws, naming the first absent id, so callers never see a
 * binding with null fields.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.belderen.teacher.R;

public final class ToolbarExamJudgmentLayoutBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout root;

  /**
   * References the root itself, so appbarLayout and getRoot return the same AppBarLayout.
   */
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView arrowSetting;

  /**
   * Field names omit the id prefixes: scoreArrow comes from iv_score_arrow, viewScoreLayout from
   * ll_view_score.
   */
  @NonNull
  public final ImageView scoreArrow;

  @NonNull
  public final LinearLayout changeQuestionLayout;

  @NonNull
  public final LinearLayout judgmentSettingLayout;

  @NonNull
  public final LinearLayout viewScoreLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView changeQuestionText;

  /**
   * judgmentProgressText and multiJudgeText have no matching ll_ container in this binding, unlike
   * the changeQuestion, judgmentSetting and viewScore groups.
   */
  @NonNull
  public final TextView judgmentProgressText;

  @NonNull
  public final TextView judgmentSettingText;

  @NonNull
  public final TextView multiJudgeText;

  @NonNull
  public final TextView viewScoreText;

  /**
   * Private: instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ToolbarExamJudgmentLayoutBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageView ivArrow,
      @NonNull ImageView ivArrowSetting, @NonNull ImageView ivScoreArrow,
      @NonNull LinearLayout llChangeQuestion, @NonNull LinearLayout llJudgmentSetting,
      @NonNull LinearLayout llViewScore, @NonNull Toolbar toolbar,
      @NonNull TextView tvChangeQuestion, @NonNull TextView tvJudgmentProgress,
      @NonNull TextView tvJudgmentSetting, @NonNull TextView tvMultiJudge,
      @NonNull TextView tvViewScore) {
    this.root = rootView;
    this.appbarLayout = appbarLayout;
    this.arrow = ivArrow;
    this.arrowSetting = ivArrowSetting;
    this.scoreArrow = ivScoreArrow;
    this.changeQuestionLayout = llChangeQuestion;
    this.judgmentSettingLayout = llJudgmentSetting;
    this.viewScoreLayout = llViewScore;
    this.toolbar = toolbar;
    this.changeQuestionText = tvChangeQuestion;
    this.judgmentProgressText = tvJudgmentProgress;
    this.judgmentSettingText = tvJudgmentSetting;
    this.multiJudgeText = tvMultiJudge;
    this.viewScoreText = tvViewScore;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolbarExamJudgmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarExamJudgmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching resolves the root's layout parameters from it.
    // The explicit addView that follows needs parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.toolbar_exam_judgment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarExamJudgmentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException
      // instead of the missing-view exception.
      AppBarLayout appbarLayout = (AppBarLayout) rootView;

      // The twelve lookups run in constructor argument order. For example, if iv_arrow and
      // iv_arrow_setting exist but iv_score_arrow does not, id stays iv_score_arrow and the
      // remaining nine are skipped.
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_arrow_setting;
      ImageView ivArrowSetting = rootView.findViewById(id);
      if (ivArrowSetting == null) {
        break missingId;
      }

      id = R.id.iv_score_arrow;
      ImageView ivScoreArrow = rootView.findViewById(id);
      if (ivScoreArrow == null) {
        break missingId;
      }

      id = R.id.ll_change_question;
      LinearLayout llChangeQuestion = rootView.findViewById(id);
      if (llChangeQuestion == null) {
        break missingId;
      }

      id = R.id.ll_judgment_setting;
      LinearLayout llJudgmentSetting = rootView.findViewById(id);
      if (llJudgmentSetting == null) {
        break missingId;
      }

      id = R.id.ll_view_score;
      LinearLayout llViewScore = rootView.findViewById(id);
      if (llViewScore == null) {
        break missingId;
      }

      // The Toolbar may sit at any depth inside the AppBarLayout, as findViewById searches all
      // descendants.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_change_question;
      TextView tvChangeQuestion = rootView.findViewById(id);
      if (tvChangeQuestion == null) {
        break missingId;
      }

      id = R.id.tv_judgment_progress;
      TextView tvJudgmentProgress = rootView.findViewById(id);
      if (tvJudgmentProgress == null) {
        break missingId;
      }

      id = R.id.tv_judgment_setting;
      TextView tvJudgmentSetting = rootView.findViewById(id);
      if (tvJudgmentSetting == null) {
        break missingId;
      }

      id = R.id.tv_multi_judge;
      TextView tvMultiJudge = rootView.findViewById(id);
      if (tvMultiJudge == null) {
        break missingId;
      }

      // This lookup is the last check; passing it reaches the constructor call with all twelve
      // children set.
      id = R.id.tv_view_score;
      TextView tvViewScore = rootView.findViewById(id);
      if (tvViewScore == null) {
        break missingId;
      }

      return new ToolbarExamJudgmentLayoutBinding((AppBarLayout) rootView, appbarLayout, ivArrow,
          ivArrowSetting, ivScoreArrow, llChangeQuestion, llJudgmentSetting, llViewScore, toolbar,
          tvChangeQuestion, tvJudgmentProgress, tvJudgmentSetting, tvMultiJudge, tvViewScore);
    }
    // getResourceName maps the int id back to its resource name so the message is readable; only
    // the first missing id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
