/*
 * Binds the fragment_exam_judgment_landscape layout under a RelativeLayout root. The layout holds
 * a PinView, a ProgressBar, a set of score and progress text fields, two label images, two plain
 * divider-style views and several containers. Creation goes through the inflate methods into bind,
 * or a caller hands an existing root to bind directly. bind resolves eighteen child views and
 * either builds an instance holding all of them or throws naming the first absent ID. Several
 * field names differ from their resource IDs, so layout edits must be checked against the mapping
 * inside bind.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.view.pin.PinView;

public final class FragmentExamJudgmentLandscapeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout analysisLayout;

  @NonNull
  public final TextView arbitrateLabel;

  @NonNull
  public final TextView avgScore;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * Held as a plain View and found under the ID line; secondLine comes from line1. No cast is
   * applied, so a view of any type with that ID is accepted.
   */
  @NonNull
  public final View firstLine;

  @NonNull
  public final TextView judgeProgress;

  /**
   * Found under iv_label, while exceptionLabel below comes from iv_exception_label.
   */
  @NonNull
  public final ImageView label;

  @NonNull
  public final ImageView exceptionLabel;

  @NonNull
  public final PinView photoView;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final TextView position;

  @NonNull
  public final TextView refresh;

  @NonNull
  public final RelativeLayout panelContainer;

  @NonNull
  public final TextView score;

  @NonNull
  public final LinearLayout scoreContainer;

  @NonNull
  public final View secondLine;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView totalScore;

  /**
   * Parameters follow the field declaration order, which differs from the order bind looks the
   * views up in. Eight of them are TextView, so a swapped argument in bind's call still compiles
   * and silently binds the wrong view.
   */
  private FragmentExamJudgmentLandscapeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout analysisLayout, @NonNull TextView arbitrateLabel,
      @NonNull TextView avgScore, @NonNull FrameLayout flContainer, @NonNull View firstLine,
      @NonNull TextView judgeProgress, @NonNull ImageView label,
      @NonNull ImageView exceptionLabel, @NonNull PinView photoView,
      @NonNull ProgressBar progressView, @NonNull TextView position,
      @NonNull TextView refresh, @NonNull RelativeLayout panelContainer, @NonNull TextView score,
      @NonNull LinearLayout scoreContainer, @NonNull View secondLine, @NonNull TextView tips,
      @NonNull TextView totalScore) {
    this.rootView = rootView;
    this.analysisLayout = analysisLayout;
    this.arbitrateLabel = arbitrateLabel;
    this.avgScore = avgScore;
    this.flContainer = flContainer;
    this.firstLine = firstLine;
    this.judgeProgress = judgeProgress;
    this.label = label;
    this.exceptionLabel = exceptionLabel;
    this.photoView = photoView;
    this.progressView = progressView;
    this.position = position;
    this.refresh = refresh;
    this.panelContainer = panelContainer;
    this.score = score;
    this.scoreContainer = scoreContainer;
    this.secondLine = secondLine;
    this.tips = tips;
    this.totalScore = totalScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamJudgmentLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamJudgmentLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows the parent for layout parameters; attaching happens below through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_exam_judgment_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamJudgmentLandscapeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of ID name, not field order, and the first missing ID in
    // this sequence is the one reported. For example, if both fl_container and tv_total_score were
    // absent, the message would name fl_container.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = (FrameLayout) rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_exception_label;
      ImageView exceptionLabel = (ImageView) rootView.findViewById(id);
      if (exceptionLabel == null) {
        break missingId;
      }

      id = R.id.iv_label;
      ImageView label = (ImageView) rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.line;
      // No cast is needed here because the field is typed as View; a missing view still breaks out
      // like the rest.
      View firstLine = rootView.findViewById(id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.line1;
      View secondLine = rootView.findViewById(id);
      if (secondLine == null) {
        break missingId;
      }

      id = R.id.ll_analysis;
      LinearLayout analysisLayout = (LinearLayout) rootView.findViewById(id);
      if (analysisLayout == null) {
        break missingId;
      }

      id = R.id.ll_score_container;
      LinearLayout scoreContainer = (LinearLayout) rootView.findViewById(id);
      if (scoreContainer == null) {
        break missingId;
      }

      id = R.id.photo_view;
      PinView photoView = (PinView) rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressBar progressView = (ProgressBar) rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.rl_panel_container;
      RelativeLayout panelContainer = (RelativeLayout) rootView.findViewById(id);
      if (panelContainer == null) {
        break missingId;
      }

      id = R.id.tv_arbitrate_label;
      TextView arbitrateLabel = (TextView) rootView.findViewById(id);
      if (arbitrateLabel == null) {
        break missingId;
      }

      id = R.id.tv_avg_score;
      TextView avgScore = (TextView) rootView.findViewById(id);
      if (avgScore == null) {
        break missingId;
      }

      id = R.id.tv_judge_progress;
      TextView judgeProgress = (TextView) rootView.findViewById(id);
      if (judgeProgress == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView position = (TextView) rootView.findViewById(id);
      if (position == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView refresh = (TextView) rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView score = (TextView) rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tips = (TextView) rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tv_total_score;
      TextView totalScore = (TextView) rootView.findViewById(id);
      if (totalScore == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed. Arguments follow the
      // constructor's parameter order rather than the lookup order above.
      return new FragmentExamJudgmentLandscapeBinding((RelativeLayout) rootView, analysisLayout,
          arbitrateLabel, avgScore, flContainer, firstLine, judgeProgress, label, exceptionLabel,
          photoView, progressView, position, refresh, panelContainer, score, scoreContainer,
          secondLine, tips, totalScore);
    }
    // Reached only through a break, with id holding the absent view's ID. getResourceName turns
    // that ID into a readable name for the message. The thrown type is the unchecked
    // NullPointerException, so callers are not forced to handle it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
