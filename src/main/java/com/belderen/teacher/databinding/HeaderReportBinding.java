/*
 * Binds layout header_report: a LinearLayout root containing an ArcProgress, a LinearLayout
 * container and six TextViews for knowledge and score figures. inflate produces the tree and
 * passes its root to bind, which checks eight IDs one after another, casts the root and hands
 * everything to the private constructor. The first ID that resolves to null ends bind with a
 * NullPointerException carrying that ID's resource name, so bind only returns a fully populated
 * binding.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.view.progress.ArcProgress;

public final class HeaderReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned from findViewById as ArcProgress, so a view with ID arc_progress of another class
   * would fail the assignment with ClassCastException.
   */
  @NonNull
  public final ArcProgress arcProgress;

  @NonNull
  public final LinearLayout llReportCountContainer;

  @NonNull
  public final TextView tvKnowledgeLevelNum;

  @NonNull
  public final TextView tvKnowledgeNum;

  @NonNull
  public final TextView tvKnowledgeTypeNum;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreNum;

  @NonNull
  public final TextView tvScoreRate;

  /**
   * Arguments arrive in the same order as the lookups in bind; six consecutive TextView parameters
   * mean a swapped pair would compile and mislabel the fields.
   */
  private HeaderReportBinding(@NonNull LinearLayout rootView, @NonNull ArcProgress arcProgress,
      @NonNull LinearLayout llReportCountContainer, @NonNull TextView tvKnowledgeLevelNum,
      @NonNull TextView tvKnowledgeNum, @NonNull TextView tvKnowledgeTypeNum,
      @NonNull TextView tvScore, @NonNull TextView tvScoreNum, @NonNull TextView tvScoreRate) {
    this.rootView = rootView;
    this.arcProgress = arcProgress;
    this.llReportCountContainer = llReportCountContainer;
    this.tvKnowledgeLevelNum = tvKnowledgeLevelNum;
    this.tvKnowledgeNum = tvKnowledgeNum;
    this.tvKnowledgeTypeNum = tvKnowledgeTypeNum;
    this.tvScore = tvScore;
    this.tvScoreNum = tvScoreNum;
    this.tvScoreRate = tvScoreRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point; attaching is explicit below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.header_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderReportBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so the failure message can name the one that came back null.
    int id;
    missingId: {
      id = R.id.arc_progress;
      ArcProgress arcProgress = rootView.findViewById(id);
      if (arcProgress == null) {
        break missingId;
      }

      id = R.id.ll_report_count_container;
      LinearLayout llReportCountContainer = rootView.findViewById(id);
      if (llReportCountContainer == null) {
        break missingId;
      }

      id = R.id.tv_knowledge_level_num;
      TextView tvKnowledgeLevelNum = rootView.findViewById(id);
      if (tvKnowledgeLevelNum == null) {
        break missingId;
      }

      id = R.id.tv_knowledge_num;
      TextView tvKnowledgeNum = rootView.findViewById(id);
      if (tvKnowledgeNum == null) {
        break missingId;
      }

      id = R.id.tv_knowledge_type_num;
      TextView tvKnowledgeTypeNum = rootView.findViewById(id);
      if (tvKnowledgeTypeNum == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_num;
      TextView tvScoreNum = rootView.findViewById(id);
      if (tvScoreNum == null) {
        break missingId;
      }

      id = R.id.tv_score_rate;
      TextView tvScoreRate = rootView.findViewById(id);
      if (tvScoreRate == null) {
        break missingId;
      }

      return new HeaderReportBinding((LinearLayout) rootView, arcProgress, llReportCountContainer,
          tvKnowledgeLevelNum, tvKnowledgeNum, tvKnowledgeTypeNum, tvScore, tvScoreNum,
          tvScoreRate);
    }
    // Example: if tv_score is missing, the five lookups before it pass and id holds R.id.tv_score.
    // tv_score_num and tv_score_rate are never searched, and the message ends with a name of the
    // form package:id/tv_score.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
